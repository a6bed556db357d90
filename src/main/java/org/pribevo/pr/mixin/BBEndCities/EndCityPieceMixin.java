/*
 * Takes over two kinds of data marker in Bigger End Cities pieces by injecting at the start of
 * handleDataMarker. An Elytra marker becomes an item frame on crying obsidian holding a randomly
 * picked reward, with a chance of a hostile mob nearby. A Chest marker gets the chest below it set
 * to this mod's end city loot table, with a chance of a hostile in front of it. Both cases cancel
 * the original handler, other markers fall through to it unchanged, and both cases spawn through
 * c6C$addHostile.
 */
package org.pribevo.pr.mixin.BBEndCities;

import com.github.tartaricacid.touhoulittlemaid.init.InitItems;

import dev.shadowsoffire.apothic_attributes.api.ALObjects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.RandomizableContainer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Illusioner;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.TemplateStructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.tracen.umapyoi.item.ItemRegistry;

import org.pribevo.pr.C6CLootTables;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.architects.BigEndCitiesMod.Generator.BiggerEndCityPieces$EndCityPiece", remap = false)
public abstract class EndCityPieceMixin extends TemplateStructurePiece {
    /**
     * Extending TemplateStructurePiece gives the mixin the inherited placeSettings field, and the
     * constructor only forwards to the super constructor.
     */
    public EndCityPieceMixin(StructurePieceType pType, int pGenDepth, StructureTemplateManager pStructureTemplateManager, ResourceLocation pLocation, String pTemplateName, StructurePlaceSettings pPlaceSettings, BlockPos pTemplatePosition) {
        super(pType, pGenDepth, pStructureTemplateManager, pLocation, pTemplateName, pPlaceSettings, pTemplatePosition);
    }

    @Unique
    void c6C$addHostile(ServerLevelAccessor level, BlockPos blockPos,RandomSource randomSource, float notSpawnFactor) {
        // notSpawnFactor widens the roll past the four spawning cases, so a larger factor spawns
        // less often. A factor of 1.5 gives nextInt(6), a 4-in-6 chance of a mob, and 4 gives
        // nextInt(16), a 4-in-16 chance. The truncated bound must stay at least 1, as nextInt
        // rejects a bound of 0 or less.
        switch (randomSource.nextInt((int)(4 * notSpawnFactor))) {
            case 0: { // Piglin Brute
                PiglinBrute entity = EntityType.PIGLIN_BRUTE.create(level.getLevel());
                // The instanceof test also skips a null result from create. Persistence keeps the
                // mob from despawning, and the +0.5 offsets centre it on the block.
                if (entity instanceof PiglinBrute e) {
                    e.setImmuneToZombification(true);
                    e.setItemSlot(EquipmentSlot.MAINHAND, Items.NETHERITE_AXE.getDefaultInstance());
                    e.setPersistenceRequired();
                    e.setPos(blockPos.getX() + 0.5, blockPos.getY(), blockPos.getZ() + 0.5 );
                    level.addFreshEntity(e);
                }
                break;
            }
            case 1: { // Illusioner
                Illusioner entity = EntityType.ILLUSIONER.create(level.getLevel());
                if (entity instanceof Illusioner e) {
                    e.setPersistenceRequired();
                    e.setPos(blockPos.getX() + 0.5, blockPos.getY(), blockPos.getZ() + 0.5 );
                    e.setItemSlot(EquipmentSlot.MAINHAND, Items.BOW.getDefaultInstance());
                    level.addFreshEntity(e);
                }
                break;
            }
            case 2: { // Vindicator
                Vindicator entity = EntityType.VINDICATOR.create(level.getLevel());
                if (entity instanceof Vindicator e) {
                    e.setPersistenceRequired();
                    e.setPos(blockPos.getX() + 0.5, blockPos.getY(), blockPos.getZ() + 0.5 );
                    e.setItemSlot(EquipmentSlot.MAINHAND, Items.IRON_AXE.getDefaultInstance());
                    level.addFreshEntity(e);
                }
                break;
            }
            case 3: { // Evoker
                Evoker entity = EntityType.EVOKER.create(level.getLevel());
                if (entity instanceof Evoker e) {
                    e.setPersistenceRequired();
                    e.setPos(blockPos.getX() + 0.5, blockPos.getY(), blockPos.getZ() + 0.5 );
                    level.addFreshEntity(e);
                }
                break;
            }
        }
    }

    @Inject(method = "handleDataMarker",at = @At("HEAD"), cancellable = true)
    void onHandleDataMarker(String pFunction, BlockPos pPos, ServerLevelAccessor pLevel, RandomSource pRandom, BoundingBox pSbb, CallbackInfo ci) {
        if (pFunction.startsWith("Elytra")) {
            // Cancelling happens before the bounds check, so a marker outside the box places
            // nothing at all rather than falling back to the original handler.
            ci.cancel();
            if (pSbb.isInside(pPos) && Level.isInSpawnableBounds(pPos)) {
                // Rotating SOUTH by the piece's rotation keeps the frame's facing aligned with how
                // the template was placed, and the obsidian goes on the opposite side so the frame
                // hangs on it.
                Direction rel = this.placeSettings.getRotation().rotate(Direction.SOUTH);
                // UPDATE_CLIENTS sends the change to clients without neighbour updates.
                pLevel.setBlock(pPos.relative(rel.getOpposite()), Blocks.CRYING_OBSIDIAN.defaultBlockState(), Block.UPDATE_CLIENTS);
                ItemFrame itemframe = new ItemFrame(pLevel.getLevel(), pPos, rel);
                // Rolls 0–59 over a weighted table: 20 each for the flying and strong haste
                // potions, 2 each for the two smart slabs, 1 each for the diamond block and the
                // five high items, and 10 for the netherite block. For example, a roll of 45 falls
                // in the rand < 46 branch.
                int rand = pRandom.nextInt(60);

                if (rand < 20) {
                    itemframe.setItem(PotionContents.createItemStack(Items.POTION, ALObjects.Potions.FLYING),false);
                } else if (rand < 40) {
                    itemframe.setItem(PotionContents.createItemStack(Items.POTION, ALObjects.Potions.STRONG_HASTE), false);
                } else if (rand < 42) {
                    itemframe.setItem(InitItems.SMART_SLAB_INIT.asItem().getDefaultInstance(), false);
                } else if (rand < 44) {
                    itemframe.setItem(InitItems.SMART_SLAB_EMPTY.asItem().getDefaultInstance(), false);
                } else if (rand < 45) {
                    itemframe.setItem(Items.DIAMOND_BLOCK.asItem().getDefaultInstance(), false);
                } else if (rand < 46) {
                    itemframe.setItem(ItemRegistry.STAMINA_HIGH_ITEM.asItem().getDefaultInstance(), false);
                } else if (rand < 47) {
                    itemframe.setItem(ItemRegistry.WISDOM_HIGH_ITEM.asItem().getDefaultInstance(), false);
                } else if (rand < 48) {
                    itemframe.setItem(ItemRegistry.SPEED_HIGH_ITEM.asItem().getDefaultInstance(), false);
                } else if (rand < 49) {
                    itemframe.setItem(ItemRegistry.STRENGTH_HIGH_ITEM.asItem().getDefaultInstance(), false);
                } else if (rand < 50) {
                    itemframe.setItem(ItemRegistry.MENTALITY_HIGH_ITEM.asItem().getDefaultInstance(), false);
                } else if (rand < 60){
                    itemframe.setItem(Items.NETHERITE_BLOCK.getDefaultInstance(), false);
                }
                pLevel.addFreshEntity(itemframe);
                // The mob is placed one block in front of the frame and one block lower, and a
                // factor of 1.5 gives it a 4-in-6 chance.
                c6C$addHostile(pLevel, pPos.relative(rel).below(), pRandom, 1.5F);
            }
        } else if (pFunction.startsWith("Chest")) {
            ci.cancel();
            // The chest is expected directly under the marker, and its loot table is set only if
            // that block lies inside the current bounding box.
            BlockPos below = pPos.below();
            if (pSbb.isInside(below)) {
                RandomizableContainer.setBlockEntityLootTable(pLevel, pRandom, below, C6CLootTables.END_CITY_TREASURE);
            }

            // This read is not limited to the box. A non-chest block below has no FACING, so
            // nothing spawns; otherwise a mob may spawn in front of the marker along the chest's
            // facing, with a 1-in-4 chance.
            BlockState chest = pLevel.getBlockState(below);
            if (chest.hasProperty(ChestBlock.FACING)) {
                BlockPos front = pPos.relative(chest.getValue(ChestBlock.FACING));
                c6C$addHostile(pLevel, front, pRandom, 4F);
            }
        }


    }
}
