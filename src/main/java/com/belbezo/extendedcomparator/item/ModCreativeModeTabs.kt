/*
 * Declares the mod's creative inventory tab and hooks it into the game's registry. The tab is only
 * queued on the deferred register, so register must be called with the mod event bus during
 * startup, or the tab never appears. Its icon and contents are built lazily from the block and
 * item holders, so they are read only after those are registered.
 */
package com.belbezo.extendedcomparator.item

import com.belbezo.extendedcomparator.block.ModBlocks
import net.minecraft.core.registries.Registries
import net.minecraft.network.chat.Component
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.ItemStack
import net.neoforged.bus.api.IEventBus
import net.neoforged.neoforge.registries.DeferredHolder
import net.neoforged.neoforge.registries.DeferredRegister

object ModCreativeModeTabs
{
    // Every tab the mod declares is queued here under the mod's namespace until the register is
    // attached to an event bus.
    val CREATIVE_MODE_TABS: DeferredRegister<CreativeModeTab> =
        DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "extendedcomparator")

    // The title comes from a translation key. The listed entries set the order of the two
    // comparator variants and then the key in the tab.
    val MY_TAB: DeferredHolder<CreativeModeTab, CreativeModeTab> = CREATIVE_MODE_TABS.register(
        "item_group"
    ) { ->
        CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.extendedcomparator"))
            .icon { ItemStack(ModBlocks.comparatorBlock.asItem()) }
            .displayItems { parameters: CreativeModeTab.ItemDisplayParameters, output: CreativeModeTab.Output ->
                output.accept(ModBlocks.comparatorBlock)
                output.accept(ModBlocks.weakComparatorBlock)

                output.accept(ModItems.redstoneKeyItem)
            }.build()
    }

    // This must run once, during mod construction, so the queued tab is registered before the
    // registry freezes.
    fun register(eventBus: IEventBus) {
        CREATIVE_MODE_TABS.register(eventBus)
    }
}
