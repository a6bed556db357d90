// Stand-in for Minecraft's CompoundTag: named tags; missing entries read as 0, "" or empty.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    @Override public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.copy()));
        return copy;
    }

    public Set<String> getAllKeys() { return tags.keySet(); }
    public boolean isEmpty() { return tags.isEmpty(); }
    public boolean contains(String key) { return tags.containsKey(key); }
    public Tag get(String key) { return tags.get(key); }
    public Tag put(String key, Tag tag) { return tags.put(key, tag); }

    public void putInt(String key, int v) { tags.put(key, new NumericTag(v)); }
    public void putLong(String key, long v) { tags.put(key, new NumericTag(v)); }
    public void putFloat(String key, float v) { tags.put(key, new NumericTag(v)); }
    public void putDouble(String key, double v) { tags.put(key, new NumericTag(v)); }
    public void putString(String key, String v) { tags.put(key, StringTag.valueOf(v)); }
    /**
     * Stored as a string tag; Minecraft writes an array of four ints.
     */
    public void putUUID(String key, UUID v) { putString(key, v.toString()); }

    private Number number(String key) { return tags.get(key) instanceof NumericTag n ? n.number() : 0; }
    public int getInt(String key) { return number(key).intValue(); }
    public long getLong(String key) { return number(key).longValue(); }
    public float getFloat(String key) { return number(key).floatValue(); }
    public double getDouble(String key) { return number(key).doubleValue(); }
    public String getString(String key) { return tags.get(key) instanceof StringTag s ? s.value() : ""; }
    public UUID getUUID(String key) { return UUID.fromString(getString(key)); }
    public boolean hasUUID(String key) { return tags.get(key) instanceof StringTag; }
    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    /**
     * The type argument is ignored; Minecraft gives an empty list when the elements are of another
     * type.
     */
    public ListTag getList(String key, int type) { return tags.get(key) instanceof ListTag l ? l : new ListTag(); }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    @Override public String toString() { return tags.toString(); }
}
