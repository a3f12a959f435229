// Stand-in for NeoForge 21.1's ModelProvider.
package net.neoforged.neoforge.client.model.generators;

import java.util.*;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class ModelProvider implements DataProvider {
  private final PackOutput output;
  private final String modId, folder;
  private final ExistingFileHelper existingFileHelper;
  private final Map<String, ItemModelBuilder> models = new LinkedHashMap<>();

  public ModelProvider(PackOutput output, String modId, String folder, ExistingFileHelper existingFileHelper) {
    this.output = output;
    this.modId = modId;
    this.folder = folder;
    this.existingFileHelper = existingFileHelper;
  }

  ResourceLocation existing(ResourceLocation id, String kind, String extension) {
    if (!existingFileHelper.exists(id, kind, extension)) throw new IllegalStateException(kind + " " + id + " does not exist");
    return id;
  }

  public ResourceLocation getExistingFile(ResourceLocation model) { return existing(model, "models", ".json"); }

  public ItemModelBuilder withExistingParent(String name, ResourceLocation parent) {
    ItemModelBuilder builder = new ItemModelBuilder(this, getExistingFile(parent));
    // A repeated name replaces the earlier builder in this stub, whereas NeoForge's getBuilder
    // returns the builder already stored for that name.
    models.put(name, builder);
    return builder;
  }

  public ResourceLocation mcLoc(String path) { return ResourceLocation.withDefaultNamespace(path); }

  public ResourceLocation modLoc(String path) { return ResourceLocation.fromNamespaceAndPath(modId, path); }

  protected void registerModels() {}

  public void run() {
    registerModels();
    models.forEach((name, model) -> DataProvider.saveStable(model.json, output.json("assets", "models/" + folder, modLoc(name))));
  }
}
