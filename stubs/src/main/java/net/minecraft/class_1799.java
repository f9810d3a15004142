// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import java.util.*;

public class class_1799 {
    final class_1792 item;
    final int count;
    /**
     * New stacks lack the item's default components, unlike Minecraft.
     */
    final Map<class_9334<?>, Object> components = new HashMap<>();
    public class_1799(class_1792 item) { this(item, 1); }
    public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }
    public class_1792 method_7909() { return item; }
    public int method_7947() { return count; }
    public boolean method_31574(class_1792 item) { return this.item == item; }
    public <T> T method_58694(class_9334<T> type) { return (T) components.get(type); }
    public <T> void method_57379(class_9334<T> type, T value) { components.put(type, value); }
}
