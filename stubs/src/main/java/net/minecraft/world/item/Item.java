// Stand-in for Minecraft 1.21.1's Item.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
  public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

  /**
   * Properties are ignored here, so stack size and other settings have no effect.
   */
  public Item(Properties properties) {}

  public Item asItem() { return this; }

  public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context) { return InteractionResult.PASS; }

  public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

  public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {}

  public static class Properties {}

  public interface TooltipContext {
    TooltipContext EMPTY = new TooltipContext() {};
  }
}
