// Stand-in for Minecraft 1.21.1's Items: the vanilla items that the mod's recipes name.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
  public static final Item SMOOTH_STONE_SLAB = register("smooth_stone_slab");
  public static final Item COMPARATOR = register("comparator");
  public static final Item REDSTONE = register("redstone");
  public static final Item LEVER = register("lever");

  private static Item register(String name) {
    return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties()));
  }
}
