// Stand-in for the game.
package net.minecraft.network;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;

public class RegistryFriendlyByteBuf {
   private CompoundTag nbt;

   public HolderLookup.Provider registryAccess() {
      return null;
   }

   /**
    * Keeps the tag object itself; no bytes are written.
    */
   public void writeNbt(CompoundTag nbt) {
      this.nbt = nbt;
   }

   public CompoundTag readNbt() {
      return this.nbt;
   }
}
