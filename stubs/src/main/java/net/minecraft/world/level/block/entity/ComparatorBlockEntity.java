// Stand-in for Minecraft 1.21.1's ComparatorBlockEntity (the vanilla comparator's, never placed here).
package net.minecraft.world.level.block.entity;

public abstract class ComparatorBlockEntity extends BlockEntity {
  private ComparatorBlockEntity() { super(null, null, null); }

  public int getOutputSignal() { return 0; }
}
