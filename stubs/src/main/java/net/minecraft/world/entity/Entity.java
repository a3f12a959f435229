// Stand-in for Minecraft 1.21.1's Entity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class Entity {
  private final Level level;
  /**
   * Fixed block position here; real entities can move.
   */
  private final BlockPos pos;

  public Entity(Level level, BlockPos pos) {
    this.level = level;
    this.pos = pos;
  }

  public Level level() { return level; }

  public BlockPos blockPosition() { return pos; }
}
