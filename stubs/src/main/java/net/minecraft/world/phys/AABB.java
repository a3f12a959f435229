// Stand-in for Minecraft 1.21.1's AABB.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

/**
 * Corners stay as passed in this stub, unlike Minecraft's AABB, which sorts each axis into min and
 * max.
 */
public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
  public boolean contains(BlockPos pos) {
    double x = pos.getX() + .5, y = pos.getY() + .5, z = pos.getZ() + .5;
    return x >= minX && x < maxX && y >= minY && y < maxY && z >= minZ && z < maxZ;
  }
}
