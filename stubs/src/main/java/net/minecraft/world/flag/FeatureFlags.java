// Stand-in for Minecraft 1.21.1's FeatureFlags: every feature is on.
package net.minecraft.world.flag;

public class FeatureFlags {
  public static final FeatureFlags REGISTRY = new FeatureFlags();

  public FeatureFlags allFlags() { return this; }
}
