/*
 * A single-stack weapon item. Its constructor passes 0.0f extra damage and -2.4f attack speed to
 * method_66333. When a player hits a target outside the field_9236 side, the player is moved to a
 * spot 1.5 blocks from the target and turned to face it. That spot is chosen from the target's
 * angle if there is ground and two free cells, and above the target otherwise. The tooltip reads
 * the same soul_bonus value that the server payload handler resets.
 */
package garvivel.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.class_9886;

public class SoulReaperBladeItem extends class_1792 {
    private static final float EXTRA_DAMAGE = 0.0f;
    private static final float ATTACK_SPEED = -2.4f;

    public SoulReaperBladeItem(class_1792.class_1793 settings) {
        super(settings.method_66333(class_9886.field_52590, EXTRA_DAMAGE, ATTACK_SPEED));
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    @Override
    public class_1799 method_7854() {
        return new class_1799(this);
    }

    @Override
    public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // The teleport runs only when field_9236 is false, and only for player attackers.
        if (!target.method_37908().field_9236) {
            if (attacker instanceof class_1657 player) {
                class_3218 world = (class_3218) player.method_37908();
                float yaw = target.method_36454();
                float rad = (float) Math.toRadians(yaw);
                // The offset uses the target's method_36454 angle converted to radians and scaled
                // by 1.5 blocks on the horizontal axes.
                double backX = target.method_23317() + (class_3532.method_15374(rad) * 1.5);
                double backZ = target.method_23321() - (class_3532.method_15362(rad) * 1.5);
                // The height is floored, so a target at y 64.7 gives a candidate at y 64.
                double baseY = Math.floor(target.method_23318());
                class_2338 candidate = class_2338.method_49637(backX, baseY, backZ);
                class_2338 below = candidate.method_10074();
                // The spot is used only when the block below fails method_22347 and both the
                // candidate and the block above it pass.
                boolean groundSolid = !world.method_22347(below);
                boolean spaceFree = world.method_22347(candidate) && world.method_22347(candidate.method_10084());
                double tpX;
                double tpY;
                double tpZ;
                if (groundSolid && spaceFree) {
                    // Adding 0.5 centers the player on the block; candidate (3, 64, -7) becomes
                    // (3.5, 64, -6.5).
                    tpX = candidate.method_10263() + 0.5;
                    tpY = candidate.method_10264();
                    tpZ = candidate.method_10260() + 0.5;
                } else {
                    class_2338 above = target.method_24515().method_10084();
                    // If either of the two cells above the target is not free, the spot moves up
                    // one more block, and that new spot is not checked again.
                    if (!world.method_22347(above) || !world.method_22347(above.method_10084())) {
                        above = above.method_10084();
                    }
                    tpX = above.method_10263() + 0.5;
                    tpY = above.method_10264();
                    tpZ = above.method_10260() + 0.5;
                }
                class_243 toTarget = new class_243(target.method_23317() - tpX, target.method_23320() - tpY, target.method_23321() - tpZ);
                // The result is converted from radians to degrees, then 90 is subtracted to get
                // the yaw.
                float newYaw = (float) (class_3532.method_15349(toTarget.field_1350, toTarget.field_1352) * (180.0 / Math.PI)) - 90.0F;
                // The pitch uses the vertical offset against the horizontal distance and is
                // negated.
                float newPitch = (float) -(class_3532.method_15349(toTarget.field_1351, Math.sqrt(toTarget.field_1352 * toTarget.field_1352 + toTarget.field_1350 * toTarget.field_1350)) * (180.0 / Math.PI));
                player.method_36456(newYaw);
                player.method_36457(newPitch);
                // The rotation is set before the position, and super.method_7873 below runs in
                // every case, including the field_9236 side.
                player.method_5859(tpX, tpY, tpZ);
            }
        }
        super.method_7873(stack, target, attacker);
    }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        return class_2561.method_43470("Soul Reaper Blade").method_27692(class_124.field_1079);
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        textConsumer.accept(class_2561.method_43471("item.soul-reaper-blade-uosm7iv2.garvivel.tooltip").method_27692(class_124.field_1064));
        textConsumer.accept(class_2561.method_43471("item.soul-reaper-blade-uosm7iv2.garvivel.tooltip.detail1").method_27692(class_124.field_1061));
        textConsumer.accept(class_2561.method_43471("item.soul-reaper-blade-uosm7iv2.garvivel.tooltip.detail2").method_27692(class_124.field_1080));
        if (type.method_8035()) {
            int bonus = 0;
            class_9279 custom = stack.method_58694(class_9334.field_49628);
            if (custom != null) {
                class_2487 nbt = custom.method_57463();
                // A stack without the component or the key shows a bonus of 0.
                bonus = nbt.method_10550("soul_bonus").orElse(0);
            }
            textConsumer.accept(class_2561.method_43470("Base Damage: 1").method_27692(class_124.field_1079));
            textConsumer.accept(class_2561.method_43470("Current Bonus: +" + bonus).method_27692(class_124.field_1065));
            // The total is the fixed base of 1 plus the bonus, so a bonus of 7 shows "Total
            // Damage: 8".
            textConsumer.accept(class_2561.method_43470("Total Damage: " + (1 + bonus)).method_27692(class_124.field_1061));
        }
    }
}
