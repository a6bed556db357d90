// Stand-in for Minecraft's StructurePlaceSettings: the rotation.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.world.level.block.Rotation;

public class StructurePlaceSettings {
    private Rotation rotation = Rotation.NONE;

    public Rotation getRotation() { return rotation; }
    public StructurePlaceSettings setRotation(Rotation r) { rotation = r; return this; }
}
