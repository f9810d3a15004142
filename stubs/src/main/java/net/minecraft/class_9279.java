// Stand-in for Minecraft's NbtComponent.
package net.minecraft;

public class class_9279 {
    final class_2487 nbt;

    class_9279(class_2487 nbt) { this.nbt = nbt; }
    public static class_9279 method_57456(class_2487 nbt) { return new class_9279(nbt.method_10553()); }
    public class_2487 method_57463() { return nbt.method_10553(); }
}
