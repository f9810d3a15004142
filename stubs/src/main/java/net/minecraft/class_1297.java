// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    final UUID uuid = UUID.randomUUID();
    final class_1937 world;
    double x, y, z;
    float yaw, pitch;
    /**
     * Constructing adds it to the world; Minecraft needs a spawn call.
     */
    public class_1297(class_1937 world) { this.world = world; world.entities.add(this); }
    public UUID method_5667() { return uuid; }
    public class_1937 method_37908() { return world; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    /**
     * Every entity gets 1.62 here.
     */
    public double method_23320() { return y + 1.62; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public class_2338 method_24515() { return class_2338.method_49638(method_19538()); }
    public void method_5859(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }
}
