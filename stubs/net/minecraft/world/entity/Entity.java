// Stand-in for the game.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.attachment.AttachmentType;

public class Entity {
   private LevelAccessor level;
   private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
   private double x, y, z;

   public void setLevel(LevelAccessor level) {
      this.level = level;
   }

   public LevelAccessor level() {
      return this.level;
   }

   public void setPos(double x, double y, double z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   public double getX() {
      return this.x;
   }

   public double getY() {
      return this.y;
   }

   public double getZ() {
      return this.z;
   }

   /**
    * Gives null here; the game's Entity returns its level's registry access.
    */
   public HolderLookup.Provider registryAccess() {
      return null;
   }

   public <T> T getData(Supplier<AttachmentType<T>> type) {
      return (T)this.attachments.computeIfAbsent(type.get(), key -> key.defaultValue().get());
   }

   public <T> void setData(Supplier<AttachmentType<T>> type, T value) {
      this.attachments.put(type.get(), value);
   }
}
