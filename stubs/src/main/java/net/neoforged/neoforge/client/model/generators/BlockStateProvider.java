// Stand-in for NeoForge 21.1's BlockStateProvider.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonObject;
import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.*;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class BlockStateProvider implements DataProvider {
  private final PackOutput output;
  private final ModelProvider blockModels;
  private final ItemModelProvider itemModels;
  private final Map<Block, VariantBlockStateBuilder> states = new LinkedHashMap<>();

  public BlockStateProvider(PackOutput output, String modId, ExistingFileHelper existingFileHelper) {
    this.output = output;
    blockModels = new ModelProvider(output, modId, "block", existingFileHelper);
    itemModels = new ItemModelProvider(output, modId, existingFileHelper);
  }

  protected abstract void registerStatesAndModels();

  public ModelProvider models() { return blockModels; }

  public ItemModelProvider itemModels() { return itemModels; }

  public VariantBlockStateBuilder getVariantBuilder(Block block) { return states.computeIfAbsent(block, VariantBlockStateBuilder::new); }

  public void run() {
    registerStatesAndModels();
    states.forEach((block, builder) -> {
      JsonObject json = new JsonObject();
      json.add("variants", builder.variants);
      DataProvider.saveStable(json, output.json("assets", "blockstates", BuiltInRegistries.BLOCK.getKey(block)));
    });
    // Only item models are written after the states; models() is never run by this method, whereas
    // NeoForge's provider also writes the block models.
    itemModels.run();
  }
}
