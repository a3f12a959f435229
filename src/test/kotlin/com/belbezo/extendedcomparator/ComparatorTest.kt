/*
 * Checks the mod's comparator blocks inside a TestWorld. Each test lays redstone wire or blocks
 * around world.pos, places a comparator with the player's item, runs level ticks, then reads the
 * signal with output(). A comparator placed while the player looks north faces south, so `back` is
 * its input side and `east` one of its sides. JUnit builds a fresh instance, and so a fresh world,
 * for every test, so no state carries from one test to the next.
 */
package com.belbezo.extendedcomparator

import com.belbezo.extendedcomparator.block.*
import com.belbezo.extendedcomparator.blockentity.*
import com.belbezo.extendedcomparator.item.ModItems
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.core.Direction.*
import net.minecraft.sounds.SoundEvents
import net.minecraft.world.entity.decoration.ItemFrame
import net.minecraft.world.item.*
import net.minecraft.world.level.block.*
import net.minecraft.world.level.block.state.properties.ComparatorMode
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class ComparatorTest {
    private val world = TestWorld()
    private val level = world.level
    private val pos = world.pos
    private val back = pos.relative(SOUTH)
    private val east = pos.relative(EAST)

    @Test
    fun `placed with a live input it faces away from the placer and turns on after its delay`() {
        // Wire of power 9 behind the spot is the input the comparator finds once it is placed.
        world.wire(back, 9)
        world.place()
        assertEquals(SOUTH, level.getBlockState(pos).getValue(AbstractGateBlock.FACING))
        assertTrue(level.getBlockEntity(pos) is ExtendedComparatorBlockEntity)
        // Right after placing, the output is still 0: the new value waits for ticks, and two ticks
        // are enough here.
        assertEquals(0, world.output())
        level.tick()
        level.tick()
        assertEquals(9, world.output())
        // Summed over all six directions the signal is still 9, so only one direction gives out
        // power.
        assertEquals(9, Direction.entries.sumOf { level.getSignal(pos, it) })
    }

    @Test
    fun `it faces away from the placer in all six directions and reads its input from behind`() {
        // Each direction gets its own spot 10 blocks apart on x, so one case's redstone block
        // never touches another's comparator.
        Direction.entries.forEachIndexed { i, looking ->
            val at = BlockPos(10 * i, 64, 0)
            world.set(at.relative(looking.opposite), Blocks.REDSTONE_BLOCK)
            world.player.looking = looking
            world.place(at)
            world.ticks()
            assertEquals(looking.opposite, level.getBlockState(at).getValue(AbstractGateBlock.FACING))
            // The looking direction in the message names the case that failed.
            assertEquals(15, level.getSignal(at, looking.opposite), "$looking")
        }
    }

    @Test
    fun `compare mode passes the back input unless a side is higher, and the block in front follows`() {
        // The second comparator, one block north, has the first one as its back block, so it takes
        // the first one's output as input.
        val front = pos.relative(NORTH)
        world.wire(back, 12)
        world.place()
        world.place(front)
        world.wire(east, 5)
        world.ticks()
        // A side of 5 is not above the back's 12, so both comparators pass 12.
        assertEquals(listOf(12, 12), listOf(world.output(), world.output(front)))
        world.wire(east, 13)
        world.ticks()
        // A side of 13 beats 12, so the first drops to 0 and the one fed from it drops too.
        assertEquals(listOf(0, 0), listOf(world.output(), world.output(front)))
    }

    @Test
    fun `right-clicking switches compare and subtract with a click, and the output follows at once`() {
        world.wire(back, 12)
        world.wire(east, 5)
        world.place()
        world.ticks()
        // With nothing in hand, a click on the block toggles its mode.
        world.hold(null)
        world.player.useItemOn(pos, UP)
        assertEquals(ComparatorMode.SUBTRACT, level.getBlockState(pos).getValue(ExtendedComparatorBlock.MODE))
        assertEquals(listOf(SoundEvents.COMPARATOR_CLICK), level.sounds)
        // Subtract gives back minus side, 12 - 5 = 7, already without running ticks.
        assertEquals(7, world.output())
        world.player.useItemOn(pos, UP)
        // The second click returns to compare, where 5 is below 12, so 12 passes.
        assertEquals(12, world.output())
        // Without build rights the click changes nothing and the output stays 12.
        world.player.abilities.mayBuild = false
        world.player.useItemOn(pos, UP)
        assertEquals(12, world.output())
    }

    @Test
    fun `through a conductor it reads the analog block or the item frame behind it`() {
        // Stone at the back conducts; the composter one block further is what gets read, its LEVEL
        // 5 becoming the signal.
        val behind = back.relative(SOUTH)
        world.set(back, Blocks.STONE)
        level.setBlockAndUpdate(behind, Blocks.COMPOSTER.defaultBlockState().setValue(ComposterBlock.LEVEL, 5))
        world.place()
        world.ticks()
        assertEquals(5, world.output())
        // Raising the composter to 7 shows the reading follows the block after ticks.
        level.setBlockAndUpdate(behind, Blocks.COMPOSTER.defaultBlockState().setValue(ComposterBlock.LEVEL, 7))
        world.ticks()
        assertEquals(7, world.output())

        // A second comparator at x 10 reads an item frame two blocks behind it, through stone.
        val other = BlockPos(10, 64, 0)
        world.set(other.relative(SOUTH), Blocks.STONE)
        val frame = ItemFrame(level, other.relative(SOUTH).relative(SOUTH), SOUTH)
        level.addFreshEntity(frame.apply { item = ItemStack(Items.REDSTONE); rotation = 3 })
        world.place(other)
        world.ticks()
        // The frame holds redstone at rotation 3, so its output is 3 + 1 = 4.
        assertEquals(4, world.output(other))
    }

    @Test
    fun `the weak comparator takes as side input what powers the blocks at its sides`() {
        world.wire(back, 12)
        // The redstone block sits two blocks east, next to the side block rather than next to the
        // comparator.
        world.set(east.relative(EAST), Blocks.REDSTONE_BLOCK)
        world.place(pos, ModItems.weakComparatorBlockItem)
        world.ticks()
        assertTrue(level.getBlockEntity(pos) is ExtendedWeakComparatorBlockEntity)
        // The weak comparator counts that 15 as side input; 15 is above the back's 12, so it
        // outputs 0.
        assertEquals(0, world.output())
        world.place()
        world.ticks()
        // A regular comparator placed at the same spot gives 12, so it does not take that power as
        // side input.
        assertEquals(12, world.output())
    }

    @Test
    fun `the block entity keeps its output signal through save and load`() {
        world.wire(back, 9)
        world.place()
        world.ticks()
        // The saved tag is loaded into a new entity built at the same position and state, so only
        // the tag can carry the 9.
        val tag = level.getBlockEntity(pos)!!.saveWithoutMetadata(level.registryAccess())
        val loaded = ExtendedComparatorBlockEntity(pos, level.getBlockState(pos))
        loaded.loadWithComponents(tag, level.registryAccess())
        assertEquals(9, loaded.outputSignal)
    }
}
