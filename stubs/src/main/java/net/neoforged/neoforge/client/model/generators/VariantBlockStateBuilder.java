// Stand-in for NeoForge 21.1's VariantBlockStateBuilder.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonObject;
import java.util.*;
import java.util.function.Function;
import java.util.stream.Collectors;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class VariantBlockStateBuilder {
  private final Block block;
  final JsonObject variants = new JsonObject();

  VariantBlockStateBuilder(Block block) { this.block = block; }

  public VariantBlockStateBuilder forAllStatesExcept(Function<BlockState, ConfiguredModel[]> mapper, Property<?>... ignored) {
    for (BlockState state : block.stateDefinition.getPossibleStates()) {
      String variant = state.getValues().entrySet().stream().filter(e -> !List.of(ignored).contains(e.getKey()))
        .map(e -> e.getKey().getName() + "=" + (e.getValue() instanceof Enum<?> value ? value.name().toLowerCase(Locale.ROOT) : e.getValue()))
        .collect(Collectors.joining(","));
      // Only the first returned model is kept, whereas NeoForge writes all of them as random
      // alternatives.
      if (!variants.has(variant)) variants.add(variant, mapper.apply(state)[0].json);
    }
    return this;
  }
}
