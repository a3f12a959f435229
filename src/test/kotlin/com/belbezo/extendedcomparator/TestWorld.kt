package com.belbezo.extendedcomparator

import com.belbezo.extendedcomparator.item.ModItems
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction.*
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike
import net.minecraft.world.level.block.*
import net.neoforged.fml.ModLoader

// A world of the stand-in host with the mod loaded, and a player in it.
// A comparator placed at pos looking north faces south: its input is south of it, its output goes north.
class TestWorld {
    val level = ServerLevel()
    val player = Player(level)
    val pos = BlockPos(0, 64, 0)

    init {
        ModLoader.load()
    }

    /**
     * Returns the stack put in the hand, so a test can read the key's components after use.
     */
    fun hold(item: ItemLike?, hand: InteractionHand = InteractionHand.MAIN_HAND) = ItemStack(item).also { player.setItemInHand(hand, it) }

    // Places the item's block at `at` by clicking the top of the block below it
    fun place(at: BlockPos = pos, item: ItemLike = ModItems.comparatorBlockItem) {
        hold(item)
        player.useItemOn(at.relative(DOWN), UP)
    }

    fun set(at: BlockPos, block: Block) = level.setBlockAndUpdate(at, block.defaultBlockState())

    fun wire(at: BlockPos, power: Int) = level.setBlockAndUpdate(at, Blocks.REDSTONE_WIRE.defaultBlockState().setValue(RedStoneWireBlock.POWER, power))

    /**
     * Four ticks cover one comparator's two-tick delay, and let a second comparator fed by it
     * follow.
     */
    fun ticks() = repeat(4) { level.tick() }

    fun output(at: BlockPos = pos) = level.getSignal(at, SOUTH)
}
