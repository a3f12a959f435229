package com.belbezo.extendedcomparator

import com.mojang.logging.LogUtils
import com.belbezo.extendedcomparator.block.ModBlocks
import com.belbezo.extendedcomparator.blockentity.ModBlockEntities
import com.belbezo.extendedcomparator.component.ModDataComponents
import com.belbezo.extendedcomparator.item.ModCreativeModeTabs
import com.belbezo.extendedcomparator.item.ModItems
import net.neoforged.api.distmarker.Dist
import net.neoforged.bus.api.IEventBus
import net.neoforged.bus.api.SubscribeEvent
import net.neoforged.fml.ModContainer
import net.neoforged.fml.common.EventBusSubscriber
import net.neoforged.fml.common.Mod
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent
import net.neoforged.neoforge.common.NeoForge
import net.neoforged.neoforge.event.server.ServerStartingEvent
import org.slf4j.Logger

/**
 * MODID here is the same constant the registries and the client subscriber below use, so
 * everything registers under one namespace.
 */
@Mod(ExtendedComparatorMod.MODID)
class ExtendedComparatorMod(modEventBus: IEventBus, modContainer: ModContainer) {

    // The constructor for the mod class is the first code that is run when your mod is loaded.
    // FML will recognize some parameter types like IEventBus or ModContainer and pass them in automatically.
    init {

        // Register the commonSetup method for modloading
        modEventBus.addListener(::commonSetup)

        // Register the blocks on the mod event bus
        ModBlocks.register(modEventBus)
        // Register the items on the mod event bus
        ModItems.register(modEventBus)
        // Register the data components on the mod event bus
        ModDataComponents.register(modEventBus)
        // Register the creative tabs on the mod event bus
        ModCreativeModeTabs.register(modEventBus)
        // Register the block entities on the mod event bus
        ModBlockEntities.register(modEventBus)

        // Register ourselves for server and other game events we are interested in.
        // Note that this is necessary if and only if we want *this* class (ExtendedComparatorMod) to respond directly to events.
        // Do not add this line if there are no @SubscribeEvent-annotated functions in this class, like onServerStarting() below.
        NeoForge.EVENT_BUS.register(this)
    }

    private fun commonSetup(event: FMLCommonSetupEvent) {
    }

    // You can use SubscribeEvent and let the Event Bus discover methods to call
    @SubscribeEvent
    fun onServerStarting(event: ServerStartingEvent) {
    }

    companion object {
        // Define mod id in a common place for everything to reference
        const val MODID = "extendedcomparator"

        // Directly reference a slf4j logger
        val LOGGER: Logger = LogUtils.getLogger()

        /**
         * Loaded only on the physical client, so client-only code placed here never reaches a
         * dedicated server. It uses the MOD bus because client setup is a lifecycle event.
         */
        @EventBusSubscriber(modid = MODID, bus = EventBusSubscriber.Bus.MOD, value = [Dist.CLIENT])
        object ClientModEvents {
            @SubscribeEvent
            fun onClientSetup(event: FMLClientSetupEvent) {
            }
        }
    }
}
