/*
 * Raises the limit that getMaxCount reports to 64 for two specific items, each behind its own
 * toggle, stack_totems and stack_ender_pearls. Any other stack, or a toggle that is off, falls
 * through to the vanilla value.
 */
package net.solvavel.vanillatweaks.mixin;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.solvavel.vanillatweaks.TweakConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public class ItemStackSizeMixin {
    @Inject(method = "getMaxCount", at = @At("HEAD"), cancellable = true)
    private void onGetMaxCount(CallbackInfoReturnable<Integer> cir) {
        // The double cast through Object is needed because the mixin class is not declared as a
        // subtype of the target. At runtime, this is the stack itself.
        class_1799 self = (class_1799) (Object) this;
        TweakConfig cfg = TweakConfig.getInstance();

        if (cfg.isEnabled("stack_totems") && self.method_31574(class_1802.field_8288)) {
            cir.setReturnValue(64);
        } else if (cfg.isEnabled("stack_ender_pearls") && self.method_31574(class_1802.field_8634)) {
            cir.setReturnValue(64);
        }
    }
}
