// Stand-in for Minecraft 1.21.1's ServerLevel: the world that the host ticks.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {}
