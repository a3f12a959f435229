// Stand-in for Minecraft 1.21.1's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition {
  private final List<BlockState> states;

  private StateDefinition(List<BlockState> states) { this.states = states; }

  public BlockState any() { return states.get(0); }

  public List<BlockState> getPossibleStates() { return states; }

  public static class Builder<O, S> {
    private final Block owner;
    private final List<Property<?>> properties = new ArrayList<>();

    public Builder(Block owner) { this.owner = owner; }

    /**
     * Properties are added without checks, whereas Minecraft throws on a duplicate property name
     * or a property with fewer than two values.
     */
    public Builder<O, S> add(Property<?>... added) {
      properties.addAll(List.of(added));
      return this;
    }

    public StateDefinition create() {
      List<Map<Property<?>, Comparable<?>>> combinations = List.of(new LinkedHashMap<>());
      for (Property<?> property : properties) {
        List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
        for (Map<Property<?>, Comparable<?>> values : combinations)
          for (Comparable<?> value : property.getPossibleValues()) {
            Map<Property<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
            copy.put(property, value);
            next.add(copy);
          }
        combinations = next;
      }
      return new StateDefinition(combinations.stream().map(values -> new BlockState(owner, values)).toList());
    }
  }
}
