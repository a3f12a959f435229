// Stand-in for Minecraft 1.21.1's BlockStateProperties.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
  public static final EnumProperty<ComparatorMode> MODE_COMPARATOR = EnumProperty.create("mode", ComparatorMode.class);
}
