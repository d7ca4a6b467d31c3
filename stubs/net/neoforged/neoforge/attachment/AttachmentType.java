// Stand-in for the loader.
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;

import net.neoforged.neoforge.common.util.INBTSerializable;

public record AttachmentType<T>(Supplier<T> defaultValue) {
   /**
    * Returns the type itself, so build does nothing; the game returns a builder.
    */
   public static <S extends INBTSerializable<?>> AttachmentType<S> serializable(Supplier<S> defaultValue) {
      return new AttachmentType<>(defaultValue);
   }

   public AttachmentType<T> build() {
      return this;
   }
}
