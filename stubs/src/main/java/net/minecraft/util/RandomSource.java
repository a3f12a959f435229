// Stand-in for Minecraft 1.21.1's RandomSource: handed to block ticks, which here draw nothing from it.
package net.minecraft.util;

public interface RandomSource {}
