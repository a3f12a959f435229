// Stand-in for Minecraft 1.21.1's RecipeProvider.
package net.minecraft.data.recipes;

import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider implements DataProvider {
  private final PackOutput output;

  /**
   * The registries future is ignored here, unlike the game, which waits on it before building.
   */
  public RecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) { this.output = output; }

  protected abstract void buildRecipes(RecipeOutput output);

  public void run() { buildRecipes((id, recipe) -> DataProvider.saveStable(recipe, output.json("data", "recipe", id))); }

  // The criterion of having the item in the inventory, here the item's id
  protected static ResourceLocation has(ItemLike item) { return BuiltInRegistries.ITEM.getKey(item.asItem()); }

  protected static String getHasName(ItemLike item) { return "has_" + has(item).getPath(); }
}
