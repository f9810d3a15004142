/*
 * Registers a key binding that defaults to GLFW N. At the end of each client tick, it sends an
 * empty SoulNukePayload for each pending press while the local player holds the blade. The server
 * repeats the held-item check.
 */
package garvivel;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class SoulReaperBladeClient implements ClientModInitializer {
    public static class_304 SOUL_NUKE_KEY;

    @Override
    public void onInitializeClient() {
        SOUL_NUKE_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.soul-reaper-blade-uosm7iv2.soul_nuke",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_N,
                "key.soul-reaper-blade-uosm7iv2.category"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Until field_1724 is set, the tick returns early.
            if (client.field_1724 == null) return;
            // The loop runs until method_1436 returns false, so several pending presses in one
            // tick can send several payloads.
            while (SOUL_NUKE_KEY.method_1436()) {
                class_1799 held = client.field_1724.method_6047();
                // This compares against the static field filled by the common initializer.
                if (held.method_31574(SoulReaperBlade.SOUL_REAPER_BLADE_ITEM)) {
                    ClientPlayNetworking.send(new SoulReaperBlade.SoulNukePayload());
                }
            }
        });

        SoulReaperBlade.LOGGER.info("Soul Reaper Blade Mod Client Initializer loaded.");
    }
}
