// Stand-in for Minecraft 1.21.1's PoweredBlock (the redstone block): 15 to every side.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public class PoweredBlock extends Block {
  public PoweredBlock(Properties properties) { super(properties); }

  /**
   * isSignalSource stays false here, while Minecraft's redstone block returns true.
   */
  public int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 15; }
}
