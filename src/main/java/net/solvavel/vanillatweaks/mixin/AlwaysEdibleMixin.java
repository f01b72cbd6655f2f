/*
 * Makes canConsume on the targeted class return true whenever the always_edible tweak is enabled,
 * and otherwise leaves the vanilla check untouched.
 */
package net.solvavel.vanillatweaks.mixin;

import net.minecraft.class_1657;
import net.solvavel.vanillatweaks.TweakConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public class AlwaysEdibleMixin {
    @Inject(method = "canConsume", at = @At("HEAD"), cancellable = true)
    private void onCanConsume(boolean ignoreHunger, CallbackInfoReturnable<Boolean> cir) {
        if (TweakConfig.getInstance().isEnabled("always_edible")) {
            // Setting a return value in a cancellable HEAD injection skips the vanilla body, so
            // the ignoreHunger argument plays no part.
            cir.setReturnValue(true);
        }
    }
}
