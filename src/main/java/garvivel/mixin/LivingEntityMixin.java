/*
 * When a player holding the soul reaper blade in the main hand hits a living non-player target,
 * this replaces the normal damage method. The hit deals one point plus a bonus read from the
 * blade's custom data, and a killing blow raises that bonus by one.
 */
package garvivel.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import garvivel.SoulReaperBlade;

@Mixin(class_1309.class)
public class LivingEntityMixin {
    @Inject(method = "method_64397", at = @At("HEAD"), cancellable = true)
    private void soulReaperBlade$bladeDamage(class_3218 world, class_1282 damageSource, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1309 self = (class_1309) (Object) this;
        if (damageSource.method_5529() instanceof class_1657 player) {
            class_1799 mainHand = player.method_5998(class_1268.field_5808);
            boolean usingSoulReaperBlade = mainHand.method_7909() == SoulReaperBlade.SOUL_REAPER_BLADE_ITEM;
            // Non-blade attacks and hits on players or the dead fall through to normal damage
            // handling.
            if (!usingSoulReaperBlade || self instanceof class_1657 || !self.method_5805()) {
                return;
            }
            // Damage grows with the number of kills stored on the blade
            class_9279 custom = mainHand.method_58694(class_9334.field_49628);
            // If the blade has no custom data or no soul_bonus key, the bonus stays zero.
            int bonus = 0;
            if (custom != null) {
                class_2487 nbt = custom.method_57463();
                bonus = nbt.method_10550("soul_bonus").orElse(0);
            }

            // Example: a stored bonus of 3 deals 4 damage, so a target at 4 health drops to 0 and
            // dies.
            float damage = 1.0F + bonus;
            float newHealth = self.method_6032() - damage;

            if (newHealth <= 0.0F) {
                // Health is set to exactly zero, not a negative value, before death is triggered.
                self.method_6033(0.0F);
                class_2487 write = custom != null ? custom.method_57463() : new class_2487();
                // Writing the bonus back means the next hit deals one more point.
                write.method_10569("soul_bonus", bonus + 1);
                mainHand.method_57379(class_9334.field_49628, class_9279.method_57456(write));
                self.method_6078(damageSource);
            } else {
                self.method_6033(newHealth);
            }

            // Returning true reports the hit as applied and cancels the rest of the original
            // damage method.
            cir.setReturnValue(true);
        }
    }
}
