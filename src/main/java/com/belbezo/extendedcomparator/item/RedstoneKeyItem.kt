/*
 * Implements the redstone key, an item with three modes that are stored as an ordinal in a data
 * component on the stack. Sneak-using cycles the mode. In read mode, clicking a block stores its
 * signal strength on the stack. Write mode copies the stored level into a clicked redstone wire,
 * and erase mode clears it. onItemUseFirst runs before the block interaction and handles sneaking
 * and erasing on the server. useOn handles reading and writing. All state changes happen only on
 * the server side.
 */
package com.belbezo.extendedcomparator.item

import com.belbezo.extendedcomparator.component.ModDataComponents
import net.minecraft.network.chat.Component
import net.minecraft.world.InteractionResult
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.TooltipFlag
import net.minecraft.world.item.context.UseOnContext
import net.minecraft.world.level.block.PoweredBlock
import net.minecraft.world.level.block.RedStoneWireBlock

class RedstoneKeyItem(settings: Properties) :
    Item(settings), RedstoneValueItem
{
    // translationKey names the text shown when the mode changes.
    enum class KeyMode(val translationKey: String) {
        READ("message.extendedcomparator.read"),
        WRITE("message.extendedcomparator.write"),
        ERASE("message.extendedcomparator.erase");

        /**
         * Wraps around: ERASE has ordinal 2, so (2 + 1) % 3 = 0 gives READ.
         */
        operator fun next(): KeyMode {
            return entries.get((ordinal + 1) % entries.size)
        }
    }

    // A missing stack or a missing MODE component yields READ. A stored ordinal is used directly
    // as an index, so it must stay within 0..2.
    fun getDefaultedMode(stack: ItemStack?): KeyMode {
        return stack?.get(ModDataComponents.MODE)
            ?.let { KeyMode.entries[it] } ?: KeyMode.READ
    }

    // On the server, sneaking or erase mode is handled here and returns SUCCESS. Other cases, and
    // all cases on the client, fall through to the default result.
    override fun onItemUseFirst(stack: ItemStack, context: UseOnContext): InteractionResult {
       val user = context.player
       val hand = context.hand
       val level = context.level

       if (user != null) {
           // The stack is read again from the player's hand, and the mode and power components are
           // changed on that stack.
           val stack = user.getItemInHand(hand)
           val mode = getDefaultedMode(stack)

           if (user.isShiftKeyDown) {
               if (!level.isClientSide) {
                   // Advances the stored mode one step, then reads it back so the message names
                   // the new mode.
                   stack.set(ModDataComponents.MODE, getDefaultedMode(stack).next().ordinal)

                   user.displayClientMessage(Component.translatable("message.extendedcomparator.key_mode_switched", Component.translatable(
                       getDefaultedMode(stack).translationKey
                   )), false)
                   return InteractionResult.SUCCESS
               }
           } else if (mode == KeyMode.ERASE && !level.isClientSide){
               if (stack.get(ModDataComponents.POWER_LEVEL) != null) {
                   stack.remove(ModDataComponents.POWER_LEVEL)
                   user.displayClientMessage(Component.translatable("message.extendedcomparator.key_can_erase"), false)
               } else {
                   user.displayClientMessage(Component.translatable("message.extendedcomparator.key_cannot_erase"), false)
               }
               return InteractionResult.SUCCESS
           }
       }
        return super.onItemUseFirst(stack, context)
    }

    // Reached when onItemUseFirst did not claim the click. The server changes data here, and the
    // client only signals the result.
    override fun useOn(context: UseOnContext): InteractionResult {
        val user = context.player


        if (user != null && user.isShiftKeyDown) {
            if (!context.level.isClientSide) {
                context.itemInHand.set(ModDataComponents.MODE, getDefaultedMode(context.itemInHand).next().ordinal)
                context.player?.displayClientMessage(Component.translatable("message.extendedcomparator.key_mode_switched", Component.translatable(
                    getDefaultedMode(context.itemInHand).translationKey
                )), false)
            }

            // Returns SUCCESS on the client and CONSUME on the server, for hand-swing feedback.
            return InteractionResult.sidedSuccess(context.level.isClientSide)
        } else {
            val stack = context.itemInHand
            val mode = getDefaultedMode(stack)

            if (!context.level.isClientSide) {
                // Read mode overwrites any level already stored on the key.
                if (mode == KeyMode.READ) {
                    var power = 0
                    val block = context.level.getBlockState(context.clickedPos)

                    // A PoweredBlock reports its signal toward the clicked face. Wire reports its
                    // POWER property, 0..15. Any other block reads as 0.
                    if (block.block is PoweredBlock) {
                        power = block.getSignal(context.level, context.clickedPos, context.clickedFace)
                    } else if (block.block is RedStoneWireBlock) {
                        power = block.getValue(RedStoneWireBlock.POWER)
                    }

                    context.player?.displayClientMessage(Component.translatable("message.extendedcomparator.block_read", power), false)

                    context.itemInHand.set(ModDataComponents.POWER_LEVEL, power)
                    context.player?.swing(context.hand)

                    return InteractionResult.SUCCESS
                } else if (mode == KeyMode.WRITE) {
                    // A key with no stored level writes 0. The value must fit the wire's 0..15
                    // POWER range, which levels taken from read mode do.
                    val level = context.itemInHand.getOrDefault(ModDataComponents.POWER_LEVEL, 0)
                    val block = context.level.getBlockState(context.clickedPos)

                    // Only redstone wire is changed. setBlockAndUpdate notifies neighbours of the
                    // new power.
                    if (block.block is RedStoneWireBlock) {
                        context.level.setBlockAndUpdate(context.clickedPos, block.setValue(
                            RedStoneWireBlock.POWER, level))
                    }
                }
            }
        }

        return super.useOn(context)
    }

    override fun appendHoverText(
        stack: ItemStack, context: TooltipContext,
        tooltipComponents: MutableList<Component>, tooltipFlag: TooltipFlag
    ) {
        var textAdded = false

        // Shows the enum constant's name, such as "READ", rather than its translated text.
        tooltipComponents.add(Component.literal("Mode: " + getDefaultedMode(stack)))

        val level = stack.get(ModDataComponents.POWER_LEVEL)
        if (level != null) {
            tooltipComponents.add(Component.translatable("item.extendedcomparator.redstone_key.tooltip", String.format("%d", level)))
            textAdded = true
        }

        // With no stored level, the same tooltip line shows a translated default in place of the
        // number.
        if (!textAdded) {
            tooltipComponents.add(Component.translatable("item.extendedcomparator.redstone_key.tooltip", Component.translatable("item.extendedcomparator.redstone_key.level_default")))
        }

        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag)
    }

    // A stack without a stored level reports 0.
    override fun getLevel(stack: ItemStack): Int {
        return stack.getOrDefault(ModDataComponents.POWER_LEVEL, 0)
    }

    override fun setLevel(stack: ItemStack, level: Int) {
        stack.set(ModDataComponents.POWER_LEVEL, level)
    }
}
