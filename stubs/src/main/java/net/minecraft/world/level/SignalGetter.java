// Stand-in for Minecraft 1.21.1's SignalGetter.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.block.DiodeBlock;
import net.minecraft.world.level.block.state.BlockState;

public interface SignalGetter extends BlockGetter {
  default int getSignal(BlockPos pos, Direction direction) {
    BlockState state = getBlockState(pos);
    int signal = state.getSignal(this, pos, direction);
    if (state.getBlock().shouldCheckWeakPower(state, this, pos, direction)) {
      for (Direction d : Direction.values()) {
        BlockPos from = pos.relative(d);
        BlockState source = getBlockState(from);
        signal = Math.max(signal, source.getBlock().getDirectSignal(source, this, from, d));
      }
    }
    return signal;
  }

  default int getBestNeighborSignal(BlockPos pos) {
    int best = 0;
    for (Direction d : Direction.values()) best = Math.max(best, getSignal(pos.relative(d), d));
    return best;
  }

  default int getControlInputSignal(BlockPos pos, Direction direction, boolean diodesOnly) {
    BlockState state = getBlockState(pos);
    // Any block's signal counts here; the game counts only redstone blocks, wire and signal
    // sources.
    return diodesOnly && !DiodeBlock.isDiode(state) ? 0 : state.getSignal(this, pos, direction);
  }
}
