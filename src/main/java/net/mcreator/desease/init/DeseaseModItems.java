/*
 * Creates the item register for the "desease" namespace and adds five remains items to it. Each is
 * a deferred holder whose constructor reference runs only when the register is processed, so the
 * static fields can be referenced before the items exist.
 */
package net.mcreator.desease.init;

import net.mcreator.desease.item.CreeperRemainsItem;
import net.mcreator.desease.item.EndermanRemainsItem;
import net.mcreator.desease.item.SkeletonRemainsItem;
import net.mcreator.desease.item.SpiderRemainsItem;
import net.mcreator.desease.item.ZombieremainsItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DeseaseModItems {
   public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("desease");
   /**
    * The zombie drop is registered under the plain id "remains", and MobdeathProcedure reaches it
    * through this field.
    */
   public static final DeferredItem<Item> REMAINS = REGISTRY.register("remains", ZombieremainsItem::new);
   public static final DeferredItem<Item> SKELETON_REMAINS = REGISTRY.register("skeleton_remains", SkeletonRemainsItem::new);
   public static final DeferredItem<Item> CREEPER_REMAINS = REGISTRY.register("creeper_remains", CreeperRemainsItem::new);
   public static final DeferredItem<Item> SPIDER_REMAINS = REGISTRY.register("spider_remains", SpiderRemainsItem::new);
   public static final DeferredItem<Item> ENDERMAN_REMAINS = REGISTRY.register("enderman_remains", EndermanRemainsItem::new);
}
