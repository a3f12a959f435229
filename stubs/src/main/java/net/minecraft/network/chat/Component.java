// Stand-in for Minecraft 1.21.1's Component.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.*;

public class Component {
  private static Map<String, String> language;
  private final String text;
  private final Object[] args;

  private Component(String text, Object[] args) {
    this.text = text;
    this.args = args;
  }

  public static Component literal(String text) { return new Component(text, null); }

  public static Component translatable(String key, Object... args) { return new Component(key, args); }

  public String getString() {
    if (args == null) return text;
    Object[] resolved = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
    return String.format(language().getOrDefault(text, text), resolved);
  }

  @SuppressWarnings("unchecked")
  private static synchronized Map<String, String> language() {
    // Only en_us files found under assets on the classpath are read here, not the game's selected
    // language.
    if (language == null) try {
      language = new HashMap<>();
      for (URL assets : Collections.list(Component.class.getClassLoader().getResources("assets")))
        for (File namespace : new File(assets.toURI()).listFiles()) {
          File lang = new File(namespace, "lang/en_us.json");
          if (lang.exists()) language.putAll(new Gson().fromJson(Files.readString(lang.toPath()), Map.class));
        }
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
    return language;
  }
}
