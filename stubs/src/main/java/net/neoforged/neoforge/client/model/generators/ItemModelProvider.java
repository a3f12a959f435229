// Stand-in for NeoForge 21.1's ItemModelProvider.
package net.neoforged.neoforge.client.model.generators;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class ItemModelProvider extends ModelProvider {
  public ItemModelProvider(PackOutput output, String modId, ExistingFileHelper existingFileHelper) { super(output, modId, "item", existingFileHelper); }

  public ItemModelBuilder simpleBlockItem(Block block) {
    ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
    return withExistingParent(id.getPath(), ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "block/" + id.getPath()));
  }
}
