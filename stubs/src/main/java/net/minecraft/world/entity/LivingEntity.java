// Stand-in for Minecraft's LivingEntity: health, attributes, effects, equipment, item use and death.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes = new AttributeMap();
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    protected boolean dead;
    protected ItemStack useItem = ItemStack.EMPTY;
    protected int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.health = getMaxHealth();
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.getInstance(attribute); }
    public double getAttributeValue(Holder<Attribute> attribute) { return attributes.getValue(attribute); }
    public double getAttributeBaseValue(Holder<Attribute> attribute) { return attributes.getBaseValue(attribute); }

    public float getHealth() { return health; }
    public void setHealth(float h) { health = Math.max(0, Math.min(getMaxHealth(), h)); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public void heal(float amount) { if (health > 0) setHealth(health + amount); }
    public boolean isDeadOrDying() { return health <= 0; }
    @Override public boolean isAlive() { return !isRemoved() && health > 0; }

    /**
     * A new instance replaces any existing one of that effect, unlike Minecraft, which merges
     * amplifier and duration and may refuse the effect.
     */
    public boolean addEffect(MobEffectInstance effect) {
        activeEffects.put(effect.getEffect(), effect);
        return true;
    }
    public boolean addEffect(MobEffectInstance effect, Entity source) { return addEffect(effect); }

    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect); }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect); }
    public boolean removeEffect(Holder<MobEffect> effect) { return activeEffects.remove(effect) != null; }
    public Collection<MobEffectInstance> getActiveEffects() { return activeEffects.values(); }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
    public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (stack.isEmpty() || isUsingItem()) return;
        useItem = stack;
        usedHand = hand;
        useItemRemaining = stack.getItem().getUseDuration(stack, this);
    }
    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public void stopUsingItem() { useItem = ItemStack.EMPTY; useItemRemaining = 0; }

    /** The use time ran out: the item finishes and its result goes back into the hand. */
    protected void completeUsingItem() {
        if (!isUsingItem()) return;
        ItemStack result = useItem.getItem().finishUsingItem(useItem, level(), this);
        if (result != useItem) setItemInHand(usedHand, result);
        stopUsingItem();
    }

    @Override public void tick() {
        super.tick();
        // Effects only count down here; Minecraft also applies each tick's effect, such as poison
        // damage or regeneration healing.
        activeEffects.values().removeIf(e -> !e.tick());
        detectEquipmentUpdates();
        if (isUsingItem() && --useItemRemaining <= 0) completeUsingItem();
        aiStep();
    }

    protected boolean jumping;

    public void aiStep() {
        if (jumping && onGround()) jumpFromGround();
        // No gravity or friction is applied to delta movement here, unlike Minecraft.
        move(MoverType.SELF, getDeltaMovement());
    }

    public void jumpFromGround() {
        Vec3 v = getDeltaMovement();
        setDeltaMovement(v.x, 0.42, v.z);
    }

    protected void detectEquipmentUpdates() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack old = lastEquipment.getOrDefault(slot, ItemStack.EMPTY);
            ItemStack now = getItemBySlot(slot);
            if (ItemStack.matches(old, now)) continue;
            old.forEachModifier(slot, (attribute, modifier) -> getAttribute(attribute).removeModifier(modifier.id()));
            now.forEachModifier(slot, (attribute, modifier) -> getAttribute(attribute).addTransientModifier(modifier));
            lastEquipment.put(slot, now.copy());
        }
    }

    public boolean isInvulnerableTo(DamageSource source) { return false; }

    public boolean hurt(DamageSource source, float amount) {
        // Unlike Minecraft, invulnerableTime is never checked, so hits in quick succession all
        // land in full.
        if (isInvulnerableTo(source) || dead || isDeadOrDying()) return false;
        if (net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent(this, source)).isCanceled()) return false;
        actuallyHurt(source, amount);
        if (isDeadOrDying()) die(source);
        return true;
    }

    /** Health goes down by the amount; then LivingDamageEvent.Post tells the game bus. */
    protected void actuallyHurt(DamageSource source, float amount) {
        // Armour, resistance and absorption do not reduce the amount here, unlike Minecraft.
        setHealth(getHealth() - amount);
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.living.LivingDamageEvent.Post(this, source, amount));
    }

    public void die(DamageSource source) {
        if (dead) return;
        dead = true;
        // No death event is posted and no loot table is dropped here, unlike Minecraft; only
        // dropEquipment runs, and it is empty by default.
        if (level() instanceof ServerLevel serverLevel) dropAllDeathLoot(serverLevel, source);
    }

    protected void dropAllDeathLoot(ServerLevel level, DamageSource source) { dropEquipment(); }

    protected void dropEquipment() {}

    @Override protected void addAdditionalSaveData(CompoundTag tag) { tag.putFloat("Health", health); }
    @Override protected void readAdditionalSaveData(CompoundTag tag) { if (tag.contains("Health")) health = tag.getFloat("Health"); }

    public int invulnerableTime;
    private boolean fallFlying;

    public boolean isImmobile() { return isDeadOrDying(); }
    public boolean isFallFlying() { return fallFlying; }
    protected void setFallFlying(boolean fallFlying) { this.fallFlying = fallFlying; }
}
