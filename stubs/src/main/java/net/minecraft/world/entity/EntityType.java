// Stand-in for Minecraft's EntityType: a kind of entity, named by its id.
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<>("player");
    public static final EntityType<ItemEntity> ITEM = new EntityType<>("item");
    public static final EntityType<ItemFrame> ITEM_FRAME = new EntityType<>("item_frame");
    public static final EntityType<PiglinBrute> PIGLIN_BRUTE = new EntityType<>("piglin_brute", PiglinBrute::new);
    public static final EntityType<Illusioner> ILLUSIONER = new EntityType<>("illusioner", Illusioner::new);
    public static final EntityType<Vindicator> VINDICATOR = new EntityType<>("vindicator", Vindicator::new);
    public static final EntityType<Evoker> EVOKER = new EntityType<>("evoker", Evoker::new);

    private final Holder.Reference<EntityType<?>> builtInRegistryHolder;

    public EntityType(String name) { this(ResourceLocation.withDefaultNamespace(name)); }

    public EntityType(ResourceLocation id) {
        this.builtInRegistryHolder = new Holder.Reference<>(ResourceKey.create(Registries.ENTITY_TYPE, id), this);
    }

    public Holder.Reference<EntityType<?>> builtInRegistryHolder() { return builtInRegistryHolder; }

    public boolean is(net.minecraft.tags.TagKey<EntityType<?>> tag) { return builtInRegistryHolder.is(tag); }

    public String getDescriptionId() {
        ResourceLocation id = builtInRegistryHolder.key().location();
        return "entity." + id.getNamespace() + "." + id.getPath();
    }

    private BiFunction<EntityType<T>, Level, T> factory;

    public EntityType(String name, BiFunction<EntityType<T>, Level, T> factory) { this(name); this.factory = factory; }

    /**
     * Types built without a factory, such as item and item frame here, give null, unlike
     * Minecraft, where those two create entities.
     */
    public T create(Level level) { return factory == null ? null : factory.apply(this, level); }

    /**
     * Unlike Minecraft, no finalizeSpawn runs on mobs here, so getSpawnType stays null after
     * spawning.
     */
    public T spawn(net.minecraft.server.level.ServerLevel level, net.minecraft.core.BlockPos pos, MobSpawnType reason) {
        T e = create(level);
        if (e != null) { e.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5); level.addFreshEntity(e); }
        return e;
    }

    @Override public String toString() { return builtInRegistryHolder.key().location().toString(); }
}
