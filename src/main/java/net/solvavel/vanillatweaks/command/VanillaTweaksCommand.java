/*
 * Builds the Brigadier command tree for viewing and changing tweaks and registers it under two
 * roots, vanillatweaks and vt, with the same subcommands. Subcommands read the shared TweakConfig
 * instance and the static TweakRegistry. Enable, disable and toggle all go through setTweak, which
 * checks the id, saves the config and replies. Replies are strings with § formatting codes, sent
 * through the source's method_9226; errors go through method_9213.
 */
package net.solvavel.vanillatweaks.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.solvavel.vanillatweaks.TweakConfig;
import net.solvavel.vanillatweaks.TweakRegistry;

public class VanillaTweaksCommand {
	/**
	 * Offers every registered id in registration order and ignores the partial input.
	 */
	private static final SuggestionProvider<class_2168> TWEAK_SUGGESTIONS = (ctx, builder) -> {
		TweakRegistry.ALL_IDS.forEach(builder::suggest);
		return builder.buildFuture();
	};

	/**
	 * Each underscore becomes a space and upper-cases the next character, e.g. stack_ender_pearls
	 * becomes Stack Ender Pearls; two underscores in a row give two spaces.
	 */
	private static String formatTweakName(String id) {
		StringBuilder sb = new StringBuilder();
		boolean capitalizeNext = true;
		for (char c : id.toCharArray()) {
			if (c == '_') {
				sb.append(' ');
				capitalizeNext = true;
			} else if (capitalizeNext) {
				sb.append(Character.toUpperCase(c));
				capitalizeNext = false;
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	public static void register(CommandDispatcher<class_2168> dispatcher) {
		// Both roots require method_9228() on the source to be a class_3222. Enable, disable,
		// toggle and reload add a method_9259(2) check; list, info and debug do not.
		LiteralArgumentBuilder<class_2168> root = class_2170.method_9247("vanillatweaks")
			.requires(src -> src.method_9228() instanceof class_3222)
			.then(buildList())
			.then(buildEnable())
			.then(buildDisable())
			.then(buildToggle())
			.then(buildInfo())
			.then(buildReload())
			.then(buildDebug());

		// Each build call creates fresh nodes, so the alias gets its own copy of the subtree.
		dispatcher.register(root);

		// Alias
		dispatcher.register(class_2170.method_9247("vt")
			.requires(src -> src.method_9228() instanceof class_3222)
			.then(buildList())
			.then(buildEnable())
			.then(buildDisable())
			.then(buildToggle())
			.then(buildInfo())
			.then(buildReload())
			.then(buildDebug())
		);
	}

	private static LiteralArgumentBuilder<class_2168> buildList() {
		return class_2170.method_9247("list")
			.executes(ctx -> {
				TweakConfig cfg = TweakConfig.getInstance();
				StringBuilder sb = new StringBuilder();

				// Header
				sb.append("§e✦ §6Crazy Vanilla Tweaks §e✦\n");
				sb.append("§8§m                    §r\n\n");

				// Status summary
				long enabledCount = TweakRegistry.ALL_IDS.stream().filter(cfg::isEnabled).count();
				sb.append("§7Enabled: §f").append(enabledCount).append("§7/§f").append(TweakRegistry.TWEAKS.size()).append(" §7tweaks\n\n");

				// Group by category
				String lastCategory = "";
				// Counts are tallied in a first pass so each header can show its totals before its
				// entries. For example, the three Dimension tweaks give a total of 3.
				Map<String, Long> enabledByCategory = new LinkedHashMap<>();
				Map<String, Long> totalByCategory = new LinkedHashMap<>();

				for (TweakRegistry.TweakInfo info : TweakRegistry.TWEAKS.values()) {
					enabledByCategory.merge(info.category(), cfg.isEnabled(info.id()) ? 1L : 0L, Long::sum);
					totalByCategory.merge(info.category(), 1L, Long::sum);
				}

				for (TweakRegistry.TweakInfo info : TweakRegistry.TWEAKS.values()) {
					// The empty initial category forces a header before the first entry.
					if (!info.category().equals(lastCategory)) {
						lastCategory = info.category();
						long on = enabledByCategory.getOrDefault(lastCategory, 0L);
						long total = totalByCategory.getOrDefault(lastCategory, 0L);
						sb.append("§b▸ §e").append(lastCategory).append(" §7(").append(on).append("/").append(total).append(")§r\n");
					}
					boolean on = cfg.isEnabled(info.id());
					String status = on ? "§a●" : "§8○";
					String name = formatTweakName(info.id());
					sb.append("  ").append(status).append(" §f").append(name).append("\n");
				}

				sb.append("\n§7§o/vt enable §f<name>§7 §o/vt disable §f<name>");

				ctx.getSource().method_9226(() -> class_2561.method_43470(sb.toString()), false);
				return 1;
			});
	}

	/**
	 * The argument is a single word, so an id can't contain spaces; unknown ids are rejected in
	 * setTweak, not by the parser.
	 */
	private static LiteralArgumentBuilder<class_2168> buildEnable() {
		return class_2170.method_9247("enable")
			.requires(src -> src.method_9259(2))
			.then(class_2170.method_9244("tweak", StringArgumentType.word())
				.suggests(TWEAK_SUGGESTIONS)
				.executes(ctx -> setTweak(ctx.getSource(), StringArgumentType.getString(ctx, "tweak"), true)));
	}

	private static LiteralArgumentBuilder<class_2168> buildDisable() {
		return class_2170.method_9247("disable")
			.requires(src -> src.method_9259(2))
			.then(class_2170.method_9244("tweak", StringArgumentType.word())
				.suggests(TWEAK_SUGGESTIONS)
				.executes(ctx -> setTweak(ctx.getSource(), StringArgumentType.getString(ctx, "tweak"), false)));
	}

	private static LiteralArgumentBuilder<class_2168> buildToggle() {
		return class_2170.method_9247("toggle")
			.requires(src -> src.method_9259(2))
			.then(class_2170.method_9244("tweak", StringArgumentType.word())
				.suggests(TWEAK_SUGGESTIONS)
				.executes(ctx -> {
					String id = StringArgumentType.getString(ctx, "tweak");
					// Unknown ids are rejected before their state is read, returning 0 as setTweak
					// does.
					if (!TweakRegistry.exists(id)) {
						ctx.getSource().method_9213(class_2561.method_43470("Unknown tweak: " + id));
						return 0;
					}
					// An id absent from the config counts as off, so its first toggle enables it.
					boolean current = TweakConfig.getInstance().isEnabled(id);
					return setTweak(ctx.getSource(), id, !current);
				}));
	}

	private static LiteralArgumentBuilder<class_2168> buildInfo() {
		return class_2170.method_9247("info")
			.then(class_2170.method_9244("tweak", StringArgumentType.word())
				.suggests(TWEAK_SUGGESTIONS)
				.executes(ctx -> {
					String id = StringArgumentType.getString(ctx, "tweak");
					TweakRegistry.TweakInfo info = TweakRegistry.get(id);
					if (info == null) {
						ctx.getSource().method_9213(class_2561.method_43470("Unknown tweak: " + id));
						return 0;
					}
					boolean on = TweakConfig.getInstance().isEnabled(id);
					String msg = "§l§n     §6✦ Tweak Info §l§n     §r\n\n" +
						"  §bID:§f " + id + "\n" +
						"  §bName:§f " + formatTweakName(id) + "\n" +
						"  §bCategory:§f " + info.category() + "\n" +
						"  §bDescription:§f " + info.description() + "\n\n" +
						"  §bStatus:§f " + (on ? "§a● Enabled" : "§c○ Disabled");
					ctx.getSource().method_9226(() -> class_2561.method_43470(msg), false);
					return 1;
				}));
	}

	private static LiteralArgumentBuilder<class_2168> buildReload() {
		return class_2170.method_9247("reload")
			.requires(src -> src.method_9259(2))
			.executes(ctx -> {
				// This replaces the shared instance, so later getInstance() calls see the file's
				// current contents and discard values held only in memory.
				TweakConfig.load();
				ctx.getSource().method_9226(() -> class_2561.method_43470("§aCrazy Vanilla Tweaks config reloaded."), true);
				return 1;
			});
	}

	private static LiteralArgumentBuilder<class_2168> buildDebug() {
		return class_2170.method_9247("debug")
			.executes(ctx -> {
				TweakConfig cfg = TweakConfig.getInstance();
				long enabled = TweakRegistry.ALL_IDS.stream().filter(cfg::isEnabled).count();
				// The path is resolved the same way as TweakConfig's private CONFIG_PATH; the file
				// name must stay in step with it.
				String configPath = FabricLoader.getInstance().getConfigDir().resolve("crazy_vanilla_tweaks.json").toString();
				String msg = "§6=== Debug ===\n" +
					"§7Registered tweaks: §f" + TweakRegistry.TWEAKS.size() + "\n" +
					"§7Enabled tweaks: §f" + enabled + "\n" +
					"§7Config path: §f" + configPath;
				ctx.getSource().method_9226(() -> class_2561.method_43470(msg), false);
				return 1;
			});
	}

	/**
	 * Returns 0 with an error for an unknown id. Otherwise it stores the value, which rewrites the
	 * config file, replies and returns 1. Setting a tweak to its current value still saves it.
	 */
	private static int setTweak(class_2168 source, String id, boolean value) {
		if (!TweakRegistry.exists(id)) {
			source.method_9213(class_2561.method_43470("Unknown tweak: " + id));
			return 0;
		}
		TweakConfig.getInstance().set(id, value);
		String statusIcon = value ? "§a✦" : "§c✦";
		String statusText = value ? "§aEnabled" : "§cDisabled";
		source.method_9226(() -> class_2561.method_43470(
			statusIcon + " " + statusText + " §f" + formatTweakName(id) + " §7(" +
			(value ? "§aNow Active" : "§cNow Inactive") + "§7)"
		), true);
		return 1;
	}
}
