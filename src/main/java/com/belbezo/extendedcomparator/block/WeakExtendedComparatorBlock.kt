/*
 * Works as the extended comparator, except that its side value comes from the strongest signal
 * reaching each side position, and it creates its own weak block entity. Stored
 * INTERNAL_SIDE_POWER still acts as a floor.
 */
package com.belbezo.extendedcomparator.block

import com.belbezo.extendedcomparator.blockentity.ExtendedWeakComparatorBlockEntity
import net.minecraft.core.BlockPos
import net.minecraft.world.level.SignalGetter
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import kotlin.math.max

class WeakExtendedComparatorBlock(properties: BlockBehaviour.Properties) : ExtendedComparatorBlock(properties) {
    override fun getAlternateSignal(level: SignalGetter, pos: BlockPos, state: BlockState): Int {
        val sideSignal = getMaxInputLevelSidesAsGate(level, pos, state)
        return max(sideSignal, state.getValue(INTERNAL_SIDE_POWER))
    }
    /**
     * Seeds the maximum from the first of getSides, which must return at least one direction,
     * since next() on an empty iterator throws.
     */
    private fun getMaxInputLevelSidesAsGate(level: SignalGetter, pos: BlockPos, state: BlockState): Int {
        val direction = state.getValue(FACING)
        val firstSide = getSides(direction).iterator().next()
        var maxSignal: Int = level.getBestNeighborSignal(pos.relative(firstSide))
        for (side in getSides(direction)) {
            val signal: Int = level.getBestNeighborSignal(pos.relative(side))
            if (maxSignal < signal) {
                maxSignal = signal
            }
        }

        return maxSignal
    }

    /**
     * Swaps in the weak block entity type.
     */
    override fun newBlockEntity(pos: BlockPos, state: BlockState): BlockEntity {
        return ExtendedWeakComparatorBlockEntity(pos, state)
    }
}
