// Stand-in for the game.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class ItemEntity extends Entity {
   private final ItemStack stack;
   public int pickupDelay;

   /**
    * Sets no motion; the game's constructor gives the item a random push.
    */
   public ItemEntity(LevelAccessor level, double x, double y, double z, ItemStack stack) {
      this.setLevel(level);
      this.setPos(x, y, z);
      this.stack = stack;
   }

   public void setPickUpDelay(int ticks) {
      this.pickupDelay = ticks;
   }

   public ItemStack getItem() {
      return this.stack;
   }
}
