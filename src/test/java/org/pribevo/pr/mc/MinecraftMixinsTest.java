/*
 * Exercises changed vanilla behaviour on a booted game: double jump limited by hunger and reset by
 * flying, overworld spawning only every third tick, chunk unloading in batches with steady saving,
 * player saving on an IO worker, fluid pushing that only reads loaded chunks, zero moves skipped
 * while the box is unchanged, title screen buttons, silenced item parse errors, sub-level
 * movement, and two accessor interfaces. The client helpers move a LocalPlayer by setting its jump
 * input and vertical velocity and then running one aiStep.
 */
package org.pribevo.pr.mc;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.CountDownLatch;

import com.mojang.authlib.GameProfile;
import dev.ryanhcode.sable.Sable;
import dev.ryanhcode.sable.api.SubLevelAssemblyHelper;
import dev.ryanhcode.sable.sublevel.ClientSubLevel;
import net.minecraft.Util;
import net.minecraft.client.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.locale.Language;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.tags.FluidTags;
import static net.minecraft.world.entity.MoverType.SELF;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import org.joml.*;
import org.junit.jupiter.api.Test;
import org.pribevo.pr.Content.Compact.Sable.SableEvents;
import org.pribevo.pr.mixin.*;
import standin.Launcher;

class MinecraftMixinsTest {
    /**
     * Crying obsidian serves as the solid block the tests stand on or move.
     */
    static final BlockState OBS = Blocks.CRYING_OBSIDIAN.defaultBlockState();
    static final ItemStack E = ItemStack.EMPTY;
    /**
     * Booting when the field is set means every test has a server and levels available before it
     * runs.
     */
    final MinecraftServer server = Launcher.boot();

    /**
     * Returns the vertical velocity after one step: 0.42 means a jump fired, and getting back the
     * dy that was passed in means no jump happened.
     */
    static double step(LocalPlayer p, boolean jump, double dy) {
        p.input.jumping = jump;
        p.setDeltaMovement(0, dy, 0);
        p.aiStep();
        return p.getDeltaMovement().y;
    }

    /**
     * Puts a fresh client player just above a block at y 9, and one step with downward velocity
     * lands it.
     */
    static LocalPlayer landed() {
        LocalPlayer p = new LocalPlayer(new ClientLevel(Level.OVERWORLD), new GameProfile(UUID.randomUUID(), "J"));
        p.level().setBlock(new BlockPos(0, 9, 0), OBS, 3);
        p.setPos(0.5, 10.2, 0.5);
        step(p, false, -0.5);
        return p;
    }

    /**
     * Lifts the player to y 15 and clears its ground flag, so the next jump can only be a mid-air
     * jump.
     */
    static LocalPlayer air(LocalPlayer p) {
        p.setPos(0.5, 15, 0.5);
        p.setOnGround(false);
        return p;
    }

    /**
     * Releases the key for one step and then presses it, because a held key does not give a second
     * jump.
     */
    static double press(LocalPlayer p) {
        step(p, false, -0.1);
        return step(p, true, -0.1);
    }

    @Test
    void doubleJump() {
        LocalPlayer p = landed();
        // The ground jump gives 0.42, and holding the key into the next step gives no air jump.
        assertEquals(0.42, step(p, true, -0.5));
        assertEquals(-0.1, step(p, true, -0.1));
        // A fall distance is set so the test can show that an air jump clears it.
        p.fallDistance = 4;
        assertEquals(0.42, press(p));
        assertEquals(0, p.fallDistance);
        // After one air jump a further press gets nothing until something resets it.
        assertEquals(-0.1, press(p));

        p = air(landed());
        // At food level 2 the air jump is refused and at 3 it is allowed.
        p.getFoodData().setFoodLevel(2);
        assertEquals(-0.1, press(p));
        p.getFoodData().setFoodLevel(3);
        assertEquals(0.42, press(p));
        // One tick of flying restores the air jump: the held key right afterwards does nothing,
        // but a fresh press jumps again.
        p.getAbilities().flying = true;
        step(p, true, -0.1);
        p.getAbilities().flying = false;
        assertEquals(-0.1, step(p, true, -0.1));
        assertEquals(0.42, press(p));

        // The config is set back before the assert, so a failing check cannot leave double jump
        // turned off for other tests.
        Launcher.setConfig(ModConfig.Type.COMMON, "allow_double_jump", "false");
        double dy = press(air(landed()));
        Launcher.setConfig(ModConfig.Type.COMMON, "allow_double_jump", "true");
        assertEquals(-0.1, dy);
    }

    @Test
    void overworldSpawnsEveryThirdTick() {
        ServerLevel ow = server.overworld(), nether = server.getLevel(Level.NETHER);
        ow.getChunk(0, 0, null, true);
        nether.getChunk(0, 0, null, true);
        // Six ticks include two game times divisible by 3, so both the skipped and the running
        // ticks are seen.
        for (int i = 0; i < 6; i++) {
            int o = passes(ow), n = passes(nether);
            Launcher.tick(1);
            // The overworld adds one spawn pass per loaded chunk only on ticks where game time
            // modulo 3 is 0, and the nether adds one on every tick.
            assertEquals(ow.getGameTime() % 3 == 0 ? ow.chunks.size() : 0, passes(ow) - o);
            assertEquals(nether.chunks.size(), passes(nether) - n);
        }
    }

    static int passes(ServerLevel l) { return l.getChunkSource().spawnState.spawnPasses; }

    @Test
    void unloadBatchAndSmoothSave() {
        ServerLevel end = server.getLevel(Level.END);
        // Queues 300 freshly loaded End chunks for dropping.
        for (int x = 1000; x < 1300; x++) {
            end.getChunk(x, 0, null, true);
            end.getChunkSource().chunkMap.toDrop.add(ChunkPos.asLong(x, 0));
        }
        int loaded = end.chunks.size();
        Launcher.tick(1);
        // One tick unloads a batch of 96, and three more ticks clear the other 204, since 4 times
        // 96 is more than 300.
        assertEquals(loaded - 96, end.chunks.size());
        Launcher.tick(3);
        assertEquals(loaded - 300, end.chunks.size());
        LevelChunk chunk = end.getChunk(5, 5, null, true);
        // Placing water marks the chunk unsaved, and a single tick is enough to save it.
        chunk.setFluidState(new BlockPos(80, 64, 80), Fluids.WATER.defaultFluidState());
        Launcher.tick(1);
        assertFalse(chunk.unsaved);
    }

    @Test
    void playerSavedOffThread() throws Exception {
        ServerPlayer p = Launcher.addPlayer("Saver");
        var io = server.getPlayerList().playerIo;
        Path dat = io.getPlayerDir().toPath().resolve(p.getStringUUID() + ".dat");
        // The file is deleted first so that its existence later proves a save wrote it.
        Files.deleteIfExists(dat);
        List<Object> saved = new ArrayList<>();
        NeoForge.EVENT_BUS.addListener((PlayerEvent.SaveToFile e) -> saved.add(e.getEntity()));
        CountDownLatch gate = new CountDownLatch(1);
        // Holds the IO worker on the latch, so the first save stays queued and no file can appear
        // yet.
        IOUtilities.withIOWorker(() -> { try { gate.await(); } catch (InterruptedException e) { } });
        io.save(p);
        assertFalse(Files.exists(dat));
        gate.countDown();
        // The second save is queued behind the first, and the _old file appears once one written
        // file has been replaced by the next.
        io.save(p);
        IOUtilities.waitUntilIOWorkerComplete();
        assertTrue(Files.exists(Path.of(dat + "_old")));
        Launcher.tick(1);
        // One SaveToFile event per save is posted, and they arrive only at the next server tick.
        assertEquals(List.of(p, p), saved);

        byte[] before = Files.readAllBytes(dat);
        // This player throws while being serialized, and the earlier file bytes stay as they were.
        io.save(new ServerPlayer(server, server.overworld(), p.getGameProfile()) {
            @Override public CompoundTag saveWithoutId(CompoundTag tag) { throw new IllegalStateException("broken"); }
        });
        IOUtilities.waitUntilIOWorkerComplete();
        assertArrayEquals(before, Files.readAllBytes(dat));
    }

    @Test
    void fluidPushFromLoadedChunks() {
        ServerLevel ow = server.overworld();
        LevelChunk chunk = ow.getChunk(10, 10, null, true);
        // Water runs from x 167 to 175 at z 168, all inside chunk (10, 10), whose last column is x
        // 175.
        for (int x = 167; x <= 175; x++) chunk.setFluidState(new BlockPos(x, 64, 168), Fluids.WATER.defaultFluidState());
        // A level 4 block at x 169 sits next to full water, so the flow leads toward +x.
        chunk.setFluidState(new BlockPos(169, 64, 168), new FluidState(Fluids.WATER, 4));
        ItemEntity e = new ItemEntity(ow, 168.5, 64.2, 168.5, E);
        assertTrue(e.updateFluidHeightAndDoFluidPushing(FluidTags.WATER, 0.014));
        // The fluid height is the water top at 64 + 8/9 minus the entity's bottom.
        assertEquals(64.0 + 8 / 9.0F - 64.201, e.getFluidTypeHeight(NeoForgeMod.WATER_TYPE.value()), 1e-6);
        // The push of 0.014 goes entirely along +x, toward the lower water.
        assertEquals(new Vec3(0.014, 0, 0), e.getDeltaMovement());

        // At x 175 the entity touches the unloaded chunk (11, 10), and it gets no push and reports
        // no fluid at all.
        ItemEntity edge = new ItemEntity(ow, 175.5, 64.2, 168.5, E);
        edge.updateFluidHeightAndDoFluidPushing();
        assertEquals(Vec3.ZERO, edge.getDeltaMovement());
        assertFalse(edge.isInFluidType());
        // The fluid check did not load the neighbouring chunk.
        assertNull(ow.getChunk(11, 10, null, false));
    }

    /**
     * Sets the ground flag and makes a zero move, returning whether the flag survived: true means
     * the move was skipped, while a real move at y 200 clears it because there is nothing below.
     */
    static boolean zeroMove(ItemEntity e) {
        e.setOnGround(true);
        e.move(SELF, Vec3.ZERO);
        return e.onGround();
    }

    @Test
    void zeroMoveSkippedWhileBoxUnchanged() {
        ItemEntity e = new ItemEntity(server.overworld(), 0.5, 200, 0.5, E);
        // The first zero move still runs, setting the position again without changing it lets the
        // next one be skipped, and moving to y 201 changes the box so the move runs again.
        assertFalse(zeroMove(e));
        e.setPos(e.position());
        assertTrue(zeroMove(e));
        e.setPos(0.5, 201, 0.5);
        assertFalse(zeroMove(e));
    }

    @Test
    void titleScreen() {
        TitleScreen screen = new TitleScreen();
        Language untranslated = Language.getInstance();
        // The injected language answers only menu.online, and finally puts the original back even
        // if init throws.
        Language.inject(new Language() {
            @Override public String getOrDefault(String key, String fallback) { return key.equals("menu.online") ? "Realms" : fallback; }
        });
        try {
            screen.init(320, 240);
        } finally {
            Language.inject(untranslated);
        }
        // The screen holds exactly these three widgets, in this order.
        assertEquals(List.of("menu.singleplayer", "menu.multiplayer", "menu.online"),
                screen.renderables.stream().map(r -> ((AbstractWidget) r).getMessage().getString()).toList());
        Button third = (Button) screen.renderables.get(2);
        var lang = Minecraft.getInstance().getLanguageManager();
        // The page opened by the third button depends on the language selected at the time it is
        // pressed, so zh_cn and en_us lead to different pages.
        lang.setSelected("zh_cn");
        third.onPress();
        assertEquals("https://resources.example/page", Util.getPlatform().openedUris.getLast());
        lang.setSelected("en_us");
        third.onPress();
        assertEquals("https://partner.example/page", Util.getPlatform().openedUris.getLast());
    }

    @Test
    void parseErrorSilenced() {
        CompoundTag tag = new CompoundTag();
        tag.putString("id", "minecraft:no_such_item");
        var err = System.err;
        var out = new ByteArrayOutputStream();
        // stderr is captured during the parse and restored before any assert, so an unknown item
        // id gives an empty stack and writes nothing.
        System.setErr(new PrintStream(out));
        var parsed = ItemStack.parse(null, tag);
        System.setErr(err);
        assertTrue(parsed.isEmpty());
        assertEquals("", out.toString());
    }

    @Test
    void sable() {
        ServerLevel ow = server.overworld();
        ow.setBlock(new BlockPos(0, 64, 0), OBS, 3);
        ItemEntity e = new ItemEntity(ow, 0.5, 70, 0.5, E);
        // A 100-block fall stops on top of the block, at y 65.
        e.move(SELF, new Vec3(0, -100, 0));
        assertEquals(65, e.getY());
        e.setPos(0.5, 70, 0.5);
        // A 20000-block move passes the same block and ends at 70 - 20000 = -19930.
        e.move(SELF, new Vec3(0, -20000, 0));
        assertEquals(-19930, e.getY());

        AABB box = new AABB(0, 0, 0, 1, 1, 1);
        assertEquals(new AABB(0, 0, 0, 11, 1, 1), box.expandTowards(10, 0, 0));
        // With a client sub-level present, the long expansion grows the box by an extra (5, 6, 7):
        // max x is 1 + 20000 + 5, max y 1 + 6 and max z 1 + 7. The list is cleared afterwards so
        // other expansions are not affected.
        Sable.HELPER.clientSubLevels.add(new ClientSubLevel(20000, -10, 30000, 10, new Vector3d(5, 6, 7)));
        assertEquals(new AABB(0, 0, 0, 20006, 7, 8), box.expandTowards(20000, 0, 0));
        Sable.HELPER.clientSubLevels.clear();

        BlockPos pos = new BlockPos(3, 80, 3);
        ow.setBlock(pos, OBS, 3);
        int n = ow.getAllEntities().size();
        // Moving the block up 10 puts it at y 90, adds no entities such as drops, and leaves the
        // item-entity block flag false afterwards.
        SubLevelAssemblyHelper.moveBlocks(ow, new SubLevelAssemblyHelper.AssemblyTransform(0, 10, 0), List.of(pos));
        assertTrue(ow.getBlockState(pos.above(10)).is(Blocks.CRYING_OBSIDIAN));
        assertEquals(n, ow.getAllEntities().size());
        assertFalse(SableEvents.prevent_item_entity);
    }

    @Test
    void accessorsApply() {
        // Casting to the accessor interfaces works, and the setter and getter go through the same
        // field.
        EntityAccessor e = (EntityAccessor) new ItemEntity(server.overworld(), 0, 0, 0, E);
        e.setLastCrystalSoundPlayTick(7);
        assertEquals(7, e.getLastCrystalSoundPlayTick());
        assertNotNull(((FrustumAccessor) new Frustum(new Matrix4f(), new Matrix4f())).create$getFrustumIntersection());
    }
}
