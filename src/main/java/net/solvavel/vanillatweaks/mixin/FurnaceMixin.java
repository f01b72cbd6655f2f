/*
 * Doubles furnace work when faster_furnaces is enabled by calling the static tick a second time
 * from inside its own HEAD injection. A per-thread flag marks that nested call, so the injection
 * returns at once when it re-enters. Each vanilla tick therefore gets exactly one extra tick, not
 * an endless recursion.
 */
package net.solvavel.vanillatweaks.mixin;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2609;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.solvavel.vanillatweaks.TweakConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2609.class)
public abstract class FurnaceMixin {
    @Unique
    private static final ThreadLocal<Boolean> FURNACE_TICKING = ThreadLocal.withInitial(() -> false);

    @Inject(method = "tick", at = @At("HEAD"))
    private static void onTick(class_3218 world, class_2338 pos, class_2680 state, class_2609 furnace, CallbackInfo ci) {
        if (world.method_8608()) return;
        if (!TweakConfig.getInstance().isEnabled("faster_furnaces")) return;
        if (FURNACE_TICKING.get()) return;

        // Only slot 0 is checked: if it holds an empty stack, no extra tick runs and the furnace
        // advances once per vanilla tick.
        class_1799 inputSlot = furnace.method_5438(0);
        if (!inputSlot.method_7960()) {
            try {
                // Runs one extra tick; the flag keeps the nested call from ticking again
                FURNACE_TICKING.set(true);
                class_2609.method_31651(world, pos, state, furnace);
            } finally {
                // Reset in finally so that an exception in the nested tick cannot leave the flag
                // stuck at true, which would silently disable the tweak on this thread.
                FURNACE_TICKING.set(false);
            }
        }
    }
}
