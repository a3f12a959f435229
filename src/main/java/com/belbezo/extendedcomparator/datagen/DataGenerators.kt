/*
 * Runs data generation on the mod event bus. When GatherDataEvent fires, it builds the generators
 * for block states, block tags, block loot tables, item models and recipes, and adds each one to
 * the DataGenerator. They all share the pack output, existing-file helper and registry lookup
 * taken from the event. Every provider is added under event.includeServer(), including the
 * client-side model providers.
 */
package com.belbezo.extendedcomparator.datagen

import com.belbezo.extendedcomparator.ExtendedComparatorMod
import net.minecraft.core.HolderLookup
import net.minecraft.data.DataGenerator
import net.minecraft.data.DataProvider
import net.minecraft.data.loot.LootTableProvider
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets
import net.neoforged.bus.api.SubscribeEvent
import net.neoforged.fml.common.EventBusSubscriber
import net.neoforged.neoforge.data.event.GatherDataEvent

@EventBusSubscriber(modid = "extendedcomparator", bus = EventBusSubscriber.Bus.MOD)
object DataGenerators {

    /**
     * When adding a new datagen class, make sure to add it to the [gatherData] method
     */
    @SubscribeEvent
    fun gatherData(event: GatherDataEvent) {
        ExtendedComparatorMod.LOGGER.info("Loading gatherdata")
        val generator: DataGenerator = event.getGenerator()
        val packOutput = generator.getPackOutput()
        val existingFileHelper = event.getExistingFileHelper()
        val lookupProvider = event.getLookupProvider()

        // Block states come first, and the item models added later use ModItemModelProvider
        // separately from the simpleBlockItem calls made inside ModBlockStateProvider.
        gatherDataAdd(generator, event, ModBlockStateProvider(packOutput, existingFileHelper))
        val tagGenerator = ModBlockTagGenerator(packOutput, lookupProvider, existingFileHelper)
        gatherDataAdd(generator, event, tagGenerator)
        // The loot provider gets an empty set of required tables and a single block sub-provider.
        // Its factory receives the registry lookup and asserts it non-null with !!, throwing a
        // NullPointerException if the lookup is null.
        gatherDataAdd(
            generator, event, LootTableProvider(
                packOutput, emptySet(),
                listOf<LootTableProvider.SubProviderEntry>(
                    LootTableProvider.SubProviderEntry(
                        { registries: HolderLookup.Provider? -> ModBlockLootTableProvider(registries!!) },
                        LootContextParamSets.BLOCK
                    )
                ),
                lookupProvider
            )
        )
        gatherDataAdd(generator, event, ModItemModelProvider(packOutput, existingFileHelper))
        gatherDataAdd(generator, event, ModRecipeProvider(packOutput, lookupProvider))
    }

    /**
     * Generic over T so that addProvider keeps the concrete provider type. The run flag is fixed
     * to includeServer for every caller.
     */
    private fun <T : DataProvider> gatherDataAdd(
        generator: DataGenerator,
        event: GatherDataEvent,
        provider: T
    ) {
        generator.addProvider<T>(event.includeServer(), provider)
    }
}
