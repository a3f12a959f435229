// Stand-in for Minecraft 1.21.1's Player.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class Player extends LivingEntity {
  private final Abilities abilities = new Abilities();
  private final ItemStack[] hands = { ItemStack.EMPTY, ItemStack.EMPTY };
  private boolean sneaking;
  public Direction looking = Direction.NORTH;
  public final List<Component> messages = new ArrayList<>();

  public Player(Level level) { super(level, null); }

  public Abilities getAbilities() { return abilities; }

  public ItemStack getItemInHand(InteractionHand hand) { return hands[hand.ordinal()]; }

  public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }

  public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }

  public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }

  public boolean isShiftKeyDown() { return sneaking; }

  public void setShiftKeyDown(boolean sneaking) { this.sneaking = sneaking; }

  /**
   * Does nothing here.
   */
  public void swing(InteractionHand hand) {}

  public void displayClientMessage(Component message, boolean actionBar) { messages.add(message); }

  // A right-click on a block face with the main hand, in the game's order, each step only while the one before passed
  public InteractionResult useItemOn(BlockPos pos, Direction face) {
    ItemStack stack = getMainHandItem();
    BlockHitResult hit = new BlockHitResult(pos, face);
    UseOnContext context = new UseOnContext(this, InteractionHand.MAIN_HAND, hit);
    InteractionResult result = stack.isEmpty() ? InteractionResult.PASS : stack.getItem().onItemUseFirst(stack, context);
    BlockState state = level().getBlockState(pos);
    // The block is asked even while sneaking here; the game skips it when sneaking with an item in
    // either hand, and asks the block's useItemOn first.
    if (result == InteractionResult.PASS) result = state.getBlock().useWithoutItem(state, level(), pos, this, hit);
    if (result == InteractionResult.PASS && !stack.isEmpty()) result = stack.getItem().useOn(context);
    return result;
  }
}
