// Stand-in for Minecraft 1.21.1's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
  public static final SoundEvent COMPARATOR_CLICK = new SoundEvent(ResourceLocation.withDefaultNamespace("block.comparator.click"));
}
