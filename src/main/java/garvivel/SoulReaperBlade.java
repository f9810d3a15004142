/*
 * Sets up the mod: a client-to-server payload with no fields, a server handler for it, two items,
 * and entries for them in two creative tab events. The handler runs as a server task. It checks
 * that the sender holds the blade item, then reads a "soul_bonus" integer from the held stack and
 * resets it to 0. It uses that bonus, capped at 48, as a radius for an entity search, a world call
 * and a per-block fallback. The static item fields are only filled during onInitialize, so the
 * client key handler and the item checks depend on it having run.
 */
package garvivel;

import java.util.List;
import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import garvivel.item.SoulItem;
import garvivel.item.SoulReaperBladeItem;

public class SoulReaperBlade implements ModInitializer {
	public static final String MOD_ID = "soul-reaper-blade-uosm7iv2";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	// 物品引用，供客户端访问
	public static class_1792 SOUL_REAPER_BLADE_ITEM;
	public static class_1792 SOUL_ITEM;

	@Override
	public void onInitialize() {
		/* 初始化提示 */
		LOGGER.info("Initializing Soul Reaper Blade Mod!");
		// The payload type and codec are registered before the receiver, which is keyed by the
		// same ID.
		PayloadTypeRegistry.playC2S().register(SoulNukePayload.ID, SoulNukePayload.CODEC);
		ServerPlayNetworking.registerGlobalReceiver(SoulNukePayload.ID, (payload, context) -> {
			// The work is queued with server().execute, so the stack, entity and world changes run
			// as a server task.
			context.server().execute(() -> {
				class_3222 player = context.player();
				if (player == null) return;
				class_1799 held = player.method_6047();
				// The payload carries no data, so this server-side check on the held item is what
				// decides whether anything happens.
				if (!held.method_31574(SOUL_REAPER_BLADE_ITEM)) return;
				int bonus = 0;
				class_9279 custom = held.method_58694(class_9334.field_49628);
				if (custom != null) {
					class_2487 nbt = custom.method_57463();
					// A stack without the key yields 0 through orElse.
					bonus = nbt.method_10550("soul_bonus").orElse(0);
				}
				// A zero or negative bonus ends the handler with nothing changed.
				if (bonus <= 0) return;
				// Bonus 5 gives radius 5; bonus 100 is capped to 48.
				int radius = Math.max(0, Math.min(bonus, 48));
				class_3218 world = player.method_51469();
				class_243 pos = player.method_19538();
				// The compound from the existing component is reused when there is one, and a new
				// one is built otherwise.
				class_2487 write = custom != null ? custom.method_57463() : new class_2487();
				write.method_10569("soul_bonus", 0);
				// soul_bonus is stored as 0 before any effect runs, so the charge is spent even if
				// a later step throws.
				held.method_57379(class_9334.field_49628, class_9279.method_57456(write));
				// This is a cube of side 2 * radius around the player; with radius 5 and x = 10, x
				// spans 5 to 15.
				class_238 area = new class_238(
								pos.field_1352 - radius, pos.field_1351 - radius, pos.field_1350 - radius,
								pos.field_1352 + radius, pos.field_1351 + radius, pos.field_1350 + radius);
				// The filter keeps only class_1309 instances, which makes the cast below hold.
				List<class_1297> entities = world.method_8333(player, area, e -> e instanceof class_1309);
				for (class_1297 e : entities) {
					// A player whose method_5667 value equals the sender's is skipped here; the
					// sender is handled after the world call.
					if (e instanceof class_1657 other && other.method_5667().equals(player.method_5667())) continue;
					class_1309 living = (class_1309) e;
					living.method_6033(0.0F);
					living.method_6078(world.method_48963().method_48829());
				}
				// If method_8437 throws anything, the catch walks block positions instead.
				try {
					world.method_8437(player, pos.method_10216(), pos.method_10214(), pos.method_10215(), radius, class_1937.class_7867.field_40891);
				} catch (Throwable t) {
					class_2338 center = class_2338.method_49638(pos);
					// These loops visit (2r+1)^3 offsets, which is 97^3 = 912,673 at the cap of
					// 48.
					for (int dx = -radius; dx <= radius; dx++)
					for (int dy = -radius; dy <= radius; dy++)
					for (int dz = -radius; dz <= radius; dz++) {
						// Only offsets inside the sphere are kept. With radius 3, (3,0,0) passes
						// but (2,2,2) does not, since 12 > 9.
						if (dx*dx + dy*dy + dz*dz <= radius*radius) {
							class_2338 bp = center.method_10069(dx, dy, dz);
							if (world.method_24794(bp)) {
								world.method_8651(bp, true, player);
							}
						}
					}
				}
				// The sender gets the same 0.0F and method_6078 treatment as the entities in the
				// loop, but only when method_5805 holds.
				if (player.method_5805()) {
					player.method_6033(0.0F);
					player.method_6078(world.method_48963().method_48829());
				}
			});
		});

		// 注册物品
		class_2960 itemId = class_2960.method_60655(MOD_ID, "garvivel");
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);
		// The blade is registered under the id "garvivel", and its max count of 1 is set both in
		// the settings and again in the factory.
		SOUL_REAPER_BLADE_ITEM = registerItem(itemKey, 
			settings -> new SoulReaperBladeItem(settings.method_7889(1)), 
			new class_1792.class_1793().method_63686(itemKey).method_7889(1));
		
		// 注册Soul物品
		class_2960 soulItemId = class_2960.method_60655(MOD_ID, "soul");
		class_5321<class_1792> soulItemKey = class_5321.method_29179(class_7924.field_41197, soulItemId);
		// The soul item gets a max count of 64 the same way.
		SOUL_ITEM = registerItem(soulItemKey,
			settings -> new SoulItem(settings.method_7889(64)),
			new class_1792.class_1793().method_63686(soulItemKey).method_7889(64));
		
		// 添加到物品栏（战斗标签）
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
			entries.method_45421(SOUL_REAPER_BLADE_ITEM);
		});
		
		// 添加Soul到物品栏
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
			entries.method_45421(SOUL_ITEM);
		});
	}

	/**
	 * Applies the key to the settings, builds the item with the factory, and registers it in the
	 * item registry under that key. It returns the registered item, which the callers store in the
	 * static fields.
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, 
			Function<class_1792.class_1793, T> factory, 
			class_1792.class_1793 settings) {
		class_1792.class_1793 idSettings = settings.method_63686(key);
		T item = factory.apply(idSettings);
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}

	/**
	 * A record with no components, so the payload acts only as a signal; the codec is built from
	 * one shared instance.
	 */
	public record SoulNukePayload() implements class_8710 {
		public static final class_8710.class_9154<SoulNukePayload> ID = new class_8710.class_9154<>(class_2960.method_60655(MOD_ID, "soul_nuke"));
		public static final class_9139<class_9129, SoulNukePayload> CODEC = class_9139.method_56431(new SoulNukePayload());

		@Override
		public class_8710.class_9154<? extends class_8710> method_56479() {
			return ID;
		}
	}
}
