// Stand-in for DataFixerUpper's Codec; the stand-in host saves nothing; not the real DataFixerUpper.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<Integer> INT = new Codec<>() { };
}
