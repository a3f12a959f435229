// Stand-in for NeoForge 21.1's BlockTagsProvider.
package net.neoforged.neoforge.common.data;

import com.google.gson.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public abstract class BlockTagsProvider implements DataProvider {
  private final PackOutput output;
  private final CompletableFuture<HolderLookup.Provider> lookupProvider;
  private final Map<ResourceLocation, JsonArray> tags = new LinkedHashMap<>();

  /**
   * The mod id and file helper are ignored, whereas NeoForge uses the helper to check that
   * referenced tags exist.
   */
  public BlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper existingFileHelper) {
    this.output = output;
    this.lookupProvider = lookupProvider;
  }

  protected abstract void addTags(HolderLookup.Provider provider);

  protected TagAppender tag(ResourceLocation tag) { return new TagAppender(tags.computeIfAbsent(tag, t -> new JsonArray())); }

  public void run() {
    addTags(lookupProvider.join());
    tags.forEach((tag, values) -> {
      JsonObject json = new JsonObject();
      json.add("values", values);
      DataProvider.saveStable(json, output.json("data", "tags/block", tag));
    });
  }

  public record TagAppender(JsonArray values) {
    public TagAppender add(Block... blocks) {
      for (Block block : blocks) values.add(BuiltInRegistries.BLOCK.getKey(block).toString());
      return this;
    }
  }
}
