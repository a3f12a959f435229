/*
 * Registers the redstone key and one block item for each comparator block in a deferred item
 * register under the extendedcomparator namespace. The block item factories call get on the
 * ModBlocks handles, so they depend on blocks being registered first, which NeoForge does before
 * items. Calling register with the mod event bus is what creates the entries.
 */
package com.belbezo.extendedcomparator.item

import com.belbezo.extendedcomparator.block.ModBlocks
import net.minecraft.world.item.BlockItem
import net.minecraft.world.item.Item
import net.neoforged.bus.api.IEventBus
import net.neoforged.neoforge.registries.DeferredItem
import net.neoforged.neoforge.registries.DeferredRegister

object ModItems {
    val ITEMS: DeferredRegister.Items = DeferredRegister.createItems("extendedcomparator")

    val redstoneKeyItem: DeferredItem<RedstoneKeyItem> =
        ITEMS.register("redstone_key") { -> RedstoneKeyItem(Item.Properties()) }

    // The blocks as items, for placing them, the recipes, the loot tables and the creative tab
    val comparatorBlockItem: DeferredItem<BlockItem> =
        ITEMS.register("comparator_block") { -> BlockItem(ModBlocks.comparatorBlock.get(), Item.Properties()) }

    val weakComparatorBlockItem: DeferredItem<BlockItem> =
        ITEMS.register("weak_comparator_block") { -> BlockItem(ModBlocks.weakComparatorBlock.get(), Item.Properties()) }

    fun register(eventBus: IEventBus) {
        ITEMS.register(eventBus)
    }
}
