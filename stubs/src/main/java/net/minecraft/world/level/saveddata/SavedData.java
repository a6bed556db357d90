// Stand-in for Minecraft's SavedData: level data saved when dirty.
package net.minecraft.world.level.saveddata;

public abstract class SavedData {
    public boolean dirty;
    public void setDirty() { dirty = true; }
}
