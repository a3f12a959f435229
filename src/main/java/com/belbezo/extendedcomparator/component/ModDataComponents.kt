/*
 * Declares two integer data components, "power_level" and "mode", each saved with Codec.INT. Both
 * go through the private generic register helper, which passes a fresh builder to the given
 * operator and builds the type lazily at registry time. register(eventBus) must be called for
 * either component to exist.
 */
package com.belbezo.extendedcomparator.component

import net.minecraft.core.component.DataComponentType
import net.minecraft.core.registries.Registries
import net.neoforged.bus.api.IEventBus
import net.neoforged.neoforge.registries.DeferredHolder
import net.neoforged.neoforge.registries.DeferredRegister
import com.mojang.serialization.Codec
import java.util.function.UnaryOperator

object ModDataComponents {
    val DATA_COMPONENT_TYPES: DeferredRegister.DataComponents = DeferredRegister.createDataComponents(
        Registries.DATA_COMPONENT_TYPE, "extendedcomparator"
    )
    val POWER_LEVEL: DeferredHolder<DataComponentType<*>, DataComponentType<Int>> =
        register("power_level") { builder: DataComponentType.Builder<Int> ->
            builder.persistent(
                Codec.INT
            )
        }
    val MODE: DeferredHolder<DataComponentType<*>, DataComponentType<Int>> =
        register("mode") { builder: DataComponentType.Builder<Int> -> builder.persistent(Codec.INT) }

    /**
     * This overload shares the name of the public register(eventBus), and Kotlin picks between
     * them by argument types. The operator must return the builder it was given, configured.
     */
    private fun <T> register(
        name: String,
        builderOperator: UnaryOperator<DataComponentType.Builder<T>>
    ):
            DeferredHolder<DataComponentType<*>, DataComponentType<T>> {
        return DATA_COMPONENT_TYPES.register(name) {
            builderOperator.apply(DataComponentType.builder<T>()).build()
        }
    }

    fun register(eventBus: IEventBus) {
        // Hooks the deferred component entries into the mod bus so POWER_LEVEL and MODE resolve
        // after registration.
        DATA_COMPONENT_TYPES.register(eventBus)
    }
}
