// Stand-in for Minecraft's Player: a living entity with a profile, an inventory and abilities.
package net.minecraft.world.entity.player;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final GameProfile gameProfile;
    private final Inventory inventory = new Inventory(this);
    /**
     * This menu is empty and has no slots, unlike the game's inventory menu, so getSlot fails for
     * any index.
     */
    public final net.minecraft.world.inventory.AbstractContainerMenu inventoryMenu = new net.minecraft.world.inventory.AbstractContainerMenu(null, 0) {};

    private final Abilities abilities = new Abilities();
    private final net.minecraft.world.food.FoodData foodData = new net.minecraft.world.food.FoodData();

    public Player(Level level, BlockPos pos, float yRot, GameProfile gameProfile) {
        super(EntityType.PLAYER, level);
        this.gameProfile = gameProfile;
        this.uuid = gameProfile.getId();
        setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        setYRot(yRot);
    }

    public GameProfile getGameProfile() { return gameProfile; }
    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    public net.minecraft.world.food.FoodData getFoodData() { return foodData; }
    public int totalExperience;
    /**
     * Only adds to totalExperience. The game also clamps the total and updates level, progress and
     * score.
     */
    public void giveExperiencePoints(int points) { totalExperience += points; }
    @Override public Component getName() { return Component.literal(gameProfile.getName()); }

    public boolean isCreative() { return abilities.instabuild; }

    @Override public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            case BODY -> ItemStack.EMPTY;
            default -> inventory.armor.get(slot.getIndex());
        };
    }

    @Override public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.items.set(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            case BODY -> {}
            default -> inventory.armor.set(slot.getIndex(), stack);
        }
    }

    public boolean addItem(ItemStack stack) { return inventory.add(stack); }

    /**
     * randomly is ignored. The item spawns at the player's position with no thrower, pickup delay
     * or motion, unlike the game.
     */
    public ItemEntity drop(ItemStack stack, boolean randomly) {
        if (stack.isEmpty()) return null;
        ItemEntity entity = new ItemEntity(level(), getX(), getY(), getZ(), stack);
        level().addFreshEntity(entity);
        return entity;
    }

    /** On death the inventory spills unless keepInventory is on. */
    @Override protected void dropEquipment() {
        if (!level().getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY)) inventory.dropAll();
    }

    private boolean ignoreFallDamageFromCurrentImpulse;

    public void startFallFlying() { setFallFlying(true); }
    public boolean isIgnoringFallDamageFromCurrentImpulse() { return ignoreFallDamageFromCurrentImpulse; }
    public void setIgnoreFallDamageFromCurrentImpulse(boolean ignore) { ignoreFallDamageFromCurrentImpulse = ignore; }
}
