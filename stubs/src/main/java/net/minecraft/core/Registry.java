// Stand-in for Minecraft 1.21.1's Registry.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
  private final String name;
  private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
  private final Map<T, ResourceLocation> byValue = new HashMap<>();

  public Registry(String name) { this.name = name; }

  public String getName() { return name; }

  public <V extends T> V register(ResourceLocation id, V value) {
    // Repeated ids overwrite here; the game's registries reject duplicate keys.
    byId.put(id, value);
    byValue.put(value, id);
    return value;
  }

  public T get(ResourceLocation id) { return byId.get(id); }

  public ResourceLocation getKey(T value) { return byValue.get(value); }

  public Set<ResourceLocation> keySet() { return byId.keySet(); }
}
