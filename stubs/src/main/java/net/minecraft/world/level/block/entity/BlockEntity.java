// Stand-in for Minecraft 1.21.1's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
  /**
   * Type, position and state are dropped here; the game's block entity stores them.
   */
  public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {}

  protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {}

  protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {}

  public final CompoundTag saveWithoutMetadata(HolderLookup.Provider registries) {
    CompoundTag tag = new CompoundTag();
    saveAdditional(tag, registries);
    return tag;
  }

  public final void loadWithComponents(CompoundTag tag, HolderLookup.Provider registries) { loadAdditional(tag, registries); }

  public boolean triggerEvent(int id, int param) { return false; }
}
