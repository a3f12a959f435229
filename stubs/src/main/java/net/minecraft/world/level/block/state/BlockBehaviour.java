// Stand-in for Minecraft 1.21.1's BlockBehaviour: its Properties say whether the block conducts redstone.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
  final Properties properties;

  protected BlockBehaviour(Properties properties) { this.properties = properties; }

  public static class Properties {
    boolean conductor;

    public static Properties of() { return new Properties(); }

    public Properties isRedstoneConductor(boolean conductor) {
      this.conductor = conductor;
      return this;
    }
  }
}
