// Stand-in for Minecraft 1.21.1's ItemFrame: its analog output is 0 when empty, else its rotation (0-7) plus one.
package net.minecraft.world.entity.decoration;

import net.minecraft.core.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemFrame extends Entity {
  private final Direction direction;
  public ItemStack item = ItemStack.EMPTY;
  public int rotation;

  public ItemFrame(Level level, BlockPos pos, Direction direction) {
    super(level, pos);
    this.direction = direction;
  }

  public Direction getDirection() { return direction; }

  public int getAnalogOutput() { return item.isEmpty() ? 0 : rotation % 8 + 1; }
}
