// Stand-in for Minecraft 1.21.1's Block.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.BlockHitResult;

public class Block extends BlockBehaviour implements ItemLike {
  public static final int UPDATE_CLIENTS = 2;
  public final StateDefinition stateDefinition;
  private BlockState defaultState;

  public Block(Properties properties) {
    super(properties);
    StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
    createBlockStateDefinition(builder);
    stateDefinition = builder.create();
    defaultState = stateDefinition.any();
  }

  protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}

  protected final void registerDefaultState(BlockState state) { defaultState = state; }

  public final BlockState defaultBlockState() { return defaultState; }

  /**
   * A block with no item gives null here; the game returns air.
   */
  public Item asItem() { return Item.BY_BLOCK.get(this); }

  public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState(); }

  public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {}

  public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {}

  public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {}

  public void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {}

  public void onNeighborChange(BlockState state, LevelReader level, BlockPos pos, BlockPos neighbor) {}

  public boolean getWeakChanges(BlockState state, LevelReader level, BlockPos pos) { return false; }

  public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}

  public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) { return InteractionResult.PASS; }

  public boolean triggerEvent(BlockState state, Level level, BlockPos pos, int id, int param) { return false; }

  public boolean isSignalSource(BlockState state) { return false; }

  public int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }

  public int getDirectSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }

  public boolean shouldCheckWeakPower(BlockState state, SignalGetter level, BlockPos pos, Direction side) { return state.isRedstoneConductor(level, pos); }

  public boolean hasAnalogOutputSignal(BlockState state) { return false; }

  public int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos) { return 0; }
}
