// Stand-in for the loader.
package net.neoforged.neoforge.event.tick;

import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * A plain holder here; in the game PlayerTickEvent is itself a PlayerEvent.
 */
public class PlayerTickEvent {
   public static class Post extends PlayerEvent {
      public Post(Entity player) {
         super(player);
      }
   }
}
