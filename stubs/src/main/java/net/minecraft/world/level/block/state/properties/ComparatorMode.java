// Stand-in for Minecraft 1.21.1's ComparatorMode.
package net.minecraft.world.level.block.state.properties;

public enum ComparatorMode { COMPARE, SUBTRACT }
