// Stand-in for the loader.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.Event;

public abstract class PlayerEvent extends Event {
   private final Entity player;

   protected PlayerEvent(Entity player) {
      this.player = player;
   }

   public Entity getEntity() {
      return this.player;
   }

   public static class PlayerLoggedInEvent extends PlayerEvent {
      public PlayerLoggedInEvent(Entity player) {
         super(player);
      }
   }

   /**
    * Lacks the game's flag for leaving the End.
    */
   public static class PlayerRespawnEvent extends PlayerEvent {
      public PlayerRespawnEvent(Entity player) {
         super(player);
      }
   }

   /**
    * Lacks the game's from and to dimensions.
    */
   public static class PlayerChangedDimensionEvent extends PlayerEvent {
      public PlayerChangedDimensionEvent(Entity player) {
         super(player);
      }
   }

   public static class Clone extends PlayerEvent {
      private final Entity original;
      private final boolean wasDeath;

      public Clone(Entity player, Entity original, boolean wasDeath) {
         super(player);
         this.original = original;
         this.wasDeath = wasDeath;
      }

      public Entity getOriginal() {
         return this.original;
      }

      public boolean isWasDeath() {
         return this.wasDeath;
      }
   }
}
