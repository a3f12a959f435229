/*
 * Sets up a deferred block register under the extendedcomparator namespace with two comparator
 * blocks, built from default properties. Calling register with the mod event bus creates them and
 * lets their DeferredBlock handles resolve.
 */
package com.belbezo.extendedcomparator.block

import net.minecraft.world.level.block.state.BlockBehaviour
import net.neoforged.bus.api.IEventBus
import net.neoforged.neoforge.registries.DeferredBlock
import net.neoforged.neoforge.registries.DeferredRegister

object ModBlocks {
    val BLOCKS: DeferredRegister.Blocks = DeferredRegister.createBlocks("extendedcomparator")

    val comparatorBlock: DeferredBlock<ExtendedComparatorBlock> =
        BLOCKS.register("comparator_block") { -> ExtendedComparatorBlock(BlockBehaviour.Properties.of()) }

    val weakComparatorBlock: DeferredBlock<WeakExtendedComparatorBlock> =
        BLOCKS.register("weak_comparator_block") { -> WeakExtendedComparatorBlock(BlockBehaviour.Properties.of()) }

    fun register(eventBus: IEventBus) {
        BLOCKS.register(eventBus)
    }
}
