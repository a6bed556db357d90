/*
 * Checks this mod's behaviour around Create and related mods: the gear_rarity filter attribute,
 * several Create mechanisms, damage dealt by deployer fake players, client ticking of contraption
 * entities, copycat face culling in Sodium's occlusion cache, and the same-dimension rule for
 * cardboard planes. Each test builds its objects by hand on the shared overworld LVL and asserts
 * on the values these calls return.
 */
package org.pribevo.pr.Content.Compact.Create;

import static org.junit.jupiter.api.Assertions.*;
import com.copycatsplus.copycats.foundation.copycat.ICopycatBlock;
import com.kreidev.cmpackagecouriers.*;
import com.kreidev.cmpackagecouriers.plane.*;
import com.simibubi.create.*;
import com.simibubi.create.api.registry.*;
import com.simibubi.create.content.contraptions.*;
import com.simibubi.create.content.kinetics.deployer.DeployerFakePlayer;
import com.simibubi.create.content.logistics.*;
import com.simibubi.create.content.logistics.packagerLink.*;
import java.util.*;
import net.caffeinemc.mods.sodium.client.render.chunk.compile.pipeline.BlockOcclusionCache;
import net.minecraft.client.multiplayer.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.phys.*;
import net.tracen.umapyoi.item.*;
import net.tracen.umapyoi.item.data.*;
import org.junit.jupiter.api.Test;
import org.pribevo.pr.C6C;
import org.pribevo.pr.Content.Compact.Create.ItemAttributes.GearRarityAttribute;
import org.pribevo.pr.Content.*;
import standin.Launcher;

class CreateCompatTest {
    static final ServerLevel LVL = Launcher.boot().overworld();

    @Test
    void filterAttributeRanksGearAndSupportCards() {
        var type = CreateBuiltInRegistries.ITEM_ATTRIBUTE_TYPE.get(C6C.id("gear_rarity"));
        ItemStack gear = new ItemStack(Items.DIAMOND_CHESTPLATE), card = new ItemStack(ItemRegistry.SUPPORT_CARD);
        gear.set(ModAttachments.GEAR_RARITY, GearRarity.RARE);
        // A RARE chestplate yields exactly one attribute, for RARE.
        assertEquals(List.of(new GearRarityAttribute(GearRarity.RARE)), type.getAllAttributes(gear, LVL));
        // A support card with no gacha ranking gets the same single RARE attribute as the gear.
        assertEquals(type.getAllAttributes(gear, LVL), type.getAllAttributes(card, LVL));
        card.set(DataComponentsTypeRegistry.GACHA_RANKING, new GachaRankingData(net.tracen.umapyoi.utils.GachaRanking.SSR));
        // With an SSR ranking set, the card also satisfies a LEGENDARY attribute.
        assertTrue(new GearRarityAttribute(GearRarity.LEGENDARY).appliesTo(card, LVL));
    }

    @Test
    void createFixesAndTheDeployerRule() {
        var drain = new com.simibubi.create.content.fluids.transfer.FluidDrainingBehaviour();
        // Twenty positions go into the queue and checkValid leaves 13 of them.
        for (int i = 0; i < 20; i++) drain.validationQueue.add(new BlockPos(i, 0, 0));
        drain.checkValid();
        assertEquals(13, drain.validationQueue.size());
        // The expected 0.25 equals 0.5 divided by 2, the length of the downward vector.
        assertEquals(0.25, new com.simibubi.create.foundation.collision.ContinuousOBBCollider.ContinuousSeparationManifold(null, 0.5, new Vec3(0, -2, 0)).getTimeOfImpact());

        int[] changed = {0};
        var queue = new RequestPromiseQueue(() -> changed[0]++);
        // The promises are an elytra with count 0 and chestplates with counts 0 and 5; the write
        // lists only the chestplate, with a count of 1.
        queue.add(new RequestPromise(new BigItemStack(new ItemStack(Items.ELYTRA), 0)));
        for (int n : new int[] {0, 5}) queue.add(new RequestPromise(new BigItemStack(new ItemStack(Items.DIAMOND_CHESTPLATE), n)));
        assertEquals("{minecraft:diamond_chestplate=1}", queue.write(null).toString());
        queue.write(null);
        // The three adds and the two writes together fire the change callback four times.
        assertEquals(4, changed[0]);

        LivingEntity golem = new LivingEntity(new EntityType<LivingEntity>("iron_golem"), LVL) {};
        float full = golem.getHealth();
        // A fake player built with null for its UUID deals no damage to the golem, while one with
        // a random UUID takes the full 4 health off.
        golem.hurt(LVL.damageSources().playerAttack(new DeployerFakePlayer(LVL, null)), 4);
        assertEquals(full, golem.getHealth());
        golem.hurt(LVL.damageSources().playerAttack(new DeployerFakePlayer(LVL, UUID.randomUUID())), 4);
        assertEquals(full - 4, golem.getHealth());

        int[] ticks = {0};
        ClientLevel client = new ClientLevel(Level.OVERWORLD);
        client.addFreshEntity(new AbstractContraptionEntity(new EntityType<>("minecart"), client) {
            // Each tick is counted and gives the entity a contraption, so the entity only ticks
            // once something has ticked it by hand.
            @Override public void tick() { ticks[0]++; contraption = new Contraption(); }
        });
        client.tickEntities();
        // The first tickEntities skips the entity because it has no contraption yet; the direct
        // tick adds one, and the next tickEntities ticks it, making 2.
        assertEquals(0, ticks[0]);
        client.getAllEntities().get(0).tick();
        client.tickEntities();
        assertEquals(2, ticks[0]);
    }

    static class Copycat extends Block implements ICopycatBlock {
        Copycat() { super(Properties.of()); }
        /**
         * The block occludes only at x 1, which lets the test tell culling by position apart from
         * culling by block.
         */
        public boolean canOcclude(BlockGetter level, BlockState state, BlockPos pos) { return pos.getX() == 1; }
    }

    @Test
    void copycatCullingAndPlaneDimensions() {
        assertFalse(new com.simibubi.create.content.decoration.bracket.BracketBlock(Properties.of()).defaultBlockState().canOcclude());
        BlockState stone = new Block(Properties.of()).defaultBlockState(), copycat = new Copycat().defaultBlockState();
        BlockGetter world = p -> p.getY() == 1 ? AllBlocks.COPYCAT_BASE.get().defaultBlockState() : p.getZ() == 1 ? stone : copycat;
        // Directions come in enum order: down, up, north, south, west, east.
        List<Boolean> drawn = Arrays.stream(Direction.values()).map(d -> new BlockOcclusionCache().shouldDrawSide(stone, world, BlockPos.ZERO, d)).toList();
        // Down, north, west: copycat; up: copycat base; south: stone; east: copycat occluding at x 1.
        assertEquals(List.of(true, true, true, false, true, false), drawn);

        // Two active targets sit in different dimensions, and a third address, none, has no active
        // target.
        CourierTarget.ACTIVE.put("home", new CourierTarget("home", Level.OVERWORLD));
        CourierTarget.ACTIVE.put("hell", new CourierTarget("hell", Level.NETHER));
        Map.of("home", true, "hell", false, "none", false).forEach((address, flies) -> {
            ItemStack box = new ItemStack(Items.DIAMOND_CHESTPLATE);
            box.set(com.simibubi.create.content.logistics.box.PackageItem.PACKAGE_ADDRESS, address);
            // Launched from the overworld, only home flies; launched from the nether, only hell
            // does, so a plane is made only when the target shares the launching dimension.
            assertEquals(flies, CardboardPlaneManager.addPlane(LVL, Vec3.ZERO, 0, 0, box, false), address);
            assertEquals(address.equals("hell"), CardboardPlaneManager.addPlane(LVL.getServer().getLevel(Level.NETHER), Vec3.ZERO, 0, 0, box, false));
        });
    }
}
