// Stand-in for Minecraft 1.21.1's DataProvider.
package net.minecraft.data;

import com.google.gson.*;
import java.io.*;
import java.nio.file.*;

public interface DataProvider {
  Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

  void run();

  static void saveStable(JsonElement json, Path path) {
    try {
      Files.createDirectories(path.getParent());
      // Always rewrites; the game skips unchanged files.
      Files.writeString(path, GSON.toJson(json));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    System.out.println("wrote " + path);
  }
}
