/*
 * Registers the two comparator block entity types in the "extendedcomparator" namespace through a
 * deferred register, and pairs each entity constructor with the one block allowed to hold it.
 * register must be called with the mod event bus so that the entries get created during registry
 * setup. The holders' get() only works after that.
 */
package com.belbezo.extendedcomparator.blockentity

import com.belbezo.extendedcomparator.block.ModBlocks
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.world.level.block.entity.BlockEntityType
import net.neoforged.bus.api.IEventBus
import net.neoforged.neoforge.registries.DeferredHolder
import net.neoforged.neoforge.registries.DeferredRegister

object ModBlockEntities {
    val BLOCK_ENTITIES: DeferredRegister<BlockEntityType<*>> = DeferredRegister
        .create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "extendedcomparator")

    val extendedComparatorBlockEntity: DeferredHolder<BlockEntityType<*>, BlockEntityType<ExtendedComparatorBlockEntity>> =
        BLOCK_ENTITIES.register("comparator_block_entity") {
            BlockEntityType.Builder.of(
                { pos, state -> ExtendedComparatorBlockEntity(pos, state) },
                ModBlocks.comparatorBlock.get()
            ).build(null)
        }

    val extendedWeakComparatorBlockEntity: DeferredHolder<BlockEntityType<*>, BlockEntityType<ExtendedWeakComparatorBlockEntity>> =
        BLOCK_ENTITIES.register("weak_comparator_block_entity") {
            BlockEntityType.Builder.of(
                { pos, state -> ExtendedWeakComparatorBlockEntity(pos, state) },
                ModBlocks.weakComparatorBlock.get()
            ).build(null)
        }

    fun register(eventBus: IEventBus) {
        // Attaches both deferred entries to the bus at once, and must run before any holder here
        // is read.
        BLOCK_ENTITIES.register(eventBus)
    }
}
