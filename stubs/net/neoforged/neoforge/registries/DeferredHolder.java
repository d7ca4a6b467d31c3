// Stand-in for the loader.
package net.neoforged.neoforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<T> implements Supplier<T> {
   private final ResourceLocation id;
   private final Supplier<? extends T> factory;
   private T value;

   DeferredHolder(DeferredRegister<?> register, String name, Supplier<? extends T> factory) {
      this.id = ResourceLocation.fromNamespaceAndPath(register.namespace, name);
      this.factory = factory;
      register.entries.add(this);
   }

   /**
    * Creates the value from the factory; the game looks it up in the registry.
    */
   void bind() {
      this.value = this.factory.get();
   }

   public T get() {
      return Objects.requireNonNull(this.value, () -> "Trying to access unbound value: " + this.id);
   }

   public ResourceLocation getId() {
      return this.id;
   }
}
