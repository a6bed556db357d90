/*
 * Checks how bigger End city pieces handle data markers: an Elytra marker places crying obsidian,
 * a framed flying potion and a guard, and a Chest marker sets the chest below it to the c6c loot
 * table with a seeded draw and adds a guard only when such a chest is there. A last test shows the
 * burner sound stopping once its set of nearby burners becomes empty. mark runs a piece's marker
 * handler with a seeded random and returns only the entities it added.
 */
package org.pribevo.pr.other;

import static org.junit.jupiter.api.Assertions.*;
import dev.eriksonn.aeronautics.content.blocks.hot_air.sound.BalloonBurnerSoundInstance;
import dev.shadowsoffire.apothic_attributes.api.ALObjects;
import java.util.*;
import net.architects.BigEndCitiesMod.Generator.BiggerEndCityPieces.EndCityPiece;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.storage.loot.LootParams;
import org.junit.jupiter.api.Test;
import org.pribevo.pr.C6CLootTables;
import standin.Launcher;

/** Bigger End Cities markers and the Aeronautics burner sound. */
class EndCityAndBurnerTest {
    final ServerLevel level = Launcher.boot().overworld();

    /**
     * Counts entities first, runs the handler with a clockwise 90 degree rotation inside a wide
     * bounding box, and returns the tail of the entity list, which assumes that new entities are
     * appended at the end.
     */
    List<Entity> mark(String m, BlockPos pos, long seed) {
        int n = level.getAllEntities().size();
        new EndCityPiece(new StructurePlaceSettings().setRotation(Rotation.CLOCKWISE_90), pos).handleDataMarker(m, pos, level, RandomSource.create(seed), new BoundingBox(-99, 0, -99, 99, 99, 99));
        return List.copyOf(level.getAllEntities().subList(n, level.getAllEntities().size()));
    }

    @Test // frame facing west, crying obsidian, potion, guard
    void elytraMarker() {
        var added = mark("Elytra", new BlockPos(10, 60, 10), 126);
        // The obsidian goes one block east of the marker, the frame is the first added entity and
        // the guard the second.
        assertTrue(level.getBlockState(new BlockPos(11, 60, 10)).is(Blocks.CRYING_OBSIDIAN));
        var framed = ((ItemFrame) added.get(0)).getItem();
        assertEquals(Items.POTION, framed.getItem());
        assertEquals(Optional.of(ALObjects.Potions.FLYING), framed.get(DataComponents.POTION_CONTENTS).potion());
        var guard = (PiglinBrute) added.get(1);
        // The guard neither converts to a zombie nor despawns.
        assertTrue(guard.immuneToZombification && guard.persistenceRequired);
        assertEquals(Items.NETHERITE_AXE, guard.getMainHandItem().getItem());
        // The guard stands one block west of the marker and one block lower.
        assertEquals(new BlockPos(9, 59, 10), guard.blockPosition());
    }

    @Test // c6c table, seed; guard only before a facing chest
    void chestMarker() {
        BlockPos pos = new BlockPos(20, 60, 20), below = pos.below();
        // An east-facing chest goes below the marker, and its block entity is put into the map
        // directly.
        BlockState state = new ChestBlock(BlockBehaviour.Properties.of()).defaultBlockState().setValue(ChestBlock.FACING, Direction.EAST);
        var chest = new ChestBlockEntity(below, state);
        level.setBlock(below, state, 2);
        level.blockEntities.put(below, chest);
        var guard = (Vindicator) mark("Chest", pos, 39).get(0);
        assertEquals(C6CLootTables.END_CITY_TREASURE, chest.lootTable);
        var rolled = level.getServer().reloadableRegistries().getLootTable(chest.lootTable).getRandomItems(new LootParams(level), 39);
        assertFalse(rolled.isEmpty());
        // Every rolled stack is non-empty and is diamond, iron or gold.
        rolled.forEach(st -> assertTrue(Set.of(Items.DIAMOND, Items.IRON_INGOT, Items.GOLD_INGOT).contains(st.getItem()) && !st.isEmpty(), st::toString));
        // The chest seed equals the first long from a random seeded 39, the same seed the marker
        // was given.
        assertEquals(RandomSource.create(39).nextLong(), chest.lootTableSeed);
        assertEquals(Items.IRON_AXE, guard.getMainHandItem().getItem());
        // The guard stands one block east of the marker, the way the chest faces.
        assertEquals(new BlockPos(21, 60, 20), guard.blockPosition());
        level.setBlock(below, Blocks.STONE.defaultBlockState(), 2);
        // With stone replacing the chest, the marker adds nothing.
        assertEquals(List.of(), mark("Chest", pos, 39));
    }

    @Test
    void burnerSoundStopsWithNoBurnerNear() {
        var near = new HashSet<>(Set.of(BlockPos.ZERO));
        // The sound keeps the set it was given, so clearing that set afterwards is enough to stop
        // it.
        var sound = new BalloonBurnerSoundInstance(null, near);
        assertFalse(sound.isStopped());
        near.clear();
        assertTrue(sound.isStopped());
    }
}
