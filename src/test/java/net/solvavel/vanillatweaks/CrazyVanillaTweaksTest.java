/*
 * Exercises the mod through its commands and its patched game classes. The server stub is started
 * once to get a dispatcher, and every tweak is switched off before each test. Commands run as a
 * level-2 player whose replies are captured in output. Tests then check the colour-coded text, the
 * JSON file at CONFIG and the changed behaviour of stub game objects. All tests share the
 * TweakConfig singleton and the real file, so they rely on the reset in allTweaksOff, not on test
 * order.
 */
package net.solvavel.vanillatweaks;

import static net.minecraft.class_1802.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import com.mojang.brigadier.CommandDispatcher;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.server.Main;

import org.junit.jupiter.api.*;

class CrazyVanillaTweaksTest {
	/**
	 * The debug test expects the mod to report exactly this path, and several tests read, rewrite
	 * or delete the file directly.
	 */
	private static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("crazy_vanilla_tweaks.json");
	private static CommandDispatcher<class_2168> dispatcher;
	private final List<String> output = new ArrayList<>();
	/**
	 * Level 2 is enough for enable, disable, toggle and reload, which a level-0 source is refused;
	 * every reply is appended to output.
	 */
	private final class_2168 player = new class_2168(new class_3222(), 2, output::add);

	@BeforeAll
	static void startServer() throws Exception {
		dispatcher = Main.start();
	}

	@BeforeEach
	void allTweaksOff() {
		TweakRegistry.ALL_IDS.forEach(id -> TweakConfig.getInstance().set(id, false));
	}

	private String run(String command) {
		output.clear();
		// Refused or unknown commands throw out of run, and the result code is ignored.
		dispatcher.execute(command, player);
		return String.join("\n", output);
	}

	private static Map<?, ?> saved() throws Exception {
		return new Gson().fromJson(Files.readString(CONFIG), Map.class);
	}

	@Test
	void listUnderBothNames() {
		run("vt enable stack_totems");
		String list = run("vt list");
		// With one tweak on, the summary reads 1/10 and the Items group reads 1/2, with the
		// enabled entry marked ● and the other marked ○.
		assertTrue(list.contains("Enabled: §f1§7/§f10") && list.contains("Items §7(1/2)§r\n  §a● §fStack Totems\n  §8○ §fStack Ender Pearls"));
		assertEquals(list, run("vanillatweaks list"));
	}

	@Test
	void enableDisableAndToggleSave() throws Exception {
		assertEquals("§a✦ §aEnabled §fStack Totems §7(§aNow Active§7)", run("vt enable stack_totems"));
		assertEquals(true, saved().get("stack_totems"));
		assertTrue(run("vt disable stack_totems").contains("Disabled §fStack Totems"));
		assertTrue(run("vt toggle stack_totems").contains("Now Active") && run("vt toggle stack_totems").contains("Now Inactive"));
		assertEquals(false, saved().get("stack_totems"));
	}

	@Test
	void info() {
		String info = run("vt info water_in_nether");
		assertTrue(info.contains("Name:§f Water In Nether\n  §bCategory:§f Dimension") && info.endsWith("Disabled"));
	}

	@Test
	void unknownTweakIdIsRefused() {
		for (String command : List.of("enable", "toggle", "info")) {
			assertEquals("Unknown tweak: nosuch", run("vt " + command + " nosuch"));
		}
	}

	@Test
	void reloadPicksUpAHandEdit() throws Exception {
		// Written behind the mod's back, so only reload can bring this value into memory.
		Files.writeString(CONFIG, "{\"faster_furnaces\": true}");
		run("vt reload");
		assertTrue(TweakConfig.getInstance().isEnabled("faster_furnaces"));
		// A number or null must read as disabled, and reload must leave the hand-edited file
		// byte-for-byte as written.
		for (String handEdit : List.of("{\"faster_furnaces\": 1}", "{\"faster_furnaces\": null}")) {
			Files.writeString(CONFIG, handEdit);
			run("vt reload");
			assertFalse(TweakConfig.getInstance().isEnabled("faster_furnaces"));
			assertEquals(handEdit, Files.readString(CONFIG));
		}
	}

	@Test
	void debug() {
		run("vt enable faster_furnaces");
		assertTrue(run("vt debug").endsWith("Enabled tweaks: §f1\n§7Config path: §f" + CONFIG));
	}

	@Test
	void suggestionsOnlyForPlayersAndChangesOnlyForOperators() {
		// The input splits into vt, enable and an empty last word, which is dropped, so every id
		// is offered in ALL_IDS order.
		assertEquals(List.copyOf(TweakRegistry.ALL_IDS), dispatcher.getCompletionSuggestions("vt enable ", player));
		// A source with no entity may not even list, although it has level 4.
		class_2168 console = new class_2168(null, 4, output::add);
		assertThrows(IllegalArgumentException.class, () -> dispatcher.execute("vt list", console));
		class_2168 nonOperator = new class_2168(new class_3222(), 0, output::add);
		dispatcher.execute("vt list", nonOperator);
		for (String command : List.of("enable stack_totems", "disable stack_totems", "toggle stack_totems", "reload")) {
			assertThrows(IllegalArgumentException.class, () -> dispatcher.execute("vt " + command, nonOperator));
		}
	}

	@Test
	void missingConfigIsCreatedAllOff() throws Exception {
		// Loading with no file must recreate it with ten ids, all false.
		Files.delete(CONFIG);
		TweakConfig.load();
		assertEquals(Collections.nCopies(10, false), List.copyOf(saved().values()));
	}

	@Test
	void stackTotemsAndEnderPearls() {
		class_1799 totem = new class_1799(field_8288);
		class_1799 pearl = new class_1799(field_8634);
		run("vt enable stack_totems");
		// Max counts are read live from existing stacks: totems go from 1 to 64 while pearls stay
		// at 16, then the swap gives 1 and 64.
		assertEquals(List.of(64, 16), List.of(totem.method_7914(), pearl.method_7914()));
		run("vt toggle stack_totems");
		run("vt enable stack_ender_pearls");
		assertEquals(List.of(1, 64), List.of(totem.method_7914(), pearl.method_7914()));
	}

	@Test
	void alwaysEdible() {
		class_3222 fullPlayer = new class_3222();
		assertFalse(fullPlayer.method_7332(false));
		run("vt enable always_edible");
		assertTrue(fullPlayer.method_7332(false));
	}

	@Test
	void fasterFurnacesTickOnceMore() {
		class_2609 furnace = new class_2609();
		// A non-empty slot 0 makes the stub tick count: 1 after the first tick, then 1 + 1 extra =
		// 3 once faster_furnaces is on.
		furnace.inventory[0] = new class_1799(field_8634);
		class_3218 world = new class_3218();
		class_2609.method_31651(world, null, null, furnace);
		run("vt enable faster_furnaces");
		class_2609.method_31651(world, null, null, furnace);
		assertEquals(3, furnace.cookingTimeSpent);
	}

	@Test
	void silkTouchSpawners() {
		class_3218 world = new class_3218();
		// class_6880 is a record, so any wrapper of the same enchantment value matches this map
		// key.
		class_2378<class_1887> enchantments = world.method_30349().method_46759(class_7924.field_41265).orElseThrow();
		class_1799 silkTouchTool = new class_1799(field_8634);
		silkTouchTool.enchantments.put(enchantments.method_40269(enchantments.method_29107(class_1893.field_9099)), 1);
		class_2248 spawner = class_2246.field_10260;
		class_2680 spawnerState = new class_2680(spawner);
		spawner.method_9556(world, null, null, spawnerState, null, silkTouchTool);
		run("vt enable silk_touch_spawners");
		// With the tweak on, an unenchanted tool, and then a block other than the spawner, must
		// still drop nothing.
		spawner.method_9556(world, null, null, spawnerState, null, new class_1799(field_8634));
		spawner.method_9556(world, null, null, new class_2680(new class_2248()), null, silkTouchTool);
		assertTrue(world.droppedItems.isEmpty());
		spawner.method_9556(world, null, null, spawnerState, null, silkTouchTool);
		assertTrue(world.droppedItems.size() == 1 && world.droppedItems.get(0).method_31574(field_8849));
	}

	@Test
	void dimensionTweaks() {
		// Expected values in environment() order: Nether bed rule, Nether field_63755, Overworld
		// field_63757, and an attribute no tweak touches.
		assertEquals(List.of(class_12195.EXPLODES, true, false, "vanilla"), environment());
		TweakRegistry.ALL_IDS.forEach(id -> TweakConfig.getInstance().set(id, true));
		assertEquals(List.of(class_12195.field_63703, false, true, "vanilla"), environment());
	}

	private static List<Object> environment() {
		return List.of(class_12205.NETHER.method_75702(class_12206.field_63756, null, null), class_12205.NETHER.method_75702(class_12206.field_63755, null, null),
			class_12205.OVERWORLD.method_75702(class_12206.field_63757, null, null), class_12205.NETHER.method_75702(new class_12197<>("vanilla"), null, null));
	}

	@Test
	void endermanNoGrief() {
		class_1560.class_1563 pickUpBlock = new class_1560.class_1563(new class_1560());
		// The goal may start while the class_1560 carries no block; the tweak must veto this.
		assertTrue(pickUpBlock.method_6264());
		run("vt enable enderman_no_grief");
		assertFalse(pickUpBlock.method_6264());
	}

	@Test
	void everythingSlippery() {
		assertEquals(0.6f, new class_2248().method_9499());
		run("vt enable everything_slippery");
		assertEquals(0.98f, new class_2248().method_9499());
	}
}
