// Stand-in for Minecraft 1.21.1's LootContextParamSets: a set here is the loot table type it names.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSets {
  public static final String BLOCK = "minecraft:block";
}
