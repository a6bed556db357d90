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
import net.tracen.umapyoi.utils.*;
import org.junit.jupiter.api.Test;
import org.pribevo.pr.C6C;
import org.pribevo.pr.Content.Compact.Create.ItemAttributes.GearRarityAttribute;
import org.pribevo.pr.Content.*;
import standin.Launcher;

class CreateCompatTest {
    static final ServerLevel LEVEL = Launcher.boot().overworld();

    @Test
    void gearRarityFilterAttributeMatchesGearAndRanksSupportCards() {
        var type = CreateBuiltInRegistries.ITEM_ATTRIBUTE_TYPE.get(C6C.id("gear_rarity"));
        ItemStack gear = new ItemStack(Items.DIAMOND_CHESTPLATE), card = new ItemStack(ItemRegistry.SUPPORT_CARD);
        gear.set(ModAttachments.GEAR_RARITY, GearRarity.RARE);
        assertEquals(List.of(new GearRarityAttribute(GearRarity.RARE)), type.getAllAttributes(gear, LEVEL));
        assertEquals(type.getAllAttributes(gear, LEVEL), type.getAllAttributes(card, LEVEL));
        card.set(DataComponentsTypeRegistry.GACHA_RANKING, new GachaRankingData(GachaRanking.SSR));
        assertTrue(new GearRarityAttribute(GearRarity.LEGENDARY).appliesTo(card, LEVEL));
    }

    @Test
    void createFixesAndTheDeployerRule() {
        var drain = new com.simibubi.create.content.fluids.transfer.FluidDrainingBehaviour();
        for (int i = 0; i < 20; i++) drain.validationQueue.add(new BlockPos(i, 0, 0));
        assertFalse(drain.checkValid());
        assertEquals(13, drain.validationQueue.size());
        assertEquals(0.25, new com.simibubi.create.foundation.collision.ContinuousOBBCollider.ContinuousSeparationManifold(null, 0.5, new Vec3(0, -2, 0)).getTimeOfImpact());

        int[] changed = {0};
        RequestPromiseQueue queue = new RequestPromiseQueue(() -> changed[0]++);
        Map.of(Items.ELYTRA, 0, Items.DIAMOND_CHESTPLATE, 5).forEach((item, n) -> queue.add(new RequestPromise(new BigItemStack(new ItemStack(item), n))));
        queue.add(new RequestPromise(new BigItemStack(new ItemStack(Items.DIAMOND_CHESTPLATE), 0)));
        assertEquals(Set.of("minecraft:diamond_chestplate"), queue.write(null).getAllKeys());
        assertEquals(1, queue.write(null).getInt("minecraft:diamond_chestplate"));
        assertEquals(4, changed[0]);

        LivingEntity golem = new LivingEntity(new EntityType<LivingEntity>("iron_golem"), LEVEL) {};
        float full = golem.getHealth();
        golem.hurt(LEVEL.damageSources().playerAttack(new DeployerFakePlayer(LEVEL, null)), 4);
        assertEquals(full, golem.getHealth());
        golem.hurt(LEVEL.damageSources().playerAttack(new DeployerFakePlayer(LEVEL, UUID.randomUUID())), 4);
        assertEquals(full - 4, golem.getHealth());

        int[] ticks = {0};
        ClientLevel client = new ClientLevel(Level.OVERWORLD);
        client.addFreshEntity(new AbstractContraptionEntity(new EntityType<>("minecart"), client) {
            @Override public void tick() { ticks[0]++; contraption = new Contraption(); }
        });
        client.tickEntities();
        assertEquals(0, ticks[0]);
        client.getAllEntities().get(0).tick();
        client.tickEntities();
        assertEquals(2, ticks[0]);
    }

    static class Copycat extends Block implements ICopycatBlock {
        Copycat() { super(Properties.of()); }
        public boolean canOcclude(BlockGetter level, BlockState state, BlockPos pos) { return pos.getX() == 1; }
    }

    @Test
    void copycatOcclusionAndCullingAndCardboardPlaneDimensions() {
        assertFalse(new com.simibubi.create.content.decoration.bracket.BracketBlock(Properties.of()).defaultBlockState().canOcclude());
        BlockState stone = new Block(Properties.of()).defaultBlockState(), copycat = new Copycat().defaultBlockState();
        assertFalse(new BlockOcclusionCache().shouldDrawSide(stone, p -> stone, BlockPos.ZERO, Direction.UP));
        assertTrue(new BlockOcclusionCache().shouldDrawSide(stone, p -> AllBlocks.COPYCAT_BASE.get().defaultBlockState(), BlockPos.ZERO, Direction.UP));
        assertTrue(new BlockOcclusionCache().shouldDrawSide(stone, p -> copycat, BlockPos.ZERO, Direction.UP));
        assertFalse(new BlockOcclusionCache().shouldDrawSide(stone, p -> copycat, BlockPos.ZERO, Direction.EAST));


        CourierTarget.ACTIVE.put("home", new CourierTarget("home", Level.OVERWORLD));
        CourierTarget.ACTIVE.put("hell", new CourierTarget("hell", Level.NETHER));
        CourierTarget.ACTIVE.put("void", new CourierTarget("void", net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.DIMENSION, C6C.id("void"))));
        Map.of("home", true, "hell", false, "void", false).forEach((address, flies) -> {
            ItemStack box = new ItemStack(Items.DIAMOND_CHESTPLATE);
            box.set(com.simibubi.create.content.logistics.box.PackageItem.PACKAGE_ADDRESS, address);
            assertEquals(flies, CardboardPlaneManager.addPlane(LEVEL, Vec3.ZERO, 0, 0, box, false), address);
            assertEquals(address.equals("hell"), CardboardPlaneManager.addPlane(LEVEL.getServer().getLevel(Level.NETHER), Vec3.ZERO, 0, 0, box, false));
        });
    }
}
