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
        val i = getMaxInputLevelSidesAsGate(level, pos, state)
        val level = state.getValue(INTERNAL_SIDE_POWER)
        val greatesPower = max(i, level)
        return greatesPower
    }
    private fun getMaxInputLevelSidesAsGate(level: SignalGetter, pos: BlockPos, state: BlockState): Int {
        val direction = state.getValue(FACING)
        val left = getSides(direction).iterator().next()
        var j: Int = level.getBestNeighborSignal(pos.relative(left))
        for (side in getSides(direction)) {
            val k: Int = level.getBestNeighborSignal(pos.relative(side))
            if (j < k) {
                j = k
            }
        }

        return j
    }

    override fun newBlockEntity(pos: BlockPos, state: BlockState): BlockEntity {
        return ExtendedWeakComparatorBlockEntity(pos, state)
    }
}
