// Stand-in for Minecraft 1.21.1's Registries: here the registries themselves stand for their keys.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.CreativeModeTab;

public class Registries {
  public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = BuiltInRegistries.DATA_COMPONENT_TYPE;
  public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = BuiltInRegistries.CREATIVE_MODE_TAB;
}
