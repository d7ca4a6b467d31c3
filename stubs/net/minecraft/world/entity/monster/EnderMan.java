// Stand-in for the game.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Entity;

public class EnderMan extends Entity {
}
