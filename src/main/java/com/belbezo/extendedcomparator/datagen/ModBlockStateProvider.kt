/*
 * Writes blockstate files for both comparator blocks, plus a plain item model for each. Each
 * state, ignoring POWERED and INTERNAL_SIDE_POWER, gets the off model in COMPARE mode and the on
 * model otherwise, rotated to match FACING. Horizontal facings turn about Y with north as 0
 * degrees, while up and down tilt about X. Both model files must already exist, because they are
 * looked up with getExistingFile.
 */
package com.belbezo.extendedcomparator.datagen

import com.belbezo.extendedcomparator.block.AbstractGateBlock
import com.belbezo.extendedcomparator.block.ExtendedComparatorBlock
import com.belbezo.extendedcomparator.block.ModBlocks
import net.minecraft.core.Direction
import net.minecraft.data.PackOutput
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.block.state.properties.ComparatorMode
import net.neoforged.neoforge.client.model.generators.BlockStateProvider
import net.neoforged.neoforge.client.model.generators.ConfiguredModel
import net.neoforged.neoforge.client.model.generators.VariantBlockStateBuilder
import net.neoforged.neoforge.common.data.ExistingFileHelper

class ModBlockStateProvider(output: PackOutput, fileHelper: ExistingFileHelper) :
    BlockStateProvider(output, "extendedcomparator", fileHelper) {

    /**
     * Gives the clockwise Y rotation from north in degrees, for example EAST gives 90 and WEST
     * gives 270. UP and DOWN throw, so callers must check the axis first, as
     * createGatePropertyHandler does.
     */
    fun Direction.rotation(): Int {
        return when (this) {
            Direction.DOWN, Direction.UP -> throw IllegalArgumentException()
            Direction.NORTH -> 0
            Direction.SOUTH -> 180
            Direction.EAST -> 90
            Direction.WEST -> 270
        }
    }

    private fun blockResourceLocation(name: String): ResourceLocation {
        return ResourceLocation.fromNamespaceAndPath("extendedcomparator", name)
    }

    /**
     * forAllStatesExcept produces one variant for each combination of the remaining properties.
     * The excluded power properties are left out of the variant keys, so a change in power alone
     * reuses the same model.
     */
    private fun createGate(block: Block, model_off: ResourceLocation, model_on: ResourceLocation): VariantBlockStateBuilder {
        return getVariantBuilder(block)
            .forAllStatesExcept({ given ->
                createGatePropertyHandler(
                    model_off,
                    model_on,
                    given
                )
            }, AbstractGateBlock.POWERED, ExtendedComparatorBlock.INTERNAL_SIDE_POWER)
    }

    override fun registerStatesAndModels() {
        createGate(ModBlocks.comparatorBlock.get(),
            blockResourceLocation("block/comparator_block"),
            blockResourceLocation("block/comparator_block_on"))
        // Makes the block's item reuse the block model as its own item model.
        itemModels().simpleBlockItem(ModBlocks.comparatorBlock.get())
        createGate(ModBlocks.weakComparatorBlock.get(),
            blockResourceLocation("block/weak_comparator_block"),
            blockResourceLocation("block/weak_comparator_block_on"))
        itemModels().simpleBlockItem(ModBlocks.weakComparatorBlock.get())
    }

    /**
     * Builds the single model entry for one state, choosing the model by mode and the rotation by
     * facing.
     */
    private fun createGatePropertyHandler(model_off: ResourceLocation, model_on: ResourceLocation, state: BlockState): Array<ConfiguredModel> {
        val mode = state.getValue(ExtendedComparatorBlock.MODE)
        val facing = state.getValue(AbstractGateBlock.FACING)
        // The choice depends on comparator mode, not power: COMPARE selects model_off, and any
        // other mode selects model_on.
        val model = if (mode === ComparatorMode.COMPARE) model_off else model_on
        val builder = ConfiguredModel.builder().modelFile(models().getExistingFile(model))
        // Only the horizontal branch calls rotation(), so its throw is never reached. UP gives an
        // X rotation of 270 and DOWN gives 90.
        if (!facing.axis.isVertical) {
            builder.rotationY(facing.rotation())
        } else if (facing === Direction.UP) {
            builder.rotationX(270)
        } else if (facing === Direction.DOWN) {
            builder.rotationX(90)
        }
        return builder.build()
    }
}
