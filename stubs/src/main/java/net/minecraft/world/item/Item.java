// Stand-in for Minecraft's Item: one kind of item, with its default components and use behaviour.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
    private final Holder.Reference<Item> builtInRegistryHolder = new Holder.Reference<>(null, this);
    final Map<DataComponentType<?>, Object> components;
    private final Item craftingRemainingItem;

    public Item(Properties properties) {
        this.components = new HashMap<>(properties.components);
        // Only these two defaults are filled. The game also gives every item empty lore,
        // enchantments and attribute modifiers.
        components.putIfAbsent(DataComponents.MAX_STACK_SIZE, 64);
        components.putIfAbsent(DataComponents.RARITY, Rarity.COMMON);
        this.craftingRemainingItem = properties.craftingRemainingItem;
    }

    public Holder.Reference<Item> builtInRegistryHolder() { return builtInRegistryHolder; }

    @Override public Item asItem() { return this; }

    public ItemStack getDefaultInstance() { return new ItemStack(this); }

    public Item getCraftingRemainingItem() { return craftingRemainingItem; }

    public boolean hasCraftingRemainingItem() { return craftingRemainingItem != null; }

    /** What stays in the crafting grid after this stack is used as an ingredient. */
    public ItemStack getCraftingRemainingItem(ItemStack stack) {
        return hasCraftingRemainingItem() ? new ItemStack(craftingRemainingItem) : ItemStack.EMPTY;
    }

    /** Right click with the item; plain items do nothing. */
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // Always passes, even for a stack with a food component. The game starts eating in that
        // case.
        return InteractionResultHolder.pass(player.getItemInHand(hand));
    }

    /** Called when the use time runs out; gives the stack left in the hand. */
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) { return stack; }

    /**
     * Always zero here. The game gives food items their eating time in ticks.
     */
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return 0; }

    public UseAnim getUseAnimation(ItemStack stack) { return UseAnim.NONE; }

    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {}

    public String getDescriptionId() {
        var key = builtInRegistryHolder.key();
        return key == null ? "item.unregistered" : "item." + key.location().getNamespace() + "." + key.location().getPath();
    }

    public Component getName(ItemStack stack) { return Component.translatable(getDescriptionId()); }

    @Override public String toString() {
        var key = builtInRegistryHolder.key();
        return key == null ? super.toString() : key.location().toString();
    }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }

    public static class Properties {
        final Map<DataComponentType<?>, Object> components = new HashMap<>();
        Item craftingRemainingItem;

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public Properties stacksTo(int max) { return component(DataComponents.MAX_STACK_SIZE, max); }

        /** A damageable item: stacks to one and breaks after max uses. */
        public Properties durability(int max) { return component(DataComponents.MAX_DAMAGE, max).component(DataComponents.DAMAGE, 0).stacksTo(1); }

        public Properties rarity(Rarity rarity) { return component(DataComponents.RARITY, rarity); }

        public Properties craftRemainder(Item item) {
            this.craftingRemainingItem = item;
            return this;
        }
    }
}
