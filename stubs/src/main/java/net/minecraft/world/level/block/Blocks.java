// Stand-in for Minecraft 1.21.1's Blocks: the vanilla blocks that the mod's jobs take as input.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
  public static final Block AIR = new Block(Properties.of());
  public static final Block STONE = new Block(Properties.of().isRedstoneConductor(true));
  public static final Block REDSTONE_WIRE = new RedStoneWireBlock(Properties.of());
  public static final Block REDSTONE_BLOCK = new PoweredBlock(Properties.of());
  public static final Block COMPOSTER = new ComposterBlock(Properties.of());
}
