// Stand-in for Minecraft 1.21.1's RecipeBuilder.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeBuilder {
  private final RecipeCategory category;
  private final ItemLike result;
  private final int count;
  private final List<String> criteria = new ArrayList<>();

  RecipeBuilder(RecipeCategory category, ItemLike result, int count) {
    this.category = category;
    this.result = result;
    this.count = count;
  }

  abstract JsonObject json();

  static JsonObject item(ItemLike item) {
    JsonObject json = new JsonObject();
    json.addProperty("item", BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
    return json;
  }

  public RecipeBuilder unlockedBy(String name, ResourceLocation criterion) {
    // Only the name is kept here, so no unlock advancement is written as the game would.
    criteria.add(name);
    return this;
  }

  public void save(RecipeOutput output) { save(output, BuiltInRegistries.ITEM.getKey(result.asItem())); }

  public void save(RecipeOutput output, String id) { save(output, ResourceLocation.parse(id)); }

  private void save(RecipeOutput output, ResourceLocation id) {
    if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
    JsonObject json = json();
    json.addProperty("category", category.name().toLowerCase());
    JsonObject resultJson = new JsonObject();
    resultJson.addProperty("count", count);
    resultJson.addProperty("id", BuiltInRegistries.ITEM.getKey(result.asItem()).toString());
    json.add("result", resultJson);
    output.accept(id, json);
  }
}
