/*
 * Checks the mod in the stubbed game with JUnit, giving each test a fresh floored world and a
 * player holding the blade. Tests set the held item and its soul bonus with hold, press the mod's
 * key with press and tick the server. They then compare health, bonus, position, deaths, blocks or
 * tooltip text with expected values.
 */
package garvivel;

import static garvivel.Example.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Loader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;

class SoulReaperBladeTest {
    /**
     * Only entities made by player() and mob() record here, in order of death; plain class_3222
     * ones are checked with method_5805 instead.
     */
    final List<class_1297> deaths = new ArrayList<>();
    final class_3218 world = world();
    /**
     * Must come after world, because field initializers run top to bottom.
     */
    final class_3222 player = player(world);

    @BeforeAll
    static void load() throws Exception { Loader.start(); }

    class_3222 player(class_3218 world) {
        class_3222 player = at(new class_3222(world) { public void method_6078(class_1282 source) { deaths.add(this); } }, 0.5, -2.5);
        return class_310.method_1551().field_1724 = hold(player, "garvivel", 0);
    }

    class_1309 mob(double x, double z) { return at(new class_1309(world) { public void method_6078(class_1282 source) { deaths.add(this); } }, x, z); }

    static class_3222 hold(class_3222 player, String item, int bonus) {
        class_2487 nbt = new class_2487();
        nbt.method_10569("soul_bonus", bonus);
        // An unrelated key; the kill test expects its 7 to survive the bonus changes.
        nbt.method_10569("other", 7);
        player.method_6122(class_1268.field_5808, stack(item));
        player.method_6047().method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        return player;
    }

    /**
     * Every press comes before a single client tick; the result is the server's task count after
     * that tick.
     */
    static int press(class_3218 world, int times) {
        for (int i = 0; i < times; i++) class_304.method_1420(78);
        class_310.method_1551().tick();
        return world.method_8503().tasks.size();
    }

    @Test
    void loadsAsFabricLoadsIt() {
        class_1792 blade = stack("garvivel").method_7909(), soul = stack("soul").method_7909();
        assertEquals(List.of(1, 64, List.of(blade), List.of(soul)), List.of(blade.method_7882(), soul.method_7882(), ItemGroupEvents.list(class_7706.field_40202), ItemGroupEvents.list(class_7706.field_41062)));
        class_304.method_1420(78);
        // The binding is static and shared by all tests; method_1436 uses up this one press, so
        // none leaks into another test.
        assertTrue(SoulReaperBladeClient.SOUL_NUKE_KEY.method_1436());
    }

    @Test
    void bladeHitDealsOnePlusBonusAndAKillStoresASoul() {
        class_1309 mob = mob(0.5, 0.5), other = at(new class_3222(world), 0.5, 0.5);
        hold(player, "soul", 5).method_7324(mob);
        // Normal hits: 1 with a soul, 1 + 4 with a netherite sword.
        hold(player, "garvivel", 1).method_7324(other);
        assertEquals(List.of(19.0F, 15.0F), List.of(mob.method_6032(), other.method_6032()));
        // At 4 health, a hit with bonus 1 takes 2, leaving 2 and no kill, so the bonus stays 1.
        mob.method_6033(4);
        player.method_7324(mob);
        assertEquals(List.of(2.0F, 1), List.of(mob.method_6032(), bonus(player.method_6047())));
        // The next 2 damage kills it and the bonus becomes 2. The third hit finds it dead, so
        // method_64397 returns false, method_7873 is skipped and the bonus stays 2.
        player.method_7324(mob);
        player.method_7324(mob);
        assertEquals(List.of(2, 7, List.of(mob)), List.of(bonus(player.method_6047()), player.method_6047().method_58694(class_9334.field_49628).method_57463().method_10550("other").get(), deaths));
    }

    @Test
    void aHitPutsTheAttackerBehindTheTargetFacingItOrElseAboveIt() {
        class_1309 mob = mob(0.5, 0.5);
        mob.method_36456(45);
        player.method_7324(mob);
        assertArrayEquals(new double[] {1.5, 64, -0.5, 45, -48.9}, new double[] {player.method_23317(), player.method_23318(), player.method_23321(), player.method_36454(), player.method_36455()}, 0.1);
        // (1, 63, -1) is the floor under (1.5, 64, -0.5); without it the player is expected on top
        // of the mob, at y 65.
        world.blocks.remove(new class_2338(1, 63, -1));
        player.method_7324(mob);
        assertEquals(List.of(0.5, 65.0, 0.5), List.of(player.method_23317(), player.method_23318(), player.method_23321()));
        // The floor is back, but blocks now sit at (1, 65, -1) and (0, 66, 0), and y 66 is
        // expected.
        world.blocks.addAll(List.of(new class_2338(1, 63, -1), new class_2338(1, 65, -1), new class_2338(0, 66, 0)));
        player.method_7324(mob);
        assertEquals(66, player.method_23318());
    }

    @Test
    void eachPressWithTheBladeSendsASoulNukeThatKillsTheAreaThenTheUser() {
        // near and other stand 3 blocks along +x from the player, and far stands 4.
        class_1309 near = mob(3.5, -2.5), far = mob(4.5, -2.5), other = at(new class_3222(world), 3.5, -2.5);
        hold(player, "soul", 3);
        assertEquals(0, press(world, 1));
        // Sent anyway: the server checks too.
        ClientPlayNetworking.send(new SoulReaperBlade.SoulNukePayload());
        world.method_8503().tick();
        hold(player, "garvivel", 0);
        assertEquals(1, press(world, 1));
        world.method_8503().tick();
        assertEquals(List.of(), deaths);
        hold(player, "garvivel", 3);
        // Each press queues its own task, so two presses give 2.
        assertEquals(2, press(world, 2));
        world.method_8503().tick();
        assertEquals(List.of(0, List.of(near, player), true, false, false, true), List.of(bonus(player.method_6047()), deaths, far.method_5805(), other.method_5805(),
                world.blocks.contains(new class_2338(2, 63, -3)), world.blocks.contains(new class_2338(3, 63, -3))));
    }

    @Test
    void whenTheExplosionThrowsTheSphereOfBlocksBreaks() {
        // Its explosion always throws, so the test sees how blocks break after a failed blast;
        // this world has no floor.
        class_3218 world = new class_3218(new MinecraftServer()) { public void method_8437(class_1297 e, double x, double y, double z, float p, class_7867 t) { throw new IllegalStateException(); } };
        class_2338 center = hold(player(world), "garvivel", 3).method_24515();
        // They lie 3 and √12 ≈ 3.46 blocks from the player's block (0, 64, -3); only the farther
        // one should remain.
        world.blocks.addAll(List.of(center.method_10069(3, 0, 0), center.method_10069(2, 2, 2)));
        press(world, 1);
        world.method_8503().tick();
        assertEquals(Set.of(center.method_10069(2, 2, 2)), world.blocks);
    }

    static void assertShows(class_1799 stack, String name, class_124 formatting, List<String> advanced) {
        class_2561 text = stack.method_7909().method_7864(stack);
        List<String> lines = tooltip(stack, true), basic = tooltip(stack, false);
        // The first three advanced lines must equal the plain tooltip, and method_7886 must be
        // true, although class_1792's own version always returns false.
        assertEquals(List.of(name, formatting, true, basic, advanced), List.of(text.method_10851(), text.formatting, stack.method_7909().method_7886(stack), lines.subList(0, 3), lines.subList(3, lines.size())));
        assertTrue(class_2561.LANG.values().containsAll(basic));
    }

    @Test
    void bladeShowsItsNameAndStoredBonusAndSoulItsNameAndStackSize() {
        assertShows(stack("garvivel"), "Soul Reaper Blade", class_124.field_1079, List.of("Base Damage: 1", "Current Bonus: +0", "Total Damage: 1"));
        // Indices 4 and 5 are the last two advanced extras; the total is 1 + 4 = 5.
        assertEquals(List.of("Current Bonus: +4", "Total Damage: 5"), tooltip(hold(player, "garvivel", 4).method_6047(), true).subList(4, 6));
        assertShows(new class_1799(SoulReaperBlade.SOUL_ITEM, 5), "Soul", class_124.field_1075, List.of("Source: Soul Reaper Blade", "Stack Size: 5"));
    }
}
