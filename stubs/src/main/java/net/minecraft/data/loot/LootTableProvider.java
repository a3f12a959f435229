// Stand-in for Minecraft 1.21.1's LootTableProvider.
package net.minecraft.data.loot;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;

public class LootTableProvider implements DataProvider {
  private final PackOutput output;
  private final List<SubProviderEntry> subProviders;
  private final CompletableFuture<HolderLookup.Provider> registries;

  /**
   * requiredTables is ignored here; the game reports each named table that was not generated.
   */
  public LootTableProvider(PackOutput output, Set<ResourceLocation> requiredTables, List<SubProviderEntry> subProviders, CompletableFuture<HolderLookup.Provider> registries) {
    this.output = output;
    this.subProviders = subProviders;
    this.registries = registries;
  }

  public void run() {
    for (SubProviderEntry entry : subProviders)
      entry.provider().apply(registries.join()).generate((id, table) -> {
        table.addProperty("type", entry.paramSet());
        DataProvider.saveStable(table, output.json("data", "loot_table", id));
      });
  }

  public record SubProviderEntry(Function<HolderLookup.Provider, ? extends BlockLootSubProvider> provider, String paramSet) {}
}
