// Stand-in for NeoForge 21.1's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
  private final ResourceLocation id;
  private T value;

  DeferredHolder(ResourceLocation id) { this.id = id; }

  @SuppressWarnings("unchecked")
  void bind(Object value) { this.value = (T) value; }

  public ResourceLocation getId() { return id; }

  public T get() {
    // An unbound value throws IllegalStateException in this stub; NeoForge throws
    // NullPointerException.
    if (value == null) throw new IllegalStateException("Trying to access unbound value: " + id);
    return value;
  }

  public T value() { return get(); }
}
