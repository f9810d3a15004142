// Stand-in for Minecraft's Item.
package net.minecraft;

import java.util.function.Consumer;

public class class_1792 {
    final class_1793 settings;
    public class_1792(class_1793 settings) { this.settings = settings; }
    public int method_7882() { return settings.maxCount; }
    public boolean method_7886(class_1799 stack) { return false; }
    public class_1799 method_7854() { return new class_1799(this); }
    public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) { }
    public class_2561 method_7864(class_1799 stack) { return class_2561.method_43471(settings.translationKey); }
    public void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) { }

    public interface class_9635 { }

    public static class class_1793 {
        int maxCount = 64;
        float attackDamage;
        String translationKey;

        public class_1793 method_7889(int maxCount) { this.maxCount = maxCount; return this; }
        public class_1793 method_63686(class_5321<class_1792> key) { translationKey = "item." + key.method_29177().namespace() + "." + key.method_29177().path(); return this; }
        /**
         * Attack speed is ignored, and no durability or attributes are set.
         */
        public class_1793 method_66333(class_9886 material, float attackDamage, float attackSpeed) { this.attackDamage = material.attackDamageBonus() + attackDamage; return this; }
    }
}
