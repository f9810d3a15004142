// Stand-in for Minecraft's KeyBinding.
package net.minecraft;

import java.util.*;

public class class_304 {
    static final List<class_304> BINDINGS = new ArrayList<>();
    final int code;
    int timesPressed;
    public class_304(String translationKey, class_3675.class_307 type, int code, String category) { this.code = code; BINDINGS.add(this); }
    /**
     * Every matching binding counts; Minecraft picks only one.
     */
    public static void method_1420(int code) { for (class_304 binding : BINDINGS) if (binding.code == code) binding.timesPressed++; }
    public boolean method_1436() { return timesPressed > 0 && timesPressed-- > 0; }
}
