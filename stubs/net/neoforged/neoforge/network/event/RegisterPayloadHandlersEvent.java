// Stand-in for the loader.
package net.neoforged.neoforge.network.event;

import java.util.function.BiConsumer;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class RegisterPayloadHandlersEvent extends Event {
   /**
    * Ignores the version and returns the event; the game hands back a PayloadRegistrar.
    */
   public RegisterPayloadHandlersEvent registrar(String version) {
      return this;
   }

   public <T extends CustomPacketPayload> void playBidirectional(CustomPacketPayload.Type<T> type, StreamCodec<RegistryFriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
      PacketDistributor.DELIVERIES.put(type, (payload, context) -> {
         RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
         codec.encoder().accept(buffer, (T)payload);
         handler.accept(codec.decoder().apply(buffer), context);
      });
   }
}
