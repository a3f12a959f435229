// Stand-in for Minecraft 1.21.1's TickPriority: earlier constants run first within a game tick.
package net.minecraft.world.ticks;

public enum TickPriority { VERY_HIGH, HIGH, NORMAL }
