/*
 * Entry point of the mod: the constructor attaches the item and attachment registers to the mod
 * bus and adds one listener that, when RegisterPayloadHandlersEvent fires, replays every queued
 * network registration. addNetworkMessage only queues a registration under network version "1", so
 * it must be called before that event fires to take effect. Each queued entry registers its
 * payload type, codec and handler for both directions.
 */
package net.mcreator.desease;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.mcreator.desease.init.DeseaseModItems;
import net.mcreator.desease.network.DeseaseModVariables;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@Mod("desease")
public class DeseaseMod {
   private static final List<Consumer<RegisterPayloadHandlersEvent>> NETWORK_MESSAGES = new ArrayList<>();

   public DeseaseMod(IEventBus modEventBus) {
      DeseaseModItems.REGISTRY.register(modEventBus);
      DeseaseModVariables.ATTACHMENT_TYPES.register(modEventBus);
      modEventBus.addListener(RegisterPayloadHandlersEvent.class, event -> NETWORK_MESSAGES.forEach(message -> message.accept(event)));
   }

   public static <T extends CustomPacketPayload> void addNetworkMessage(CustomPacketPayload.Type<T> type, StreamCodec<RegistryFriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
      NETWORK_MESSAGES.add(event -> event.registrar("1").playBidirectional(type, codec, handler));
   }
}
