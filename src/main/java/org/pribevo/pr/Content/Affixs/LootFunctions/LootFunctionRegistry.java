/*
 * Registers the c6c:random_affixes loot function type on the mod bus and defines the record that a
 * loot table decodes from its JSON settings. When a table runs the function, apply hands the
 * stack, the loot context and the three settings to AffixPools and returns that same stack object,
 * so any affix change must be made on the stack itself. register has to be called from the mod
 * constructor before registry events fire, because getType resolves the holder and that fails
 * before registration has run.
 */
package org.pribevo.pr.Content.Affixs.LootFunctions;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctionType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.pribevo.pr.C6C;
import org.pribevo.pr.Content.Affixs.AffixPools;

/**
 * The loot function {"function": "c6c:random_affixes", "quality": 0.5, "min_secondaries": 1, "max_secondaries": 3}.
 */
public class LootFunctionRegistry {
    public static final DeferredRegister<LootItemFunctionType<?>> LOOT_FUNCTIONS = DeferredRegister.create(Registries.LOOT_FUNCTION_TYPE, C6C.MODID);

    /**
     * The type wraps CODEC, so the id random_affixes is what selects this record when a loot table
     * is parsed.
     */
    public static final DeferredHolder<LootItemFunctionType<?>, LootItemFunctionType<RandomAffixes>> RANDOM_AFFIXES =
            LOOT_FUNCTIONS.register("random_affixes", () -> new LootItemFunctionType<>(RandomAffixes.CODEC));

    // Rolls affixes onto each stack the loot table makes.
    public record RandomAffixes(float quality, int minSecondaries, int maxSecondaries) implements LootItemFunction {
        /**
         * All three fields are required, so an entry missing any of them fails to decode; nothing
         * here checks min_secondaries against max_secondaries or bounds quality.
         */
        public static final MapCodec<RandomAffixes> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                Codec.FLOAT.fieldOf("quality").forGetter(RandomAffixes::quality),
                Codec.INT.fieldOf("min_secondaries").forGetter(RandomAffixes::minSecondaries),
                Codec.INT.fieldOf("max_secondaries").forGetter(RandomAffixes::maxSecondaries)
        ).apply(instance, RandomAffixes::new));

        @Override
        public ItemStack apply(ItemStack stack, LootContext context) {
            AffixPools.applyRandomAffixes(stack, context, quality, minSecondaries, maxSecondaries);
            return stack;
        }

        @Override
        public LootItemFunctionType<RandomAffixes> getType() {
            return RANDOM_AFFIXES.get();
        }
    }

    public static void register(IEventBus modEventBus) {
        LOOT_FUNCTIONS.register(modEventBus);
    }
}
