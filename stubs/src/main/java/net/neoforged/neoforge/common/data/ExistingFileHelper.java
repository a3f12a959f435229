// Stand-in for NeoForge 21.1's ExistingFileHelper: on the classpath under assets/, or minecraft's.
package net.neoforged.neoforge.common.data;

import net.minecraft.resources.ResourceLocation;

public class ExistingFileHelper {
  public boolean exists(ResourceLocation id, String kind, String extension) {
    return id.getNamespace().equals("minecraft")
      || getClass().getClassLoader().getResource("assets/" + id.getNamespace() + "/" + kind + "/" + id.getPath() + extension) != null;
  }
}
