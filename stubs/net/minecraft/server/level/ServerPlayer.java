// Stand-in for the game.
package net.minecraft.server.level;

import net.minecraft.network.Connection;
import net.minecraft.world.entity.Entity;

public class ServerPlayer extends Entity {
   public final Connection connection = new Connection();
   /**
    * The game's ServerPlayer holds no client entity like this one.
    */
   public final Entity client;

   public ServerPlayer(Entity client) {
      this.client = client;
   }
}
