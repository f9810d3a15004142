// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public class class_1309 extends class_1297 {
    float health = 20.0F;
    boolean dead;
    class_1799 mainHand;
    public class_1309(class_1937 world) { super(world); }
    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = health; }
    public boolean method_5805() { return !dead && health > 0.0F; }
    public class_1799 method_5998(class_1268 hand) { return mainHand; }
    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }
    public void method_6122(class_1268 hand, class_1799 stack) { mainHand = stack; }
    public void method_6078(class_1282 source) { dead = true; }

    /**
     * No armor or hurt cooldown, unlike Minecraft: each call subtracts the full amount.
     */
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (!method_5805()) return false;
        health = Math.max(0.0F, health - amount);
        if (health == 0.0F) method_6078(source);
        return true;
    }
}
