// Stand-in for NeoForge 21.1's mod loader, and the start (--data DIR runs data generation).
package net.neoforged.fml;

import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
  private static IEventBus modBus;

  public static void main(String[] args) throws Exception {
    load();
    if (args.length == 2 && args[0].equals("--data")) runData(Path.of(args[1]));
  }

  // Loads the mod once per JVM and gives its mod bus
  public static synchronized IEventBus load() throws Exception {
    if (modBus != null) return modBus;
    ClassLoader loader = ModLoader.class.getClassLoader();
    URL toml = loader.getResource("META-INF/neoforge.mods.toml");
    Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes()));
    if (!id.find()) throw new IllegalStateException("No modId in " + toml);
    ModContainer container = new ModContainer(id.group(1));
    Path root = Path.of(toml.toURI()).getParent().getParent();
    List<Class<?>> classes = new ArrayList<>();
    for (Path file : Files.walk(root).toList()) {
      String name = root.relativize(file).toString().replace('/', '.');
      if (name.endsWith(".class")) classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
    }
    IEventBus bus = BusBuilder.builder().build();
    for (Class<?> type : classes)
      if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(container.getModId()))
        type.getConstructor(IEventBus.class, ModContainer.class).newInstance(bus, container);
    for (Class<?> type : classes) {
      EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
      // Only subscribers whose sides include the client are registered, as in a client run;
      // NeoForge registers those matching the running side.
      if (subscriber == null || !subscriber.modid().equals(container.getModId()) || !List.of(subscriber.value()).contains(Dist.CLIENT)) continue;
      IEventBus target = subscriber.bus() == EventBusSubscriber.Bus.MOD ? bus : NeoForge.EVENT_BUS;
      Object instance = Stream.of(type.getFields()).anyMatch(f -> f.getName().equals("INSTANCE")) ? type.getField("INSTANCE").get(null) : type;
      target.register(instance);
    }
    for (Registry<?> registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.DATA_COMPONENT_TYPE,
        BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.CREATIVE_MODE_TAB)) {
      bus.post(new RegisterEvent(registry));
      registry.keySet().stream().filter(key -> key.getNamespace().equals(container.getModId()))
        .forEach(key -> System.out.println("registered " + registry.getName() + " " + key));
    }
    bus.post(new FMLCommonSetupEvent());
    bus.post(new FMLClientSetupEvent());
    // Posted during loading with no server, whereas NeoForge posts it only when a server starts.
    NeoForge.EVENT_BUS.post(new ServerStartingEvent());
    return modBus = bus;
  }

  // Posts GatherDataEvent on the mod bus and runs the generator into the folder
  public static void runData(Path folder) throws Exception {
    GatherDataEvent event = load().post(new GatherDataEvent(new DataGenerator(folder)));
    event.getGenerator().run();
  }
}
