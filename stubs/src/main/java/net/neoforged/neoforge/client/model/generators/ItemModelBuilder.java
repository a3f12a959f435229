// Stand-in for NeoForge 21.1's ItemModelBuilder.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;

public class ItemModelBuilder {
  private final ModelProvider provider;
  final JsonObject json = new JsonObject();
  private final JsonObject textures = new JsonObject();

  ItemModelBuilder(ModelProvider provider, ResourceLocation parent) {
    this.provider = provider;
    json.addProperty("parent", parent.toString());
  }

  /**
   * A missing texture throws IllegalStateException in this stub, where NeoForge throws
   * IllegalArgumentException.
   */
  public ItemModelBuilder texture(String key, ResourceLocation texture) {
    textures.addProperty(key, provider.existing(texture, "textures", ".png").toString());
    json.add("textures", textures);
    return this;
  }
}
