// Stand-in for Minecraft 1.21.1's ShapelessRecipeBuilder.
package net.minecraft.data.recipes;

import com.google.gson.*;
import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder extends RecipeBuilder {
  private final JsonArray ingredients = new JsonArray();

  private ShapelessRecipeBuilder(RecipeCategory category, ItemLike result, int count) { super(category, result, count); }

  public static ShapelessRecipeBuilder shapeless(RecipeCategory category, ItemLike result, int count) { return new ShapelessRecipeBuilder(category, result, count); }

  public ShapelessRecipeBuilder requires(ItemLike item) {
    ingredients.add(item(item));
    return this;
  }

  JsonObject json() {
    JsonObject json = new JsonObject();
    json.addProperty("type", "minecraft:crafting_shapeless");
    json.add("ingredients", ingredients);
    return json;
  }
}
