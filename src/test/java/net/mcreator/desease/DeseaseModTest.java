/*
 * JUnit tests that load the mod once through Main.load and then drive it by posting events on the
 * returned bus. They check item registration, mob-death drops, saving of the five power flags,
 * copying on clone and syncing to the client. Helpers read the flags in a fixed order (zombie,
 * skeleton, spider, creeper, enderman), switch them all on, and collect what deaths spawn into a
 * fresh ServerLevel. All tests share the one bus built in load.
 */
package net.mcreator.desease;

import static java.util.Collections.nCopies;
import static net.mcreator.desease.network.DeseaseModVariables.PLAYER_VARIABLES;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.Supplier;

import net.mcreator.desease.init.DeseaseModItems;
import net.mcreator.desease.network.DeseaseModVariables.PlayerVariables;
import net.mcreator.desease.network.DeseaseModVariables.PlayerVariablesSyncMessage;
import net.mcreator.desease.procedures.MobdeathProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DeseaseModTest {
   static IEventBus bus;

   @BeforeAll
   static void load() {
      // Items must still be unbound here, so get throws; later tests therefore see values bound by
      // Main.load itself.
      assertThrows(NullPointerException.class, DeseaseModItems.REMAINS::get);
      bus = Main.load();
   }

   /**
    * getData creates the default attachment when absent, so a fresh entity reports five false
    * values.
    */
   static List<Boolean> flags(Entity entity) {
      PlayerVariables flags = entity.getData(PLAYER_VARIABLES);
      return List.of(flags.hasZombiePower, flags.hasSkeletonPower, flags.hasSpiderPower, flags.hasCreeperPower, flags.hasEndermanPower);
   }

   /**
    * Returns the instance the entity itself holds, so callers can deserialize straight into the
    * player's own data.
    */
   static PlayerVariables allOn(Entity entity) {
      PlayerVariables flags = entity.getData(PLAYER_VARIABLES);
      flags.hasZombiePower = flags.hasSkeletonPower = flags.hasSpiderPower = flags.hasCreeperPower = flags.hasEndermanPower = true;
      return flags;
   }

   /**
    * Every death uses a new mob at (1, 2, 3) in one shared level, and the result is everything
    * spawned into that level.
    */
   static List<Entity> drops(Supplier<Entity> kind, int deaths) {
      ServerLevel level = new ServerLevel();
      for (int i = 0; i < deaths; i++) {
         Entity mob = kind.get();
         mob.setLevel(level);
         mob.setPos(1, 2, 3);
         bus.post(new LivingDeathEvent(mob));
      }
      return level.entities;
   }

   @Test
   void loadRegistersTheFiveItems() {
      assertEquals(
         "[desease:remains, desease:skeleton_remains, desease:creeper_remains, desease:spider_remains, desease:enderman_remains]",
         DeseaseModItems.REGISTRY.getEntries().stream().map(entry -> entry.get() == null ? null : entry.getId()).toList().toString()
      );
   }

   @Test
   void eachMobDropsItsOwnRemainsAndNothingElseDrops() {
      for (int i = 0; i < 5; i++) {
         List<Entity> drops = drops(Main.MOBS.get(i), 2000);
         // Strict bounds of 380 and 600 out of 2000 deaths allow a drop rate between 19% and 30%.
         assertTrue(drops.size() > 380 && drops.size() < 600, drops.size() + " drops");
         for (Entity drop : drops) {
            // Index i pairs MOBS.get(i) with the i-th registered item, e.g. Creeper at 2 with
            // creeper_remains.
            assertSame(DeseaseModItems.REGISTRY.getEntries().get(i).get(), ((ItemEntity)drop).getItem().getItem());
            // Each drop must sit at the dead mob's position with a pickup delay of 10.
            assertEquals(List.of(1.0, 2.0, 3.0, 10.0), List.of(drop.getX(), drop.getY(), drop.getZ(), (double)((ItemEntity)drop).pickupDelay));
         }
      }
      // A plain Entity is none of the five mobs and must drop nothing.
      assertEquals(List.of(), drops(Entity::new, 200));
      // A death event with no entity must not throw.
      bus.post(new LivingDeathEvent(null));
      ServerLevel level = new ServerLevel();
      Entity zombie = Main.MOBS.get(0).get();
      zombie.setLevel(level);
      // The zombie lives in a ServerLevel, yet passing another LevelAccessor gives no drops over
      // 200 calls, so spawning depends on the world argument, not the entity's level.
      for (int i = 0; i < 200; i++) {
         MobdeathProcedure.execute(new LevelAccessor() {}, 1, 2, 3, zombie);
      }
      assertEquals(List.of(), level.entities);
   }

   @Test
   void flagsAreSavedAndMissingKeysLoadFalse() {
      // The player starts with all flags on; loading a tag holding only one key must leave exactly
      // one on, so absent keys load as false instead of keeping old values.
      for (String key : List.of("hasZombiePower", "hasSkeletonPower", "hasSpiderPower", "hasCreeperPower", "hasEndermanPower")) {
         Entity player = new Entity();
         CompoundTag saved = new CompoundTag();
         saved.putBoolean(key, true);
         allOn(player).deserializeNBT(null, saved);
         assertEquals(1, flags(player).stream().filter(on -> on).count());
         assertTrue(player.getData(PLAYER_VARIABLES).serializeNBT(null).getBoolean(key));
      }
   }

   @Test
   void cloneKeepsTheFlagsUnlessThePlayerDied() {
      Entity original = new Entity();
      allOn(original);
      for (boolean death : List.of(false, true)) {
         Entity clone = new Entity();
         // After a death the clone keeps its defaults, all false; otherwise it receives all five
         // from the original.
         bus.post(new PlayerEvent.Clone(clone, original, death));
         assertEquals(nCopies(5, !death), flags(clone));
      }
   }

   @Test
   void loginRespawnDimensionChangeAndAMarkedTickSendTheFlagsToTheClient() {
      Entity client = new Entity();
      ServerPlayer player = new ServerPlayer(client);
      allOn(player);
      for (PlayerEvent event : List.of(new PlayerEvent.PlayerLoggedInEvent(player), new PlayerEvent.PlayerRespawnEvent(player), new PlayerEvent.PlayerChangedDimensionEvent(player))) {
         // Resetting the client copy makes each event prove it resent the flags.
         client.setData(PLAYER_VARIABLES, new PlayerVariables());
         bus.post(event);
         assertEquals(nCopies(5, true), flags(client));
      }
      // The order false, true, false checks no send without a mark, a send with one, and none
      // afterwards, so sending clears the mark.
      for (boolean mark : List.of(false, true, false)) {
         // Clearing one client flag shows whether a sync overwrote it with the server's true.
         client.getData(PLAYER_VARIABLES).hasZombiePower = false;
         if (mark) {
            player.getData(PLAYER_VARIABLES).markSyncDirty();
         }
         bus.post(new PlayerTickEvent.Post(player));
         assertEquals(mark, client.getData(PLAYER_VARIABLES).hasZombiePower);
      }
   }

   @Test
   void serverBoundMessagesAreIgnoredAndFailuresDisconnect() {
      Entity client = new Entity();
      // A serverbound message must leave the client entity untouched.
      PlayerVariablesSyncMessage.handleData(new PlayerVariablesSyncMessage(allOn(new Entity())), new IPayloadContext(PacketFlow.SERVERBOUND, client, null));
      assertEquals(nCopies(5, false), flags(client));
      // With no client entity, delivery fails with a NullPointerException, and that failure must
      // end up as the connection's disconnect reason.
      ServerPlayer player = new ServerPlayer(null);
      bus.post(new PlayerEvent.PlayerLoggedInEvent(player));
      assertTrue(player.connection.disconnectReason.getString().startsWith("java.lang.NullPointerException"));
   }
}
