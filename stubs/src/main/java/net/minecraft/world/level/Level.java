// Stand-in for Minecraft 1.21.1's Level.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.ticks.*;

public abstract class Level implements LevelReader, SignalGetter {
  /**
   * Fixed at false here, while the game's client-side levels have it true.
   */
  public final boolean isClientSide = false;
  public final RandomSource random = new RandomSource() {};
  public final List<SoundEvent> sounds = new ArrayList<>();
  private final Map<BlockPos, BlockState> states = new HashMap<>();
  private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
  private final List<Entity> entities = new ArrayList<>();
  private final LevelTicks<Block> blockTicks = new LevelTicks<>();
  private final HolderLookup.Provider registries = new HolderLookup.Provider() {};

  public boolean isClientSide() { return isClientSide; }

  public HolderLookup.Provider registryAccess() { return registries; }

  public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

  public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

  public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }

  public boolean setBlock(BlockPos pos, BlockState state, int flags) {
    BlockState old = getBlockState(pos);
    Block block = state.getBlock();
    states.put(pos, state);
    // Here onRemove and onPlace run only when the block itself changes; the game calls them on
    // every state change.
    if (!old.is(block)) {
      old.getBlock().onRemove(old, this, pos, state, false);
      blockEntities.remove(pos);
      if (block instanceof EntityBlock entityBlock) blockEntities.put(pos, entityBlock.newBlockEntity(pos, state));
      block.onPlace(state, this, pos, old, false);
    }
    if ((flags & 1) != 0) updateNeighborsAtExceptFromFacing(pos, block, null);
    if (state.hasAnalogOutputSignal()) updateNeighbourForOutputSignal(pos);
    // Always true here; the game returns false for an unchanged state or a position outside the
    // build height.
    return true;
  }

  public void neighborChanged(BlockPos pos, Block from, BlockPos fromPos) {
    getBlockState(pos).handleNeighborChanged(this, pos, from, fromPos, false);
  }

  public void updateNeighborsAtExceptFromFacing(BlockPos pos, Block from, Direction skip) {
    for (Direction d : Direction.values()) if (d != skip) neighborChanged(pos.relative(d), from, pos);
  }

  private void updateNeighbourForOutputSignal(BlockPos pos) {
    for (Direction d : Direction.values()) {
      BlockPos next = pos.relative(d);
      BlockState state = getBlockState(next);
      state.getBlock().onNeighborChange(state, this, next, pos);
      if (state.isRedstoneConductor(this, next)) {
        BlockPos behind = next.relative(d);
        BlockState weak = getBlockState(behind);
        if (weak.getBlock().getWeakChanges(weak, this, behind)) weak.getBlock().onNeighborChange(weak, this, behind, next);
      }
    }
  }

  public LevelTicks<Block> getBlockTicks() { return blockTicks; }

  public void scheduleTick(BlockPos pos, Block block, int delay) { scheduleTick(pos, block, delay, TickPriority.NORMAL); }

  public void scheduleTick(BlockPos pos, Block block, int delay, TickPriority priority) { blockTicks.schedule(pos, block, delay, priority); }

  public void tick() {
    blockTicks.tick((pos, block) -> {
      BlockState state = getBlockState(pos);
      if (state.is(block)) block.tick(state, (ServerLevel) this, pos, random);
    });
  }

  public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }

  public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

  public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
    return entities.stream().filter(e -> type.isInstance(e) && box.contains(e.blockPosition())).map(type::cast).filter(filter).toList();
  }
}
