// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    static final class_310 INSTANCE = new class_310();
    public class_3222 field_1724;
    public static class_310 method_1551() { return INSTANCE; }
    /**
     * Only end-tick listeners run here.
     */
    public void tick() { ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this)); }
}
