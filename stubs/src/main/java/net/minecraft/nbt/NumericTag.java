// Stand-in for Minecraft's numeric NBT tags (byte, int, long, float, double): one number and its type id.
package net.minecraft.nbt;

public record NumericTag(byte getId, Number number) implements Tag {
    @Override public Tag copy() { return this; }
    public int getAsInt() { return number.intValue(); }
    public long getAsLong() { return number.longValue(); }
    public float getAsFloat() { return number.floatValue(); }
    public double getAsDouble() { return number.doubleValue(); }
    public byte getAsByte() { return number.byteValue(); }
    @Override public String toString() { return number.toString(); }
}
