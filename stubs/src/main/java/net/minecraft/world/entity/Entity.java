// Stand-in for Minecraft's Entity: something in a level with an id, a position and attached data.
package net.minecraft.world.entity;

import java.util.UUID;

import it.unimi.dsi.fastutil.objects.Object2DoubleArrayMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.attachment.AttachmentHolder;
import net.neoforged.neoforge.common.extensions.IEntityExtension;

public abstract class Entity extends AttachmentHolder implements IEntityExtension {
    private final EntityType<?> type;
    private Level level;
    protected UUID uuid = UUID.randomUUID();
    public int tickCount;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    public float fallDistance;
    private boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public MinecraftServer getServer() { return level.getServer(); }
    public DamageSources damageSources() { return level.damageSources(); }

    public UUID getUUID() { return uuid; }
    public String getStringUUID() { return uuid.toString(); }
    public Component getName() { return Component.translatable(type.getDescriptionId()); }

    public Vec3 position() { return position; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public BlockPos blockPosition() { return BlockPos.containing(position.x, position.y, position.z); }
    public int getBlockY() { return blockPosition().getY(); }

    /**
     * Every entity gets the same 0.6 by 1.8 box around its feet, unlike Minecraft, which sizes the
     * box from the entity type.
     */
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); setBoundingBox(new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3)); }
    public void setPos(Vec3 pos) { setPos(pos.x, pos.y, pos.z); }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public void setYRot(float r) { yRot = r; }
    public void setXRot(float r) { xRot = r; }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 v) { deltaMovement = v; }
    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }

    public boolean isRemoved() { return removed; }
    public boolean isAlive() { return !removed; }

    public void tick() {
        tickCount++;
        if (level != null) { fluidHeights.clear(); updateFluidHeightAndDoFluidPushing(); }
    }

    private AABB bb = new AABB(-0.3, 0, -0.3, 0.3, 1.8, 0.3);
    protected boolean onGround;
    private int lastCrystalSoundPlayTick;
    private final Object2DoubleArrayMap<FluidType> fluidHeights = new Object2DoubleArrayMap<>();

    public AABB getBoundingBox() { return bb; }
    public void setBoundingBox(AABB bb) { this.bb = bb; }
    public boolean onGround() { return onGround; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }
    public void resetFallDistance() { fallDistance = 0; }

    /**
     * Only downward motion is stopped, and only by non-air blocks under the entity's centre;
     * Minecraft collides against block shapes on all three axes.
     */
    public void move(MoverType type, Vec3 motion) {
        Vec3 m = collide(motion);
        setPos(getX() + m.x, getY() + m.y, getZ() + m.z);
        onGround = motion.y < 0 && m.y != motion.y;
    }

    private Vec3 collide(Vec3 m) {
        for (int y = (int) Math.ceil(bb.minY) - 1; m.y < 0 && y >= Math.floor(bb.minY + m.y); y--)
            if (!level.getBlockState(BlockPos.containing(getX(), y, getZ())).isAir()) return new Vec3(m.x, Math.max(m.y, y + 1 - bb.minY), m.z);
        return m;
    }

    public void updateFluidHeightAndDoFluidPushing() {
        BlockPos p = blockPosition();
        FluidState f = level.getFluidState(p);
        if (!f.isEmpty()) setFluidTypeHeight(f.getFluidType(), p.getY() + f.getHeight(level, p) - getY());
    }

    /**
     * The tag and motion scale are ignored and nothing is pushed; this returns true in any fluid,
     * unlike Minecraft.
     */
    public boolean updateFluidHeightAndDoFluidPushing(net.minecraft.tags.TagKey<?> tag, double motionScale) {
        updateFluidHeightAndDoFluidPushing();
        return isInFluidType();
    }

    protected void setFluidTypeHeight(FluidType type, double height) { fluidHeights.put(type, height); }
    public double getFluidTypeHeight(FluidType type) { return fluidHeights.getDouble(type); }
    @Override public boolean isInFluidType() { return !fluidHeights.isEmpty(); }

    /** Plain entities take no damage. */
    public boolean hurt(DamageSource source, float amount) { return false; }

    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.putUUID("UUID", uuid);
        tag.putDouble("X", position.x);
        tag.putDouble("Y", position.y);
        tag.putDouble("Z", position.z);
        CompoundTag attachments = serializeAttachments(registryAccess());
        if (attachments != null) tag.put(ATTACHMENTS_NBT_KEY, attachments);
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        if (tag.hasUUID("UUID")) uuid = tag.getUUID("UUID");
        setPos(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"));
        if (tag.contains(ATTACHMENTS_NBT_KEY)) deserializeAttachments(registryAccess(), tag.getCompound(ATTACHMENTS_NBT_KEY));
        readAdditionalSaveData(tag);
    }

    protected void addAdditionalSaveData(CompoundTag tag) {}
    protected void readAdditionalSaveData(CompoundTag tag) {}

    /**
     * An empty lookup, unlike Minecraft, which returns the level's registries.
     */
    public HolderLookup.Provider registryAccess() { return HolderLookup.Provider.EMPTY; }

    protected final net.minecraft.util.RandomSource random = net.minecraft.util.RandomSource.create();
    public final java.util.List<net.minecraft.sounds.SoundEvent> playedSounds = new java.util.ArrayList<>();

    public net.minecraft.util.RandomSource getRandom() { return random; }
    public void push(double x, double y, double z) { setDeltaMovement(getDeltaMovement().add(x, y, z)); }
    /**
     * A fixed value for every entity; Minecraft takes it from the entity's dimensions and pose.
     */
    public float getEyeHeight() { return 1.62f; }
    public Vec3 getEyePosition() { return position().add(0, getEyeHeight(), 0); }
    public Vec3 getForward() {
        double yr = Math.toRadians(getYRot()), xr = Math.toRadians(getXRot());
        return new Vec3(-Math.sin(yr) * Math.cos(xr), -Math.sin(xr), Math.cos(yr) * Math.cos(xr));
    }
    /** Plays a sound at the entity (recorded in playedSounds). */
    public void playSound(net.minecraft.sounds.SoundEvent sound) { playedSounds.add(sound); }
}
