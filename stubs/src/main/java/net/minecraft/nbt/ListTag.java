// Stand-in for Minecraft's ListTag: an ordered list of tags.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {

    @Override public ListTag copy() {
        ListTag copy = new ListTag();
        for (Tag t : this) copy.add(t.copy());
        return copy;
    }

    public String getString(int i) { return i < size() ? get(i).getAsString() : ""; }
}
