// Stand-in for the loader.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
   final String namespace;
   final List<DeferredHolder<?>> entries = new ArrayList<>();

   DeferredRegister(String namespace) {
      this.namespace = namespace;
   }

   /**
    * Ignores the registry name, unlike the game, which ties the register to that registry.
    */
   public static <T> DeferredRegister<T> create(String registry, String namespace) {
      return new DeferredRegister<>(namespace);
   }

   public static Items createItems(String namespace) {
      return new Items(namespace);
   }

   public <I extends T> DeferredHolder<I> register(String name, Supplier<? extends I> factory) {
      return new DeferredHolder<>(this, name, factory);
   }

   public void register(IEventBus bus) {
      bus.addListener(RegisterEvent.class, event -> this.entries.forEach(DeferredHolder::bind));
   }

   public List<DeferredHolder<?>> getEntries() {
      return this.entries;
   }

   public static class Items extends DeferredRegister<Item> {
      Items(String namespace) {
         super(namespace);
      }

      public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> factory) {
         return new DeferredItem<>(this, name, factory);
      }
   }
}
