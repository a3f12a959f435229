// Stand-in for Minecraft 1.21.1's BlockItem.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
  private final Block block;

  public BlockItem(Block block, Properties properties) {
    super(properties);
    this.block = block;
    BY_BLOCK.put(block, this);
  }

  public InteractionResult useOn(UseOnContext use) {
    BlockPlaceContext context = new BlockPlaceContext(use);
    BlockState state = block.getStateForPlacement(context);
    // Places without checking for a null state or shrinking the stack, unlike the game.
    context.getLevel().setBlock(context.getClickedPos(), state, 11);
    block.setPlacedBy(context.getLevel(), context.getClickedPos(), state, context.getPlayer(), context.getItemInHand());
    return InteractionResult.sidedSuccess(context.getLevel().isClientSide);
  }
}
