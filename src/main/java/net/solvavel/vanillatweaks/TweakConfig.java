/*
 * Holds each tweak's on/off state as a map from id to Boolean, shared through one static instance
 * and stored as pretty-printed JSON in the loader's config directory. load() reads the file or
 * builds all-false defaults, then replaces the shared instance. getInstance() calls load() only if
 * nothing has loaded yet. set() changes one entry and rewrites the whole file.
 */
package net.solvavel.vanillatweaks;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public class TweakConfig {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("crazy_vanilla_tweaks.json");

	private Map<String, Boolean> tweaks = new HashMap<>();

	private static TweakConfig instance;

	public static TweakConfig getInstance() {
		if (instance == null) {
			instance = load();
		}
		return instance;
	}

	/**
	 * Absent ids and null values both read as disabled.
	 */
	public boolean isEnabled(String id) {
		return Boolean.TRUE.equals(tweaks.get(id));
	}

	public void set(String id, boolean value) {
		tweaks.put(id, value);
		save();
	}

	public static TweakConfig load() {
		if (CONFIG_PATH.toFile().exists()) {
			try (Reader reader = new FileReader(CONFIG_PATH.toFile())) {
				Type type = new TypeToken<Map<String, Boolean>>() {}.getType();
				Map<String, Boolean> map = GSON.fromJson(reader, type);
				TweakConfig cfg = new TweakConfig();
				// Gson yields null for an empty file, which keeps the empty map; ids missing from
				// the file then read as disabled.
				if (map != null) {
					cfg.tweaks = map;
				}
				instance = cfg;
				return cfg;
			} catch (IOException | JsonParseException e) {
				CrazyVanillaTweaks.LOGGER.error("Failed to load config", e);
			}
		}
		// Reached when the file is missing or failed to read or parse; a file that failed still
		// exists, so the defaults are used in memory and the file is not overwritten.
		TweakConfig cfg = new TweakConfig();
		for (String id : TweakRegistry.ALL_IDS) {
			cfg.tweaks.put(id, false);
		}
		if (!CONFIG_PATH.toFile().exists()) {
			cfg.save();
		}
		instance = cfg;
		return cfg;
	}

	public void save() {
		try (Writer writer = new FileWriter(CONFIG_PATH.toFile())) {
			GSON.toJson(tweaks, writer);
		} catch (IOException e) {
			CrazyVanillaTweaks.LOGGER.error("Failed to save config", e);
		}
	}
}
