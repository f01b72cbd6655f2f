/*
 * Mod entry point: it loads the tweak config into the shared instance, hooks command registration,
 * and logs how many tweaks the registry holds.
 */
package net.solvavel.vanillatweaks;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.solvavel.vanillatweaks.command.VanillaTweaksCommand;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CrazyVanillaTweaks implements ModInitializer {
	public static final String MOD_ID = "crazy-vanilla-tweaks";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		TweakConfig.load();
		// Only the dispatcher is passed on; the registry access and environment arguments go
		// unused.
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> VanillaTweaksCommand.register(dispatcher));
		LOGGER.info("Crazy Vanilla Tweaks loaded! {} tweaks available.", TweakRegistry.TWEAKS.size());
	}
}
