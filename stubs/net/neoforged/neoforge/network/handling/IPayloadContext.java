// Stand-in for the loader.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.world.entity.Entity;

public record IPayloadContext(PacketFlow flow, Entity player, Connection connection) {
   /**
    * Runs the task at once, not queued for the main thread.
    */
   public CompletableFuture<Void> enqueueWork(Runnable task) {
      return CompletableFuture.runAsync(task, Runnable::run);
   }
}
