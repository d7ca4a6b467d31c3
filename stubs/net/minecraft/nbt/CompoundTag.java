// Stand-in for the game.
package net.minecraft.nbt;

import java.util.LinkedHashMap;

/**
 * Holds only booleans; the game's tag holds any tag type.
 */
public class CompoundTag extends LinkedHashMap<String, Boolean> {
   public void putBoolean(String key, boolean value) {
      this.put(key, value);
   }

   public boolean getBoolean(String key) {
      return this.getOrDefault(key, false);
   }
}
