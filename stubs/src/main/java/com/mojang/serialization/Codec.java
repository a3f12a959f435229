// Stand-in for Mojang DataFixerUpper's Codec: only the name of a persistent component's codec.
package com.mojang.serialization;

public interface Codec<A> {
  Codec<Integer> INT = new Codec<>() {};
}
