// Stand-in for the game loading the mod and playing a short session.
package net.minecraft.server;

import java.util.List;
import java.util.function.Supplier;

import net.mcreator.desease.DeseaseMod;
import net.mcreator.desease.init.DeseaseModItems;
import net.mcreator.desease.network.DeseaseModVariables;
import net.mcreator.desease.procedures.MobdeathProcedure;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class Main {
   public static final List<Supplier<Entity>> MOBS = List.of(Zombie::new, Skeleton::new, Creeper::new, Spider::new, EnderMan::new);

   /**
    * Unlike the game, where the mod loader does this, load builds the bus itself and posts in
    * fixed order: listener classes, the mod constructor, item binding, common setup, then payload
    * registration.
    */
   public static IEventBus load() {
      IEventBus bus = BusBuilder.builder().build();
      bus.register(DeseaseModVariables.class);
      bus.register(MobdeathProcedure.class);
      new DeseaseMod(bus);
      bus.post(new RegisterEvent());
      bus.post(new FMLCommonSetupEvent());
      bus.post(new RegisterPayloadHandlersEvent());
      return bus;
   }

   /**
    * The game's main starts a dedicated server; this one plays a scripted session and prints
    * client flags and drops.
    */
   public static void main(String[] args) {
      IEventBus bus = load();
      DeseaseModItems.REGISTRY.getEntries().forEach(entry -> System.out.println("item " + entry.getId()));
      ServerLevel level = new ServerLevel();
      Entity client = new Entity();
      ServerPlayer player = new ServerPlayer(client);
      player.setLevel(level);
      bus.post(new PlayerEvent.PlayerLoggedInEvent(player));
      print("after login", client);
      for (int i = 0; i <= 40; i++) {
         Entity mob = MOBS.get(i % 5).get();
         mob.setLevel(i < 40 ? level : new LevelAccessor() {});
         mob.setPos(i, 64, -i);
         bus.post(new LivingDeathEvent(mob));
      }
      player.getData(DeseaseModVariables.PLAYER_VARIABLES).hasZombiePower = true;
      player.getData(DeseaseModVariables.PLAYER_VARIABLES).markSyncDirty();
      bus.post(new PlayerTickEvent.Post(player));
      print("after a marked tick", client);
      ServerPlayer respawned = new ServerPlayer(client);
      bus.post(new LivingDeathEvent(player));
      bus.post(new PlayerEvent.Clone(respawned, player, true));
      bus.post(new PlayerEvent.PlayerRespawnEvent(respawned));
      print("after respawn", client);
      for (Entity drop : level.entities) {
         System.out.println("drop " + DeseaseModItems.REGISTRY.getEntries().stream().filter(entry -> entry.get() == ((ItemEntity)drop).getItem().getItem()).findFirst().get().getId() + " at " + drop.getX() + " " + drop.getY() + " " + drop.getZ());
      }
   }

   private static void print(String step, Entity client) {
      System.out.println("client flags " + step + ": " + client.getData(DeseaseModVariables.PLAYER_VARIABLES).serializeNBT(null));
   }
}
