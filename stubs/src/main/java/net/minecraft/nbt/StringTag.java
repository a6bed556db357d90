// Stand-in for Minecraft's StringTag.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    /**
     * Accepts null, unlike Minecraft's, which throws.
     */
    public static StringTag valueOf(String value) { return new StringTag(value); }
    @Override public Tag copy() { return this; }
    @Override public String getAsString() { return value; }
}
