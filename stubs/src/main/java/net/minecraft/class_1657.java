// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1309 {
    public class_1657(class_1937 world) { super(world); }

    /**
     * No cooldown, crits or enchantments, unlike Minecraft.
     */
    public void method_7324(class_1297 target) {
        class_1799 stack = method_6047();
        if (target instanceof class_1309 living && living.method_64397((class_3218) method_37908(), new class_1282(this), 1.0F + stack.method_7909().settings.attackDamage))
            stack.method_7909().method_7873(stack, living, this);
    }
}
