// Stand-in for Minecraft 1.21.1's ItemStack.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.level.ItemLike;

@SuppressWarnings("unchecked")
public final class ItemStack {
  public static final ItemStack EMPTY = new ItemStack(null);
  private final Item item;
  private final Map<DataComponentType<?>, Object> components = new HashMap<>();

  public ItemStack(ItemLike item) { this.item = item == null ? null : item.asItem(); }

  public Item getItem() { return item; }

  /**
   * Only a null item counts as empty here; the game also treats air and a zero count as empty.
   */
  public boolean isEmpty() { return item == null; }

  public <T> T get(Supplier<? extends DataComponentType<? extends T>> type) { return (T) components.get(type.get()); }

  public <T> T getOrDefault(Supplier<? extends DataComponentType<? extends T>> type, T fallback) { return (T) components.getOrDefault(type.get(), fallback); }

  public <T> T set(Supplier<? extends DataComponentType<? super T>> type, T value) { return (T) components.put(type.get(), value); }

  public <T> T remove(Supplier<? extends DataComponentType<? extends T>> type) { return (T) components.remove(type.get()); }
}
