/*
 * Generates block tags in the mod's namespace. It puts both comparator blocks into the
 * pickaxe-mineable tag so pickaxes are treated as the proper tool for them. The blocks are named
 * directly, so the provider argument of addTags is not used.
 */
package com.belbezo.extendedcomparator.datagen

import com.belbezo.extendedcomparator.block.ModBlocks
import net.minecraft.core.HolderLookup
import net.minecraft.data.PackOutput
import net.minecraft.tags.BlockTags
import net.neoforged.neoforge.common.data.BlockTagsProvider
import net.neoforged.neoforge.common.data.ExistingFileHelper
import java.util.concurrent.CompletableFuture

class ModBlockTagGenerator(
    output: PackOutput,
    lookupProvider: CompletableFuture<HolderLookup.Provider?>,
    existingFileHelper: ExistingFileHelper
) : BlockTagsProvider(
    output,
    lookupProvider,
    "extendedcomparator",
    existingFileHelper
) {
    override fun addTags(provider: HolderLookup.Provider) {
        // Adds both blocks in one call. Appending to this tag keeps any other entries it already
        // has.
        tag(BlockTags.MINEABLE_WITH_PICKAXE)
            .add(ModBlocks.comparatorBlock.get(), ModBlocks.weakComparatorBlock.get() )
    }
}
