// Stand-in for Minecraft 1.21.1's BlockLootSubProvider.
package net.minecraft.data.loot;

import com.google.gson.*;
import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public abstract class BlockLootSubProvider {
  private final Map<Block, JsonObject> tables = new HashMap<>();

  /**
   * All three arguments are ignored here.
   */
  protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlags enabledFeatures, HolderLookup.Provider registries) {}

  protected abstract void generate();

  protected abstract Iterable<Block> getKnownBlocks();

  protected void dropSelf(Block block) {
    String item = BuiltInRegistries.ITEM.getKey(block.asItem()).toString();
    // The pool here lacks the survives_explosion condition that the game's dropSelf adds.
    tables.put(block, JsonParser.parseString("{\"pools\":[{\"rolls\":1,\"entries\":[{\"type\":\"minecraft:item\",\"name\":\"" + item + "\"}]}]}").getAsJsonObject());
  }

  public void generate(BiConsumer<ResourceLocation, JsonObject> output) {
    generate();
    for (Block block : getKnownBlocks()) {
      ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
      JsonObject table = tables.get(block);
      if (table == null) throw new IllegalStateException("Missing loot table for " + id);
      output.accept(ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "blocks/" + id.getPath()), table);
    }
  }
}
