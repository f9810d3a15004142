// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.*;
import java.util.function.Predicate;

public class class_1937 {
    public final Set<class_2338> blocks = new HashSet<>();
    public final List<class_1297> entities = new ArrayList<>();
    public boolean field_9236;
    public boolean method_22347(class_2338 pos) { return !blocks.contains(pos); }
    public boolean method_24794(class_2338 pos) { return pos.method_10264() >= -64 && pos.method_10264() < 320; }
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breaker) { return blocks.remove(pos); }
    public class_8109 method_48963() { return new class_8109(); }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        return entities.stream().filter(e -> e != except && box.contains(e.method_19538()) && predicate.test(e)).toList();
    }

    /**
     * Unlike Minecraft, only blocks whose centres lie within power are deleted; no entity is hurt.
     */
    public void method_8437(class_1297 source, double x, double y, double z, float power, class_7867 type) {
        blocks.removeIf(pos -> {
            double dx = pos.method_10263() + 0.5 - x, dy = pos.method_10264() + 0.5 - y, dz = pos.method_10260() + 0.5 - z;
            return dx * dx + dy * dy + dz * dz <= power * power;
        });
    }

    public enum class_7867 { field_40891 }
}
