// Stand-in for Minecraft's NBT Tag: one value in a tag tree.
package net.minecraft.nbt;

public interface Tag {
    byte TAG_STRING = 8, TAG_COMPOUND = 10;

    Tag copy();

    default String getAsString() { return toString(); }
}
