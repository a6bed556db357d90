package org.pribevo.pr.Content.Compact.Maid.Collection.Advancements;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.MethodsReturnNonnullByDefault;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.critereon.ContextAwarePredicate;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class C6CTriggerSystem {
    /**
     * Trigger types are registered under the "c6c" namespace. The holders below can only be
     * resolved after this register has been attached and registration has run; calling get()
     * earlier fails.
     */
    public static final DeferredRegister<CriterionTrigger<?>> TRIGGERS =  DeferredRegister.create(Registries.TRIGGER_TYPE, "c6c");

    public static final DeferredHolder<CriterionTrigger<?>, MaidCollectionTrigger> MAID_COLLECTION_TRIGGER =  TRIGGERS.register("maid_collection", MaidCollectionTrigger::new);
    public static final DeferredHolder<CriterionTrigger<?>, ComboUnlockTrigger> COMBO_UNLOCK_TRIGGER =  TRIGGERS.register("combo_unlock", ComboUnlockTrigger::new);

    public static class MaidCollectionTrigger extends SimpleCriterionTrigger<MaidCollectionTrigger.TriggerInstance> {

        @Override
        public Codec<TriggerInstance> codec() {
            return TriggerInstance.CODEC;
        }

        public void trigger(ServerPlayer player, int totalCount) {
            // Every criterion on this trigger that the player is listening for is tested, along
            // with its optional player predicate. Each one whose min_count is at or below
            // totalCount is completed.
            this.trigger(player, instance -> instance.matches(totalCount));
        }

        /**
         * Builds a criterion with no player predicate, so any player qualifies. For example,
         * hasCollectedMaids(5) completes on the first trigger call where the count is 5 or more.
         */
        public static Criterion<TriggerInstance> hasCollectedMaids(int minCount) {
            return new Criterion<>(
                    MAID_COLLECTION_TRIGGER.get(),
                    new TriggerInstance(Optional.empty(), minCount)
            );
        }

        public static class TriggerInstance implements SimpleCriterionTrigger.SimpleInstance {
            /**
             * When min_count is absent it defaults to 1, so such a criterion completes on the
             * first call with a count of at least 1.
             */
            public static final Codec<TriggerInstance> CODEC = RecordCodecBuilder.create(
                    instance -> instance.group(
                            ContextAwarePredicate.CODEC.optionalFieldOf("player").forGetter(TriggerInstance::player),
                            Codec.INT.optionalFieldOf("min_count", 1).forGetter(t -> t.minCount)
                    ).apply(instance, TriggerInstance::new)
            );
            private final Optional<ContextAwarePredicate> player;
            private final int minCount;

            public TriggerInstance(Optional<ContextAwarePredicate> player, int minCount) {
                this.player = player;
                this.minCount = minCount;
            }

            /**
             * The comparison is inclusive. A minCount of 0 or less matches every count, including
             * 0.
             */
            public boolean matches(int totalCount) {
                return totalCount >= minCount;
            }

            @Override
            public Optional<ContextAwarePredicate> player() {
                return player;
            }
        }
    }

    public static class ComboUnlockTrigger extends SimpleCriterionTrigger<ComboUnlockTrigger.TriggerInstance> {

        @Override
        public Codec<TriggerInstance> codec() {
            return TriggerInstance.CODEC;
        }

        public void trigger(ServerPlayer player, String maidId) {
            this.trigger(player, instance -> instance.matches(maidId));
        }

        public static Criterion<TriggerInstance> hasUnlockedMaid(boolean exactly, String maidId) {
            return new Criterion<>(
                    COMBO_UNLOCK_TRIGGER.get(),
                    new TriggerInstance(Optional.empty(), exactly, maidId)
            );
        }

        public static class TriggerInstance implements SimpleCriterionTrigger.SimpleInstance {
            /**
             * maid_id is required, so data without it fails to decode. exact_match defaults to
             * false, which makes prefix matching the default.
             */
            public static final Codec<TriggerInstance> CODEC = RecordCodecBuilder.create(
                    instance -> instance.group(
                            ContextAwarePredicate.CODEC.optionalFieldOf("player").forGetter(TriggerInstance::player),
                            Codec.BOOL.optionalFieldOf("exact_match", false).forGetter(t -> t.exactMatch),
                            Codec.STRING.fieldOf("maid_id").forGetter(t -> t.requiredMaidIds)
                    ).apply(instance, TriggerInstance::new)
            );
            private final Optional<ContextAwarePredicate> player;
            private final String requiredMaidIds;
            private final boolean exactMatch;

            public TriggerInstance(Optional<ContextAwarePredicate> player, boolean exactly, String maidId) {
                this.player = player;
                this.requiredMaidIds = maidId;
                this.exactMatch = exactly;
            }

            /**
             * Exact mode compares whole strings, and a null maidId gives false. Prefix mode throws
             * on null. For example, a required "foo" matches "foo" and "foo_bar" but not
             * "bar_foo".
             */
            public boolean matches(String maidId) {
                if (exactMatch) {
                    return requiredMaidIds.equals(maidId);
                } else {
                    return maidId.startsWith(requiredMaidIds);
                }
            }

            @Override
            public Optional<ContextAwarePredicate> player() {
                return player;
            }
        }
    }
}
