// Stand-in for the game.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class ServerLevel implements LevelAccessor {
   public final List<Entity> entities = new ArrayList<>();

   /**
    * Only appends to a list; the game's version spawns the entity and returns a boolean.
    */
   public void addFreshEntity(Entity entity) {
      this.entities.add(entity);
   }
}
