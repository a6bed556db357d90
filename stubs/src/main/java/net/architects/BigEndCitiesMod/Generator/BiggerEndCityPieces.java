// Stand-in for Bigger End Cities' BiggerEndCityPieces: the city piece.
package net.architects.BigEndCitiesMod.Generator;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.RandomizableContainer;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;

public class BiggerEndCityPieces {
    public static class EndCityPiece extends TemplateStructurePiece {
        public EndCityPiece(StructurePlaceSettings settings, BlockPos pos) { super(null, 0, null, null, "", settings, pos); }

        @Override public void handleDataMarker(String name, BlockPos pos, ServerLevelAccessor level, RandomSource random, BoundingBox box) {
            if (name.startsWith("Chest")) RandomizableContainer.setBlockEntityLootTable(level, random, pos.below(), ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.withDefaultNamespace("chests/end_city_treasure")));
            else if (name.startsWith("Elytra")) { ItemFrame f = new ItemFrame(level.getLevel(), pos, placeSettings.getRotation().rotate(Direction.SOUTH)); f.setItem(new ItemStack(Items.ELYTRA), false); level.addFreshEntity(f); }
        }
    }
}
