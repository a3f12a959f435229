// Stand-in for Minecraft 1.21.1's BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext extends UseOnContext {
  public BlockPlaceContext(UseOnContext use) {
    // Always offsets; the game keeps replaceable clicked blocks.
    super(use.getPlayer(), use.getHand(), new BlockHitResult(use.getClickedPos().relative(use.getClickedFace()), use.getClickedFace()));
  }

  public Direction getNearestLookingDirection() { return getPlayer().looking; }
}
