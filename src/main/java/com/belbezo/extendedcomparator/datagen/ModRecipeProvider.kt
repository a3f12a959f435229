/*
 * Generates the crafting recipes that make and convert the mod's comparator blocks and the
 * redstone key. buildRecipes runs once per data generation pass and saves four recipes into the
 * given output. The recipe book unlocks them when the player holds the vanilla comparator or the
 * mod comparator. Two conversion recipes carry explicit ids so they do not clash with other
 * recipes' default ids.
 */
package com.belbezo.extendedcomparator.datagen

import com.belbezo.extendedcomparator.block.ModBlocks
import com.belbezo.extendedcomparator.item.ModItems
import net.minecraft.core.HolderLookup
import net.minecraft.data.PackOutput
import net.minecraft.data.recipes.RecipeCategory
import net.minecraft.data.recipes.RecipeOutput
import net.minecraft.data.recipes.RecipeProvider
import net.minecraft.data.recipes.ShapedRecipeBuilder
import net.minecraft.data.recipes.ShapelessRecipeBuilder
import net.minecraft.world.item.Items
import net.neoforged.neoforge.common.conditions.IConditionBuilder
import java.util.concurrent.CompletableFuture

class ModRecipeProvider(
    packOutput: PackOutput,
    lookupProvider: CompletableFuture<HolderLookup.Provider>
) : RecipeProvider(packOutput, lookupProvider), IConditionBuilder
{
    override fun buildRecipes(output: RecipeOutput) {
        // Three-row, one-column shape: a smooth stone slab above and below a vanilla comparator
        // gives one mod comparator. It is saved under the default id taken from the result item.
        ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, ModBlocks.comparatorBlock.asItem())
            .pattern("S")
            .pattern("C")
            .pattern("S")
            .define('S', Items.SMOOTH_STONE_SLAB)
            .define('C', Items.COMPARATOR)
            .unlockedBy(getHasName(Items.COMPARATOR), has(Items.COMPARATOR)).save(output);

        // One comparator block crafts into one weak comparator. The recipe below runs the other
        // way, so the two variants swap one for one.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.REDSTONE, ModBlocks.weakComparatorBlock.asItem(), 1)
            .requires(ModBlocks.comparatorBlock)
            .unlockedBy(getHasName(Items.COMPARATOR), has(Items.COMPARATOR))
            .save(output, "weak_comparator_from_comparator")

        // The explicit id is required here, because the shaped recipe above already uses the
        // comparator block's default id, and a repeated id makes the save fail.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.REDSTONE, ModBlocks.comparatorBlock, 1)
            .requires(ModBlocks.weakComparatorBlock)
            .unlockedBy(getHasName(Items.COMPARATOR), has(Items.COMPARATOR))
            .save(output, "comparator_from_weak_comparator")

        // Redstone dust above a lever makes the key. It unlocks once the player holds the mod
        // comparator rather than the vanilla one.
        ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, ModItems.redstoneKeyItem)
            .pattern("D")
            .pattern("L")
            .define('D', Items.REDSTONE)
            .define('L', Items.LEVER)
            .unlockedBy(getHasName(ModBlocks.comparatorBlock.asItem()), has(ModBlocks.comparatorBlock.asItem())).save(output)
    }
}
