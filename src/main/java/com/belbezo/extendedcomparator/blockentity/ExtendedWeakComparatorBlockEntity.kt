/*
 * Stores the weak comparator's output signal as block-entity data. It uses the same "OutputSignal"
 * key as the regular comparator entity, so both types save and load the value in the same way.
 */
package com.belbezo.extendedcomparator.blockentity

import net.minecraft.core.BlockPos
import net.minecraft.core.HolderLookup
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockState

class ExtendedWeakComparatorBlockEntity(pos: BlockPos, state: BlockState) :
    BlockEntity(ModBlockEntities.extendedWeakComparatorBlockEntity.get(), pos, state), HasOutputSignal {

    /**
     * The type is inferred as Int from the initializer, and the value stays 0 until something
     * assigns it.
     */
    override var outputSignal = 0

    override fun saveAdditional(tag: CompoundTag, registries: HolderLookup.Provider) {
        super.saveAdditional(tag, registries)
        tag.putInt("OutputSignal", this.outputSignal)
    }

    override fun loadAdditional(tag: CompoundTag, registries: HolderLookup.Provider) {
        super.loadAdditional(tag, registries)
        // A missing key yields 0 instead of failing.
        this.outputSignal = tag.getInt("OutputSignal")
    }

}
