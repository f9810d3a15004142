// Stand-in for Minecraft's Text.
package net.minecraft;

import java.util.*;

public class class_2561 {
    public static final Map<String, String> LANG = new HashMap<>();
    String string;
    public class_124 formatting;

    class_2561(String string) { this.string = string; }
    public static class_2561 method_43470(String string) { return new class_2561(string); }
    public static class_2561 method_43471(String key) { return new class_2561(LANG.getOrDefault(key, key)); }
    public class_2561 method_27692(class_124 formatting) { this.formatting = formatting; return this; }
    /**
     * Appending joins strings; Minecraft keeps siblings apart.
     */
    public class_2561 method_10852(class_2561 text) { string += text.string; return this; }
    public String method_10851() { return string; }
}
