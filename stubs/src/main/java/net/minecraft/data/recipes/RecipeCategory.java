// Stand-in for Minecraft 1.21.1's RecipeCategory.
package net.minecraft.data.recipes;

public enum RecipeCategory { REDSTONE }
