// Stand-in for the loader.
package net.neoforged.neoforge.network;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PacketDistributor {
   public static final Map<CustomPacketPayload.Type<?>, BiConsumer<CustomPacketPayload, IPayloadContext>> DELIVERIES = new HashMap<>();

   /**
    * Runs the registered handler at once instead of sending over the network.
    */
   public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
      DELIVERIES.get(payload.type()).accept(payload, new IPayloadContext(PacketFlow.CLIENTBOUND, player.client, player.connection));
   }
}
