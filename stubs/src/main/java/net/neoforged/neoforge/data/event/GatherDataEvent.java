// Stand-in for NeoForge 21.1's GatherDataEvent.
package net.neoforged.neoforge.data.event;

import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class GatherDataEvent extends Event {
  private final DataGenerator generator;
  private final ExistingFileHelper existingFileHelper = new ExistingFileHelper();
  private final CompletableFuture<HolderLookup.Provider> lookupProvider = CompletableFuture.completedFuture(new HolderLookup.Provider() {});

  public GatherDataEvent(DataGenerator generator) { this.generator = generator; }

  public DataGenerator getGenerator() { return generator; }

  public ExistingFileHelper getExistingFileHelper() { return existingFileHelper; }

  public CompletableFuture<HolderLookup.Provider> getLookupProvider() { return lookupProvider; }

  /**
   * Always true here, whereas NeoForge reports whether server data was requested.
   */
  public boolean includeServer() { return true; }
}
