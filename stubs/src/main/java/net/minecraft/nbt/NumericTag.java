// Stand-in for Minecraft's numeric NBT tags (byte, int, long, float, double): one number.
package net.minecraft.nbt;

public record NumericTag(Number number) implements Tag {
    @Override public Tag copy() { return this; }
    @Override public String toString() { return number.toString(); }
}
