/*
 * Forces canStart of the nested class_1563 in class_1560 to return false at its head while
 * enderman_no_grief is on, so its own checks never run. The config is read on each call, so
 * toggling applies at once.
 */
package net.solvavel.vanillatweaks.mixin;

import net.solvavel.vanillatweaks.TweakConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net.minecraft.class_1560$class_1563")
public class EndermanPickUpBlockMixin {
    @Inject(method = "canStart", at = @At("HEAD"), cancellable = true)
    private void onCanStart(CallbackInfoReturnable<Boolean> cir) {
        if (TweakConfig.getInstance().isEnabled("enderman_no_grief")) {
            cir.setReturnValue(false);
        }
    }
}
