// Stand-in for NeoForge 21.1's BlockEvent.
package net.neoforged.neoforge.event.level;

import net.neoforged.bus.api.*;

public class BlockEvent extends Event {
  public static class NeighborNotifyEvent extends BlockEvent implements ICancellableEvent {}
}
