/*
 * An item type adding no behaviour beyond the base Item.
 */
package net.mcreator.desease.item;

import net.minecraft.world.item.Item;

public class SkeletonRemainsItem extends Item {
}
