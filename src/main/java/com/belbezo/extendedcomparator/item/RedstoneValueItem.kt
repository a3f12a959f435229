/*
 * Gives read and write access to a redstone power level kept on an item stack.
 */
package com.belbezo.extendedcomparator.item

import net.minecraft.world.item.ItemStack

interface RedstoneValueItem {
    fun getLevel(stack: ItemStack): Int
    fun setLevel(stack: ItemStack, level: Int)
}
