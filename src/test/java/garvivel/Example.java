/*
 * Plays one scripted round with the mod and prints the results. After Loader.start has run the
 * entrypoints, a player holding the blade hits mobs of 1, 2 and 10 health, and the blade's name
 * and advanced tooltip are shown. Key code 78 is then pressed, a client tick and then a server
 * tick pass, and the survivors, the stored bonus and the broken floor blocks are reported. The
 * helpers here are shared with the test class.
 */
package garvivel;

import java.util.*;
import net.fabricmc.loader.Loader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** The host's part of a short game with the mod. */
public class Example {
    /** A world with a floor at y 63. */
    static class_3218 world() {
        class_3218 world = new class_3218(new MinecraftServer());
        // 17 × 17 blocks, 289 in all, which is the count main subtracts from at the end.
        for (int x = -8; x <= 8; x++) for (int z = -8; z <= 8; z++) world.blocks.add(new class_2338(x, 63, z));
        return world;
    }

    /**
     * y 64 is the top face of that floor.
     */
    static <T extends class_1297> T at(T entity, double x, double z) { entity.method_5859(x, 64, z); return entity; }

    static class_1799 stack(String path) { return class_7923.field_41178.method_10223(class_2960.method_60655(SoulReaperBlade.MOD_ID, path)).method_7854(); }

    static int bonus(class_1799 blade) { class_9279 custom = blade.method_58694(class_9334.field_49628); return custom == null ? 0 : custom.method_57463().method_10550("soul_bonus").get(); }

    static List<String> tooltip(class_1799 stack, boolean advanced) {
        List<String> lines = new ArrayList<>();
        stack.method_7909().method_67187(stack, null, null, text -> lines.add(text.method_10851()), new class_1836(advanced));
        return lines;
    }

    public static void main(String[] args) throws Exception {
        Loader.start();
        class_3218 world = world();
        class_3222 player = class_310.method_1551().field_1724 = at(new class_3222(world), 0.5, -2.5);
        class_1799 blade = stack("garvivel");
        player.method_6122(class_1268.field_5808, blade);
        for (float health : new float[] {1, 2, 10}) {
            // x is the entity count minus 2.5, so with 1, 2 and 3 entities the mobs stand at -1.5,
            // -0.5 and 0.5.
            class_1309 mob = at(new class_1309(world), world.entities.size() - 2.5, 0.5);
            mob.method_6033(health);
            player.method_7324(mob);
            System.out.println("Hit: mob's health " + health + " -> " + mob.method_6032());
        }
        System.out.println(blade.method_7909().method_7864(blade).method_10851() + ": " + tooltip(blade, true));
        class_304.method_1420(78);
        class_310.method_1551().tick();
        world.method_8503().tick();
        for (class_1297 e : world.entities) System.out.println((e == player ? "Player" : "Mob") + (((class_1309) e).method_5805() ? " alive" : " dead"));
        System.out.println("Stored bonus: " + bonus(blade) + "; blocks broken: " + (289 - world.blocks.size()));
    }
}
