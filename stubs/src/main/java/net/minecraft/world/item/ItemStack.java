// Stand-in for Minecraft's ItemStack: an item, a count and components over the item's defaults.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    private static final Object REMOVED = new Object();

    private final Item item;
    private int count;
    /** Components set on this stack; REMOVED hides an item default. */
    private final Map<DataComponentType<?>, Object> patch = new HashMap<>();

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public ItemStack(Holder<Item> item) { this(item.value(), 1); }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }

    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void grow(int n) { count += n; }
    public void shrink(int n) { count -= n; }

    /** Uses up n unless the entity is a player in creative mode. */
    public void consume(int n, LivingEntity entity) {
        if (!(entity instanceof Player p) || !p.getAbilities().instabuild) shrink(n);
    }

    public boolean is(Item other) { return getItem() == other; }
    public boolean is(Holder<Item> holder) { return getItem() == holder.value(); }
    public boolean is(TagKey<Item> tag) { return getItem().builtInRegistryHolder().is(tag); }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        Object v = patch.containsKey(type) ? patch.get(type) : (isEmpty() ? null : item.components.get(type));
        return v == REMOVED ? null : (T) v;
    }

    public <T> T get(Supplier<? extends DataComponentType<? extends T>> type) { return get(type.get()); }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
        T v = get(type);
        return v == null ? fallback : v;
    }

    public boolean has(DataComponentType<?> type) { return get(type) != null; }

    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<? super T> type, T value) {
        T old = (T) get(type);
        // A value equal to the item's default stays in the patch here, so isSameItemSameComponents
        // can call two stacks different though get reads the same for both. The game drops such
        // entries from the patch and compares the full component maps.
        patch.put(type, value == null ? REMOVED : value);
        return old;
    }

    public <T> T set(Supplier<? extends DataComponentType<? super T>> type, T value) { return set(type.get(), value); }

    public void forEachModifier(net.minecraft.world.entity.EquipmentSlot slot, java.util.function.BiConsumer<Holder<net.minecraft.world.entity.ai.attributes.Attribute>, net.minecraft.world.entity.ai.attributes.AttributeModifier> action) {
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.ItemAttributeModifierEvent(this)).build().forEach(slot, action);
    }

    public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }
    public int getMaxDamage() { return getOrDefault(DataComponents.MAX_DAMAGE, 0); }
    public int getDamageValue() { return getOrDefault(DataComponents.DAMAGE, 0); }
    /**
     * Only clamps below at zero. The game also caps the value at getMaxDamage().
     */
    public void setDamageValue(int damage) { set(DataComponents.DAMAGE, Math.max(0, damage)); }
    public Rarity getRarity() { return getOrDefault(DataComponents.RARITY, Rarity.COMMON); }
    public Component getHoverName() { return getItem().getName(this); }

    public ItemStack copy() {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        copy.patch.putAll(patch);
        return copy;
    }

    public ItemStack copyWithCount(int n) {
        ItemStack copy = copy();
        copy.setCount(n);
        return copy;
    }

    public ItemStack split(int n) {
        int taken = Math.min(n, getCount());
        ItemStack part = copyWithCount(taken);
        shrink(taken);
        return part;
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem() && a.patch.equals(b.patch);
    }

    public static boolean matches(ItemStack a, ItemStack b) {
        return a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
    }

    /** Saves the item id and count (components are not saved by the stand-in). */
    public net.minecraft.nbt.CompoundTag save(net.minecraft.core.HolderLookup.Provider provider) {
        net.minecraft.nbt.CompoundTag tag = new net.minecraft.nbt.CompoundTag();
        // An empty stack is saved here with count zero, while the game throws when asked to encode
        // an empty stack.
        tag.putString("id", String.valueOf(net.minecraft.core.registries.BuiltInRegistries.ITEM.getKey(getItem())));
        tag.putInt("count", getCount());
        return tag;
    }

    /** The stack saved in the tag; empty when the id is unknown. */
    public static ItemStack parseOptional(net.minecraft.core.HolderLookup.Provider provider, net.minecraft.nbt.CompoundTag tag) {
        Item item = net.minecraft.core.registries.BuiltInRegistries.ITEM.get(net.minecraft.resources.ResourceLocation.parse(tag.getString("id")));
        return item == null || tag.getInt("count") <= 0 ? EMPTY : new ItemStack(item, tag.getInt("count"));
    }

    public static java.util.Optional<ItemStack> parse(HolderLookup.Provider provider, net.minecraft.nbt.Tag tag) {
        String id = ((net.minecraft.nbt.CompoundTag) tag).getString("id");
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(id));
        if (item == null) lambda$parse$15(id);
        // Count and components in the tag are ignored, so a found item gives a stack of one,
        // unlike the game.
        return java.util.Optional.ofNullable(item).map(ItemStack::new);
    }

    private static void lambda$parse$15(String error) { org.slf4j.LoggerFactory.getLogger(ItemStack.class).error("Unknown item: {}", error); }

    @Override public String toString() { return getCount() + " " + getItem(); }
}
