// Stand-in for NeoForge 21.1's EventHooks.
package net.neoforged.neoforge.event;

import java.util.EnumSet;
import net.minecraft.core.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

public class EventHooks {
  public static BlockEvent.NeighborNotifyEvent onNeighborNotify(Level level, BlockPos pos, BlockState state, EnumSet<Direction> sides, boolean forceRedstone) {
    // All arguments are ignored; NeoForge builds the event from them.
    return NeoForge.EVENT_BUS.post(new BlockEvent.NeighborNotifyEvent());
  }
}
