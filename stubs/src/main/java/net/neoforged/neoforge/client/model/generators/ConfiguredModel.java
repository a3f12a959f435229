// Stand-in for NeoForge 21.1's ConfiguredModel.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;

public class ConfiguredModel {
  final JsonObject json = new JsonObject();

  public static Builder builder() { return new Builder(); }

  public static class Builder {
    private final ConfiguredModel model = new ConfiguredModel();

    public Builder modelFile(ResourceLocation file) {
      model.json.addProperty("model", file.toString());
      return this;
    }

    /**
     * Any angle is stored, whereas NeoForge rejects rotations that are not multiples of 90.
     */
    public Builder rotationX(int degrees) {
      model.json.addProperty("x", degrees);
      return this;
    }

    public Builder rotationY(int degrees) {
      model.json.addProperty("y", degrees);
      return this;
    }

    public ConfiguredModel[] build() { return new ConfiguredModel[] { model }; }
  }
}
