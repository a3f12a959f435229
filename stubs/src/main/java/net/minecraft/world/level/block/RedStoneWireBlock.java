// Stand-in for Minecraft 1.21.1's RedStoneWireBlock: POWER is set directly, no wire network.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class RedStoneWireBlock extends Block {
  public static final IntegerProperty POWER = IntegerProperty.create("power", 0, 15);

  public RedStoneWireBlock(Properties properties) { super(properties); }

  protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(POWER); }

  public int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
    // Ignores wire connections here; the game gives 0 toward sides the wire does not point to.
    return direction == Direction.DOWN ? 0 : state.getValue(POWER);
  }

  public int getDirectSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
    return getSignal(state, level, pos, direction);
  }
}
