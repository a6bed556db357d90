// Stand-in for Minecraft's HolderLookup: access to registries while (de)serialising.
package net.minecraft.core;

public interface HolderLookup<T> {
    /** Gives registry lookups to serialisers; the stand-in needs none of its lookups yet. */
    interface Provider {
        Provider EMPTY = new Provider() {};
    }
}
