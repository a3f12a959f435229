// Stand-in for Minecraft 1.21.1's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

@SuppressWarnings("unchecked")
public class BlockState {
  private final Block block;
  private final Map<Property<?>, Comparable<?>> values;

  BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
    this.block = block;
    this.values = values;
  }

  public Block getBlock() { return block; }

  public Map<Property<?>, Comparable<?>> getValues() { return values; }

  public <T extends Comparable<T>> T getValue(Property<T> property) { return (T) values.get(property); }

  public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
    // An undefined property is added here; the game throws.
    Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
    changed.put(property, value);
    return new BlockState(block, changed);
  }

  public <T extends Comparable<T>> BlockState cycle(Property<T> property) {
    List<T> possible = property.getPossibleValues();
    return setValue(property, possible.get((possible.indexOf(getValue(property)) + 1) % possible.size()));
  }

  public boolean is(Block block) { return this.block == block; }

  public int getSignal(BlockGetter level, BlockPos pos, Direction direction) { return block.getSignal(this, level, pos, direction); }

  public boolean hasAnalogOutputSignal() { return block.hasAnalogOutputSignal(this); }

  public int getAnalogOutputSignal(Level level, BlockPos pos) { return block.getAnalogOutputSignal(this, level, pos); }

  /**
   * Reads only the conductor flag, false by default; the game by default treats blocks with a full
   * collision shape as conductors.
   */
  public boolean isRedstoneConductor(BlockGetter level, BlockPos pos) { return ((BlockBehaviour) block).properties.conductor; }

  public void handleNeighborChanged(Level level, BlockPos pos, Block from, BlockPos fromPos, boolean movedByPiston) {
    block.neighborChanged(this, level, pos, from, fromPos, movedByPiston);
  }
}
