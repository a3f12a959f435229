// Stand-in for NeoForge 21.1's FMLCommonSetupEvent.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLCommonSetupEvent extends Event {}
