// Stand-in for Minecraft 1.21.1's PackOutput.
package net.minecraft.data;

import java.nio.file.Path;
import net.minecraft.resources.ResourceLocation;

public class PackOutput {
  private final Path root;

  public PackOutput(Path root) { this.root = root; }

  // root/<assets or data>/<namespace>/<kind>/<path>.json
  public Path json(String target, String kind, ResourceLocation id) {
    // The real class does this through PathProvider.json.
    return root.resolve(target).resolve(id.getNamespace()).resolve(kind).resolve(id.getPath() + ".json");
  }
}
