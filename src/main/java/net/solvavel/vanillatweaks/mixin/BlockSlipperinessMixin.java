/*
 * Makes class_2248's getSlipperiness return 0.98 whenever the everything_slippery tweak is on,
 * cancelling the method at its head. TweakConfig is read on every call, so a toggle applies at
 * once; with the tweak off, the method runs unchanged.
 */
package net.solvavel.vanillatweaks.mixin;

import net.minecraft.class_2248;
import net.solvavel.vanillatweaks.TweakConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2248.class)
public class BlockSlipperinessMixin {
    @Inject(method = "getSlipperiness", at = @At("HEAD"), cancellable = true)
    private void onGetSlipperiness(CallbackInfoReturnable<Float> cir) {
        if (TweakConfig.getInstance().isEnabled("everything_slippery")) {
            cir.setReturnValue(0.98f);
        }
    }
}
