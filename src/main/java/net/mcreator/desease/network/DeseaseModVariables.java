/*
 * Keeps five per-player power flags in a serializable player attachment and mirrors them to the
 * owning client. The server sends a full snapshot on login, respawn and dimension change. It also
 * sends one at the end of any player tick after markSyncDirty has been called, then clears the
 * flag. Each snapshot is the flags written as NBT, and the client handler copies them into its own
 * player's attachment on the main thread. Cloning keeps the flags across non-death clones and
 * resets them to false after death.
 */
package net.mcreator.desease.network;

import java.util.function.Supplier;

import net.mcreator.desease.DeseaseMod;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@EventBusSubscriber
public class DeseaseModVariables {
   public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "desease");
   /**
    * The attachment is serializable, so the flags are saved and loaded with the player through
    * serializeNBT and deserializeNBT; a player without saved data gets a new PlayerVariables with
    * every flag false.
    */
   public static final Supplier<AttachmentType<DeseaseModVariables.PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register(
      "player_variables", () -> AttachmentType.serializable(DeseaseModVariables.PlayerVariables::new).build()
   );

   @SubscribeEvent
   public static void init(FMLCommonSetupEvent event) {
      // Registers the sync payload's type, codec and client handler with DeseaseMod during common
      // setup, so the payload is known when the sync handlers below send it.
      DeseaseMod.addNetworkMessage(
         DeseaseModVariables.PlayerVariablesSyncMessage.TYPE,
         DeseaseModVariables.PlayerVariablesSyncMessage.STREAM_CODEC,
         DeseaseModVariables.PlayerVariablesSyncMessage::handleData
      );
   }

   @SubscribeEvent
   public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
      if (event.getEntity() instanceof ServerPlayer player) {
         PacketDistributor.sendToPlayer(player, new DeseaseModVariables.PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES)));
      }
   }

   @SubscribeEvent
   public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
      if (event.getEntity() instanceof ServerPlayer player) {
         PacketDistributor.sendToPlayer(player, new DeseaseModVariables.PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES)));
      }
   }

   @SubscribeEvent
   public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
      if (event.getEntity() instanceof ServerPlayer player) {
         PacketDistributor.sendToPlayer(player, new DeseaseModVariables.PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES)));
      }
   }

   @SubscribeEvent
   public static void onPlayerTickUpdateSyncPlayerVariables(PlayerTickEvent.Post event) {
      // Runs every tick for each player but sends only when flagged; the flag is cleared after
      // sending, so one markSyncDirty call yields one packet.
      if (event.getEntity() instanceof ServerPlayer player && player.getData(PLAYER_VARIABLES)._syncDirty) {
         PacketDistributor.sendToPlayer(player, new DeseaseModVariables.PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES)));
         player.getData(PLAYER_VARIABLES)._syncDirty = false;
      }
   }

   @SubscribeEvent
   public static void clonePlayer(PlayerEvent.Clone event) {
      // The original player's attachment is read and a fresh PlayerVariables is built; on death
      // the fresh one keeps all five flags false, so powers are lost on dying.
      DeseaseModVariables.PlayerVariables original = event.getOriginal().getData(PLAYER_VARIABLES);
      DeseaseModVariables.PlayerVariables clone = new DeseaseModVariables.PlayerVariables();
      if (!event.isWasDeath()) {
         clone.hasZombiePower = original.hasZombiePower;
         clone.hasSkeletonPower = original.hasSkeletonPower;
         clone.hasSpiderPower = original.hasSpiderPower;
         clone.hasCreeperPower = original.hasCreeperPower;
         clone.hasEndermanPower = original.hasEndermanPower;
      }

      // _syncDirty is not copied; the respawn sync handler above sends the new values to the
      // client.
      event.getEntity().setData(PLAYER_VARIABLES, clone);
   }

   public static class PlayerVariables implements INBTSerializable<CompoundTag> {
      /**
       * Package-private and left out of the NBT, so it is neither saved nor sent; only the server
       * tick handler reads and clears it.
       */
      boolean _syncDirty = false;
      public boolean hasZombiePower = false;
      public boolean hasSkeletonPower = false;
      public boolean hasSpiderPower = false;
      public boolean hasCreeperPower = false;
      public boolean hasEndermanPower = false;

      public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
         CompoundTag nbt = new CompoundTag();
         nbt.putBoolean("hasZombiePower", this.hasZombiePower);
         nbt.putBoolean("hasSkeletonPower", this.hasSkeletonPower);
         nbt.putBoolean("hasSpiderPower", this.hasSpiderPower);
         nbt.putBoolean("hasCreeperPower", this.hasCreeperPower);
         nbt.putBoolean("hasEndermanPower", this.hasEndermanPower);
         return nbt;
      }

      /**
       * A missing key reads as false, so a partial tag loads with those powers off.
       */
      public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
         this.hasZombiePower = nbt.getBoolean("hasZombiePower");
         this.hasSkeletonPower = nbt.getBoolean("hasSkeletonPower");
         this.hasSpiderPower = nbt.getBoolean("hasSpiderPower");
         this.hasCreeperPower = nbt.getBoolean("hasCreeperPower");
         this.hasEndermanPower = nbt.getBoolean("hasEndermanPower");
      }

      /**
       * Call this after changing any flag on the server so the next player tick pushes the whole
       * snapshot; without it the client sees the change only at the next login, respawn or
       * dimension change.
       */
      public void markSyncDirty() {
         this._syncDirty = true;
      }
   }

   public record PlayerVariablesSyncMessage(DeseaseModVariables.PlayerVariables data) implements CustomPacketPayload {
      public static final Type<DeseaseModVariables.PlayerVariablesSyncMessage> TYPE = new Type<>(
         ResourceLocation.fromNamespaceAndPath("desease", "player_variables_sync")
      );
      /**
       * The payload is the same NBT used for saving, so a flag added to serializeNBT and
       * deserializeNBT is also carried over the network.
       */
      public static final StreamCodec<RegistryFriendlyByteBuf, DeseaseModVariables.PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec.of(
         (RegistryFriendlyByteBuf buffer, DeseaseModVariables.PlayerVariablesSyncMessage message) -> buffer.writeNbt(
            message.data.serializeNBT(buffer.registryAccess())
         ),
         (RegistryFriendlyByteBuf buffer) -> {
            // Decoding always fills a new PlayerVariables, so the received object is detached from
            // any player's attachment.
            DeseaseModVariables.PlayerVariablesSyncMessage message = new DeseaseModVariables.PlayerVariablesSyncMessage(
               new DeseaseModVariables.PlayerVariables()
            );
            message.data.deserializeNBT(buffer.registryAccess(), buffer.readNbt());
            return message;
         }
      );

      public Type<DeseaseModVariables.PlayerVariablesSyncMessage> type() {
         return TYPE;
      }

      public static void handleData(DeseaseModVariables.PlayerVariablesSyncMessage message, IPayloadContext context) {
         // Only clientbound packets are applied; a packet handled on the server side is ignored.
         if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null) {
            // The work is queued to the main thread, and the values are copied into the existing
            // client attachment by an NBT round trip rather than by replacing the attachment
            // object.
            context.enqueueWork(
                  () -> context.player()
                     .getData(DeseaseModVariables.PLAYER_VARIABLES)
                     .deserializeNBT(context.player().registryAccess(), message.data.serializeNBT(context.player().registryAccess()))
               )
               .exceptionally(e -> {
                  // If the queued copy throws, the connection is closed with the exception message
                  // as the reason.
                  context.connection().disconnect(Component.literal(e.getMessage()));
                  return null;
               });
         }
      }
   }
}
