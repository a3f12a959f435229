// Stand-in for Minecraft 1.21.1's ShapedRecipeBuilder.
package net.minecraft.data.recipes;

import com.google.gson.*;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder extends RecipeBuilder {
  private final JsonArray pattern = new JsonArray();
  private final JsonObject key = new JsonObject();

  private ShapedRecipeBuilder(RecipeCategory category, ItemLike result) { super(category, result, 1); }

  public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result) { return new ShapedRecipeBuilder(category, result); }

  public ShapedRecipeBuilder pattern(String row) {
    // Rows of unequal width are accepted here; the game's builder throws.
    pattern.add(row);
    return this;
  }

  public ShapedRecipeBuilder define(Character symbol, ItemLike item) {
    key.add(symbol.toString(), item(item));
    return this;
  }

  JsonObject json() {
    JsonObject json = new JsonObject();
    json.addProperty("type", "minecraft:crafting_shaped");
    json.add("pattern", pattern);
    json.add("key", key);
    return json;
  }
}
