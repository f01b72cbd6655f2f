/*
 * Overrides getAttributeValue for three specific environment attributes, each guarded by its own
 * toggle: sleep_any_dimension, respawn_anchor_anywhere and water_in_nether. A matching attribute
 * with its toggle on gets a fixed value at HEAD, ignoring pos and the weighted list. Any other
 * attribute, or a toggle that is off, lets the vanilla lookup run.
 */
package net.solvavel.vanillatweaks.mixin;

import net.minecraft.class_12195;
import net.minecraft.class_12197;
import net.minecraft.class_12205;
import net.minecraft.class_12206;
import net.minecraft.class_12211;
import net.minecraft.class_243;
import net.solvavel.vanillatweaks.TweakConfig;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_12205.class)
public class WorldEnvironmentAttributeAccessMixin {

    @Inject(
            method = "getAttributeValue(Lnet/minecraft/world/attribute/EnvironmentAttribute;Lnet/minecraft/util/math/Vec3d;Lnet/minecraft/world/attribute/WeightedAttributeList;)Ljava/lang/Object;",
            at = @At("HEAD"),
            cancellable = true
    )
    private void onGetAttributeValue(class_12197 attribute, class_243 pos, @Nullable class_12211 list, CallbackInfoReturnable cir) {
        // Attributes are compared by reference, so these checks only match the exact constant
        // instances.
        if (attribute == class_12206.field_63756) {
            if (TweakConfig.getInstance().isEnabled("sleep_any_dimension")) {
                cir.setReturnValue(class_12195.field_63703);
            }
        } else if (attribute == class_12206.field_63757) {
            if (TweakConfig.getInstance().isEnabled("respawn_anchor_anywhere")) {
                cir.setReturnValue(true);
            }
        } else if (attribute == class_12206.field_63755) {
            if (TweakConfig.getInstance().isEnabled("water_in_nether")) {
                cir.setReturnValue(false);
            }
        }
    }
}
