/*
 * Hooks afterBreak on the block class so that, with silk_touch_spawners on, breaking one
 * particular block state with a tool that carries the looked-up enchantment drops a single fixed
 * item and cancels the vanilla handling. Any other block, a disabled toggle, world.method_8608()
 * returning true, or a tool without the enchantment all fall through to vanilla.
 */
package net.solvavel.vanillatweaks.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.solvavel.vanillatweaks.TweakConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2248.class)
public class SpawnerMixin {
    @Inject(method = "afterBreak", at = @At("HEAD"), cancellable = true)
    private void afterBreak(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity, class_1799 tool, CallbackInfo ci) {
        if (!TweakConfig.getInstance().isEnabled("silk_touch_spawners")) return;
        if (world.method_8608()) return;
        if (!state.method_27852(class_2246.field_10260)) return;

        // The enchantment is resolved from the world's registry on every call. orElseThrow throws
        // if that registry is absent, so the break fails rather than silently skipping the tweak.
        class_2378<class_1887> enchantmentRegistry = world.method_30349().method_46759(class_7924.field_41265).orElseThrow();
        class_1887 silkTouchEnchantment = enchantmentRegistry.method_29107(class_1893.field_9099);
        class_6880<class_1887> silkTouch = enchantmentRegistry.method_40269(silkTouchEnchantment);

        // Any level above zero counts as a match. Cancelling then skips the rest of the vanilla
        // afterBreak body.
        if (class_1890.method_8225(silkTouch, tool) > 0) {
            // Drops one new stack of count 1 at pos. Nothing from blockEntity is copied onto it.
            class_2248.method_9577(world, pos, new class_1799(class_1802.field_8849));
            ci.cancel();
        }
    }
}
