// Stand-in for Minecraft 1.21.1's BlockTags: a tag here is its id.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public class BlockTags {
  public static final ResourceLocation MINEABLE_WITH_PICKAXE = ResourceLocation.withDefaultNamespace("mineable/pickaxe");
}
