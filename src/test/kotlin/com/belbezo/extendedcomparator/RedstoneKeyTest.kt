/*
 * Tests the redstone key item: its tooltip, cycling its mode by sneak-use, and READ, WRITE and
 * ERASE on wire and on a comparator. key() puts a key in a hand with its mode stored as the
 * KeyMode ordinal and POWER_LEVEL set, null by default. use() right-clicks the top face of
 * world.pos and returns the last chat message the player got, or null if none. Each test holds one
 * key stack, and later clicks act on that same stack, so its stored components carry from step to
 * step.
 */
package com.belbezo.extendedcomparator

import com.belbezo.extendedcomparator.block.ExtendedComparatorBlock.Companion.INTERNAL_SIDE_POWER
import com.belbezo.extendedcomparator.block.ExtendedComparatorBlock.Companion.MODE
import com.belbezo.extendedcomparator.component.ModDataComponents.MODE as KEY_MODE
import com.belbezo.extendedcomparator.component.ModDataComponents.POWER_LEVEL
import com.belbezo.extendedcomparator.item.ModItems
import com.belbezo.extendedcomparator.item.RedstoneKeyItem.KeyMode
import net.minecraft.core.Direction.*
import net.minecraft.network.chat.Component
import net.minecraft.world.InteractionHand
import net.minecraft.world.item.*
import net.minecraft.world.level.block.*
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.block.state.properties.ComparatorMode
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class RedstoneKeyTest {
    private val world = TestWorld()
    private val player = world.player
    private val pos = world.pos

    private fun key(mode: KeyMode, level: Int? = null, hand: InteractionHand = InteractionHand.MAIN_HAND) =
        world.hold(ModItems.redstoneKeyItem, hand).apply { set(KEY_MODE, mode.ordinal); set(POWER_LEVEL, level) }

    private fun use() = player.useItemOn(pos, UP).let { player.messages.lastOrNull()?.string }

    private fun tooltip(key: ItemStack) =
        mutableListOf<Component>().also { key.item.appendHoverText(key, Item.TooltipContext.EMPTY, it, TooltipFlag.NORMAL) }.map { it.string }

    @Test
    fun `sneak-use cycles the mode, READ stores a power level, WRITE sets wire power, ERASE clears it`() {
        val key = world.hold(ModItems.redstoneKeyItem)
        assertEquals(listOf("Mode: READ", "Stored power: none"), tooltip(key))
        player.isShiftKeyDown = true
        // Three sneak-uses go from READ to WRITE to ERASE and back to READ, each reporting the new
        // mode.
        assertEquals(listOf("Key mode: Write", "Key mode: Erase", "Key mode: Read"), List(3) { use() })
        player.isShiftKeyDown = false
        world.set(pos, Blocks.REDSTONE_BLOCK)
        // READ on a redstone block reports 15.
        assertEquals("Power read: 15", use())
        world.wire(pos, 6)
        // Reading wire of power 6 stores 6 in the key, which the tooltip then shows.
        use()
        assertEquals(listOf("Mode: READ", "Stored power: 6"), tooltip(key))

        // The mode is set here through the component, not by sneak-use.
        key.set(KEY_MODE, KeyMode.WRITE.ordinal)
        world.wire(pos, 0)
        use()
        // WRITE puts the stored 6 into wire that had 0.
        assertEquals(6, world.level.getBlockState(pos).getValue(RedStoneWireBlock.POWER))
        key.set(KEY_MODE, KeyMode.ERASE.ordinal)
        assertEquals("Stored power erased", use())
        assertNull(key.get(POWER_LEVEL))
        // A second erase finds POWER_LEVEL null and says there is nothing to erase.
        assertEquals("Nothing stored to erase", use())
    }

    @Test
    fun `on a comparator's side the key reads and writes its stored side power, elsewhere it switches the mode`() {
        fun state(): BlockState = world.level.getBlockState(pos)
        world.wire(pos.relative(SOUTH), 10)
        world.place()
        world.ticks()
        key(KeyMode.READ)
        // A click on the south face, the back, switches the mode to subtract.
        player.useItemOn(pos, SOUTH)
        assertEquals(ComparatorMode.SUBTRACT, state().getValue(MODE))
        key(KeyMode.WRITE, 4)
        // Writing 4 on the east face sets the side power to 4, so subtract gives 10 - 4 = 6.
        player.useItemOn(pos, EAST)
        assertEquals(4, state().getValue(INTERNAL_SIDE_POWER))
        assertEquals(6, world.output())
        val read = key(KeyMode.READ)
        // A READ key used on the top face picks up the comparator's side power, 4.
        use()
        assertEquals(4, read.get(POWER_LEVEL))
        val erase = key(KeyMode.ERASE, 9)
        // ERASE on the west face clears the key's 9 but leaves the comparator's 4.
        player.useItemOn(pos, WEST)
        assertNull(erase.get(POWER_LEVEL))
        assertEquals(4, state().getValue(INTERNAL_SIDE_POWER))
    }

    @Test
    fun `the comparator takes the key from the off hand when the main hand is empty`() {
        world.place()
        world.hold(null)
        // The main hand is emptied first, so only the off hand holds a key.
        key(KeyMode.WRITE, 11, InteractionHand.OFF_HAND)
        use()
        // The key's 11 becomes the comparator's side power.
        assertEquals(11, world.level.getBlockState(pos).getValue(INTERNAL_SIDE_POWER))
    }
}
