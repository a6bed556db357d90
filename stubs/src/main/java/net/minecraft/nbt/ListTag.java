// Stand-in for Minecraft's ListTag: an ordered list of tags.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    @Override public byte getId() { return TAG_LIST; }

    @Override public ListTag copy() {
        ListTag copy = new ListTag();
        for (Tag t : this) copy.add(t.copy());
        return copy;
    }

    public CompoundTag getCompound(int i) {
        return i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public String getString(int i) { return i < size() ? get(i).getAsString() : ""; }
}
