// Stand-in for Minecraft's TemplateStructurePiece: a piece with data markers.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraft.world.level.levelgen.structure.templatesystem.*;

public abstract class TemplateStructurePiece {
    protected StructurePlaceSettings placeSettings;

    /**
     * Keeps only the place settings, while Minecraft's constructor also loads the template and
     * sets its position.
     */
    public TemplateStructurePiece(StructurePieceType t, int d, StructureTemplateManager m, ResourceLocation l, String n, StructurePlaceSettings s, BlockPos p) { placeSettings = s; }

    protected abstract void handleDataMarker(String name, BlockPos pos, ServerLevelAccessor level, RandomSource random, BoundingBox box);
}
