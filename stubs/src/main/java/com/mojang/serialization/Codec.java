// Stand-in for DataFixerUpper's Codec: only names the type of saved data, since the stand-in host saves nothing; not the real DataFixerUpper.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<Integer> INT = new Codec<>() { };
}
