// Stand-in for NeoForge 21.1's ServerStartingEvent.
package net.neoforged.neoforge.event.server;

import net.neoforged.bus.api.Event;

public class ServerStartingEvent extends Event {}
