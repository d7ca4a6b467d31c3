/*
 * On every living death, spawns a remains item at the dead entity's position for zombies,
 * creepers, spiders, endermen and skeletons, each with its own roughly one-in-four chance. The
 * event handler forwards the entity and its coordinates to execute. execute tests each mob type in
 * turn, rolls a fresh random number and, only in a server level, adds the item entity to the
 * world.
 */
package net.mcreator.desease.procedures;

import javax.annotation.Nullable;

import net.mcreator.desease.init.DeseaseModItems;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

@EventBusSubscriber
public class MobdeathProcedure {
   @SubscribeEvent
   public static void onEntityDeath(LivingDeathEvent event) {
      if (event.getEntity() != null) {
         execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
      }
   }

   /**
    * Entry point for callers without an event; it passes a null event to the private overload.
    */
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
      execute(null, world, x, y, z, entity);
   }

   private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
      if (entity != null) {
         // instanceof also matches subclasses of these mob types. Mth.nextDouble gives a value in
         // [1, 100), so the test passes for 24 of 99 units, about 24.2 percent rather than exactly
         // 25. The roll happens only for a matching mob, and nothing is spawned unless the level
         // is a ServerLevel.
         if (entity instanceof Zombie && Mth.nextDouble(RandomSource.create(), 1.0, 100.0) < 25.0 && world instanceof ServerLevel _level) {
            ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(DeseaseModItems.REMAINS.get()));
            // The dropped item cannot be collected for ten ticks, which is half a second at the
            // normal tick rate.
            entityToSpawn.setPickUpDelay(10);
            _level.addFreshEntity(entityToSpawn);
         }

         if (entity instanceof Creeper && Mth.nextDouble(RandomSource.create(), 1.0, 100.0) < 25.0 && world instanceof ServerLevel _level) {
            ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(DeseaseModItems.CREEPER_REMAINS.get()));
            entityToSpawn.setPickUpDelay(10);
            _level.addFreshEntity(entityToSpawn);
         }

         if (entity instanceof Spider && Mth.nextDouble(RandomSource.create(), 1.0, 100.0) < 25.0 && world instanceof ServerLevel _level) {
            ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(DeseaseModItems.SPIDER_REMAINS.get()));
            entityToSpawn.setPickUpDelay(10);
            _level.addFreshEntity(entityToSpawn);
         }

         if (entity instanceof EnderMan && Mth.nextDouble(RandomSource.create(), 1.0, 100.0) < 25.0 && world instanceof ServerLevel _level) {
            ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(DeseaseModItems.ENDERMAN_REMAINS.get()));
            entityToSpawn.setPickUpDelay(10);
            _level.addFreshEntity(entityToSpawn);
         }

         if (entity instanceof Skeleton && Mth.nextDouble(RandomSource.create(), 1.0, 100.0) < 25.0 && world instanceof ServerLevel _level) {
            ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(DeseaseModItems.SKELETON_REMAINS.get()));
            entityToSpawn.setPickUpDelay(10);
            _level.addFreshEntity(entityToSpawn);
         }
      }
   }
}
