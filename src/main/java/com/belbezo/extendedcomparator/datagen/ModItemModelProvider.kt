/*
 * Generates item model files at data generation time. registerModels emits a flat "item/generated"
 * model for the redstone key. Its single texture layer is the mod texture named after the item's
 * registry path. handheldItem builds the same shape on the vanilla "item/handheld" parent.
 */
package com.belbezo.extendedcomparator.datagen

import com.belbezo.extendedcomparator.item.ModItems
import net.minecraft.data.PackOutput
import net.minecraft.world.item.Item
import net.neoforged.neoforge.client.model.generators.ItemModelBuilder
import net.neoforged.neoforge.client.model.generators.ItemModelProvider
import net.neoforged.neoforge.common.data.ExistingFileHelper
import net.neoforged.neoforge.registries.DeferredItem

class ModItemModelProvider(output: PackOutput, existingFileHelper: ExistingFileHelper) :
    ItemModelProvider(output, "extendedcomparator", existingFileHelper)
{
    override fun registerModels() {
        this.simpleItem(ModItems.redstoneKeyItem)
    }

    fun <T : Item?> handheldItem(item: DeferredItem<T>): ItemModelBuilder {
        return withExistingParent(item.id.path, mcLoc("item/handheld"))
            .texture("layer0", modLoc("item/" + item.id.path))
    }

    /**
     * For an item with path "redstone_key", this writes model "redstone_key" whose layer0 points
     * at the mod's "item/redstone_key" texture.
     */
    fun <T : Item?> simpleItem(item: DeferredItem<T>): ItemModelBuilder {
        return withExistingParent(item.id.path, mcLoc("item/generated"))
            .texture("layer0", modLoc("item/" + item.id.path))
    }
}
