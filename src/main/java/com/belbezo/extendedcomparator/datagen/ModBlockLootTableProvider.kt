/*
 * Builds loot tables that make each comparator block drop itself as an item. getKnownBlocks gives
 * the base class every block in the ModBlocks register, and the base class expects a table from
 * generate for each of them.
 */
package com.belbezo.extendedcomparator.datagen

import com.belbezo.extendedcomparator.block.ModBlocks
import net.minecraft.core.HolderLookup
import net.minecraft.data.loot.BlockLootSubProvider
import net.minecraft.world.flag.FeatureFlags
import net.minecraft.world.level.block.Block
import net.neoforged.neoforge.registries.DeferredHolder

class ModBlockLootTableProvider(registries: HolderLookup.Provider) :
    BlockLootSubProvider(emptySet(), FeatureFlags.REGISTRY.allFlags(), registries) {
    override fun generate() {
        this.dropSelf(ModBlocks.comparatorBlock.get())
        this.dropSelf(ModBlocks.weakComparatorBlock.get())
    }

    override fun getKnownBlocks(): Iterable<Block> {
        // Maps each register entry to its block value. The entries are resolved here, so
        // registration must already be done.
        val blocks = ModBlocks.BLOCKS.entries.stream().map(this::knownBlock)
        return Iterable { blocks.iterator() }
    }

    private fun knownBlock(obj: DeferredHolder<*, *>): Block {
        // The cast assumes every entry in the register holds a Block.
        return obj.value() as Block
    }
}
