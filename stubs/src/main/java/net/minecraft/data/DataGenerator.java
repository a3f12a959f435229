// Stand-in for Minecraft 1.21.1's DataGenerator.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.*;

public class DataGenerator {
  private final PackOutput output;
  private final List<DataProvider> providers = new ArrayList<>();

  public DataGenerator(Path root) { output = new PackOutput(root); }

  public PackOutput getPackOutput() { return output; }

  public <T extends DataProvider> T addProvider(boolean run, T provider) {
    if (run) providers.add(provider);
    return provider;
  }

  /**
   * No hash cache here, unlike the real generator.
   */
  public void run() { providers.forEach(DataProvider::run); }
}
