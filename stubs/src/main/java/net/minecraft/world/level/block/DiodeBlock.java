// Stand-in for Minecraft 1.21.1's DiodeBlock (repeaters and comparators).
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.*;

public abstract class DiodeBlock extends Block {
  public static final BooleanProperty POWERED = BooleanProperty.create("powered");
  /**
   * All six directions here; the real facing is horizontal only.
   */
  public static final EnumProperty<Direction> FACING = EnumProperty.create("facing", Direction.class);

  protected DiodeBlock(Properties properties) { super(properties); }

  public static boolean isDiode(BlockState state) { return state.getBlock() instanceof DiodeBlock; }
}
