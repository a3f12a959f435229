// Stand-in for Minecraft 1.21.1's ComposterBlock: the block with analog output, its LEVEL.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class ComposterBlock extends Block {
  public static final IntegerProperty LEVEL = IntegerProperty.create("level", 0, 8);

  public ComposterBlock(Properties properties) { super(properties); }

  protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(LEVEL); }

  public boolean hasAnalogOutputSignal(BlockState state) { return true; }

  public int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos) { return state.getValue(LEVEL); }
}
