/*
 * Runs the mod loader and checks what it sets up: registry entries under the extendedcomparator
 * namespace, the creative tab and its items, and the files that data generation writes. The init
 * block loads the mod for each test instance before any check runs. Data generation writes into a
 * JUnit temp directory, whose files are read back as JSON and compared.
 */
package com.belbezo.extendedcomparator

import com.belbezo.extendedcomparator.datagen.ModItemModelProvider
import com.belbezo.extendedcomparator.item.*
import com.google.gson.JsonParser
import java.nio.file.*
import net.minecraft.core.registries.BuiltInRegistries.*
import net.minecraft.data.PackOutput
import net.minecraft.resources.ResourceLocation
import net.neoforged.fml.ModLoader
import net.neoforged.neoforge.common.data.ExistingFileHelper
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class ModLoadingTest {
    init {
        ModLoader.load()
    }

    @Test
    fun `loading registers the blocks, items, data components, block entity types and the tab`() {
        // Each registry is paired with its ids, separated by spaces; a lookup that gives null
        // fails with the id as message.
        mapOf(
            BLOCK to "comparator_block weak_comparator_block", ITEM to "comparator_block weak_comparator_block redstone_key",
            DATA_COMPONENT_TYPE to "power_level mode", BLOCK_ENTITY_TYPE to "comparator_block_entity weak_comparator_block_entity",
            CREATIVE_MODE_TAB to "item_group",
        ).forEach { (registry, ids) ->
            ids.split(" ").forEach { assertNotNull(registry.get(ResourceLocation.fromNamespaceAndPath("extendedcomparator", it)), it) }
        }
    }

    @Test
    fun `the creative tab has its title, the comparator icon and the mod's three items`() {
        val tab = ModCreativeModeTabs.MY_TAB.get()
        assertEquals("Extended Comparator", tab.displayName.string)
        assertEquals(ModItems.comparatorBlockItem.get(), tab.iconItem.item)
        val items = listOf(ModItems.comparatorBlockItem, ModItems.weakComparatorBlockItem, ModItems.redstoneKeyItem)
        // The list is compared in order: comparator, weak comparator, then key.
        assertEquals(items.map { it.get() }, tab.displayItems.map { it.item })
    }

    @Test
    fun `data generation writes blockstates, models, the tag, loot tables and recipes`(@TempDir dir: Path) {
        ModLoader.runData(dir)
        fun json(path: String) = JsonParser.parseString(Files.readString(dir.resolve(path))).asJsonObject
        val variants = json("assets/extendedcomparator/blockstates/comparator_block.json")["variants"].asJsonObject
        // Twelve variants come from six facings times two modes.
        assertEquals(12, variants.size())
        // Subtract uses the _on model; facing up adds an x rotation of 270, and facing east adds a
        // y rotation of 90.
        assertEquals("""{"model":"extendedcomparator:block/comparator_block_on","x":270}""", "${variants["facing=up,mode=subtract"]}")
        assertEquals("""{"model":"extendedcomparator:block/comparator_block","y":90}""", "${variants["facing=east,mode=compare"]}")
        assertEquals("extendedcomparator:block/weak_comparator_block", json("assets/extendedcomparator/models/item/weak_comparator_block.json")["parent"].asString)
        // The pickaxe tag must hold two values, as many as the mod's blocks.
        assertEquals(2, json("data/minecraft/tags/block/mineable/pickaxe.json")["values"].asJsonArray.size())
        assertTrue("${json("data/extendedcomparator/loot_table/blocks/comparator_block.json")}".contains(""""name":"extendedcomparator:comparator_block""""))
        // The key's shaped pattern has two rows, D above L.
        assertEquals("""["D","L"]""", "${json("data/extendedcomparator/recipe/redstone_key.json")["pattern"]}")
        // Only files whose parent folder ends in recipe are counted, and there must be four.
        assertEquals(4, Files.walk(dir.resolve("data")).filter { "${it.parent}".endsWith("recipe") }.count())
    }

    @Test
    fun `a model without its texture stops data generation, naming the texture`(@TempDir dir: Path) {
        // simpleItem with a fresh ExistingFileHelper must throw IllegalStateException, since the
        // comparator's item texture cannot be found.
        val error = assertThrows(IllegalStateException::class.java) {
            ModItemModelProvider(PackOutput(dir), ExistingFileHelper()).simpleItem(ModItems.comparatorBlockItem)
        }
        // The message must name the texture id it looked for.
        assertTrue(error.message!!.contains("extendedcomparator:item/comparator_block"))
    }
}
