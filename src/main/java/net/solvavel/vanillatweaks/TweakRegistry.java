/*
 * Fixed catalogue of tweaks, each an id with a category and a description, filled once in the
 * static initializer.
 */
package net.solvavel.vanillatweaks;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class TweakRegistry {
	public record TweakInfo(String id, String category, String description) {}

	/**
	 * A LinkedHashMap keeps registration order, which the list command depends on: it prints a
	 * category header whenever the category changes between consecutive entries, so each category
	 * must be registered as one contiguous run.
	 */
	public static final Map<String, TweakInfo> TWEAKS = new LinkedHashMap<>();
	public static final Set<String> ALL_IDS;

	static {
		// Register all 10 tweaks
		register("sleep_any_dimension", "Dimension", "Sleep in any dimension without bed explosions.");
		register("water_in_nether", "Dimension", "Place water in the Nether.");
		register("respawn_anchor_anywhere", "Dimension", "Respawn anchors work in all dimensions.");
		register("stack_totems", "Items", "Totems of Undying stack up to 64.");
		register("stack_ender_pearls", "Items", "Ender pearls stack up to 64.");
		register("enderman_no_grief", "Mobs", "Endermen cannot pick up blocks.");
		register("always_edible", "Player", "Food can be eaten even when hunger is full.");
		register("faster_furnaces", "World", "Furnaces smelt items 2x faster.");
		register("silk_touch_spawners", "World", "Mine spawners with Silk Touch.");
		register("everything_slippery", "World", "Every block behaves like ice.");

		// ALL_IDS is the live key-set view of TWEAKS, so it follows the same registration order.
		ALL_IDS = TWEAKS.keySet();
	}

	private static void register(String id, String category, String description) {
		// A repeated id would replace the earlier entry but keep its original position.
		TWEAKS.put(id, new TweakInfo(id, category, description));
	}

	public static boolean exists(String id) {
		return TWEAKS.containsKey(id);
	}

	public static TweakInfo get(String id) {
		return TWEAKS.get(id);
	}
}
