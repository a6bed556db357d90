/*
 * Registers two advancement criterion triggers in the c6c namespace and defines how their
 * conditions are read and tested. maid_collection compares a player's tamed-maid counts against
 * min_count, using either the total or one maid type. combo_unlock compares a maid id against
 * maid_id, exactly or by prefix. Callers fire a trigger with a player and a value;
 * SimpleCriterionTrigger then tests that player's listening instances with matches and completes
 * the ones that pass. The static factory methods build Criterion objects and need the registry
 * entries to exist already.
 */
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

import org.pribevo.pr.Content.Compact.Maid.Collection.Data.PlayerMaidData;

/**
 * Return values and parameters are non-null by default throughout this class.
 */
@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class C6CTriggerSystem {
    // 1. 注册你的触发器
    public static final DeferredRegister<CriterionTrigger<?>> TRIGGERS =
            DeferredRegister.create(Registries.TRIGGER_TYPE, "c6c");

    /**
     * Holder for the trigger registered as c6c:maid_collection; get() only works after TRIGGERS
     * has been registered on the mod bus.
     */
    public static final DeferredHolder<CriterionTrigger<?>, MaidCollectionTrigger> MAID_COLLECTION_TRIGGER =
            TRIGGERS.register("maid_collection", MaidCollectionTrigger::new);

    /**
     * Registered as c6c:combo_unlock.
     */
    public static final DeferredHolder<CriterionTrigger<?>, ComboUnlockTrigger> COMBO_UNLOCK_TRIGGER =
            TRIGGERS.register("combo_unlock", ComboUnlockTrigger::new);



    // 2. 定义触发器代码
    public static class MaidCollectionTrigger extends SimpleCriterionTrigger<MaidCollectionTrigger.TriggerInstance> {

        /**
         * Codec that reads the conditions object of advancement JSON into a TriggerInstance.
         */
        @Override
        public Codec<TriggerInstance> codec() {
            return TriggerInstance.CODEC;
        }

        /**
         * Tests each instance against the player's full maid data, so per-type conditions can be
         * checked.
         */
        public void trigger(ServerPlayer player,PlayerMaidData playerData) {
            this.trigger(player, instance -> instance.matches(playerData));
        }

        /**
         * Compares only the given total; an instance's maid_type plays no part on this path.
         */
        public void trigger(ServerPlayer player, int totalCount) {
            this.trigger(player, instance -> instance.matches(totalCount));
        }

        // 工厂方法
        public static Criterion<TriggerInstance> hasCollectedMaids(int minCount) {
            // An empty maid type selects the total, so hasCollectedMaids(5) passes once the player
            // has 5 or more tamed maids.
            return new Criterion<>(C6CTriggerSystem.MAID_COLLECTION_TRIGGER.get(),
                    new TriggerInstance(Optional.empty(), minCount, "")
            );
        }

        /**
         * Counts only maids of maidType; for example, hasCollectedMaids(3, type) needs three of
         * that type.
         */
        public static Criterion<TriggerInstance> hasCollectedMaids(int minCount, String maidType) {
            return new Criterion<>(C6CTriggerSystem.MAID_COLLECTION_TRIGGER.get(),
                    new TriggerInstance(Optional.empty(), minCount, maidType)
            );
        }

        // 成就触发器的条件，即 "conditions" 中的内容
        public static class TriggerInstance implements SimpleInstance {
            /**
             * Missing fields default to min_count 1 and maid_type "", which selects the total.
             */
            public static final Codec<TriggerInstance> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                    ContextAwarePredicate.CODEC.optionalFieldOf("player").forGetter(TriggerInstance::player),
                    Codec.INT.optionalFieldOf("min_count", 1).forGetter(t -> t.minCount),
                    Codec.STRING.optionalFieldOf("maid_type", "").forGetter(t -> t.requiredMaidType)
            ).apply(instance, TriggerInstance::new));

            private final Optional<ContextAwarePredicate> player;
            private final int minCount; // 需要的数量
            private final String requiredMaidType; // 需要的女仆类型

            public TriggerInstance(Optional<ContextAwarePredicate> player, int minCount, String maidType) {
                this.player = player;
                this.minCount = minCount;
                this.requiredMaidType = maidType;
            }

            // 核心判定逻辑：用玩家的女仆数据与存储的条件进行匹配
            public boolean matches(PlayerMaidData playerData) {
                // 如果没有指定类型，则看总数
                if(this.requiredMaidType.isEmpty()){
                    return playerData.getTotalTamedCount() >= this.minCount;
                }
                // 如果要求是“某种女仆满”，则看具体种类
                return playerData.getTamedCountByType(this.requiredMaidType) >= this.minCount;
            }

            public boolean matches(int totalCount) {
                return totalCount >= minCount;
            }

            /**
             * An empty predicate means the condition applies to any player.
             */
            public Optional<ContextAwarePredicate> player() { return this.player; }
        }
    }

    /**
     * TamingEventHandler fires this with the tamed maid's type; conditions pass on an exact or
     * prefix match of that id.
     */
    public static class ComboUnlockTrigger extends SimpleCriterionTrigger<ComboUnlockTrigger.TriggerInstance> {

        @Override
        public Codec<TriggerInstance> codec() {
            return TriggerInstance.CODEC;
        }

        // 触发方法
        public void trigger(ServerPlayer player, String maidId) {
            // The same id is tested against every listening instance of the player.
            this.trigger(player, instance -> instance.matches(maidId));
        }

        // 工厂方法
        public static Criterion<TriggerInstance> hasUnlockedMaid(boolean exactly ,String maidId) {
            // exactly selects exact matching; false means maidId only has to be a prefix of the
            // incoming id.
            return new Criterion<>(C6CTriggerSystem.COMBO_UNLOCK_TRIGGER.get(),
                    new TriggerInstance(Optional.empty(), exactly, maidId)
            );
        }

        public static class TriggerInstance implements SimpleInstance {
            /**
             * maid_id has no default, so decoding fails when it is absent. exact_match defaults to
             * false, which makes prefix matching the default.
             */
            public static final Codec<TriggerInstance> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                    ContextAwarePredicate.CODEC.optionalFieldOf("player").forGetter(TriggerInstance::player),
                    // 是否要求精确匹配
                    Codec.BOOL.optionalFieldOf("exact_match", false).forGetter(t -> t.exactMatch),
                    Codec.STRING.fieldOf("maid_id").forGetter(t -> t.requiredMaidId)
            ).apply(instance, TriggerInstance::new));

            private final Optional<ContextAwarePredicate> player;
            private final String requiredMaidId;

            private final boolean exactMatch;


            /**
             * Parameters come in the order player, exactly, maidId, matching the codec's field
             * order.
             */
            public TriggerInstance(Optional<ContextAwarePredicate> player, boolean exactly, String maidId) {
                this.player = player;
                this.requiredMaidId = maidId;
                this.exactMatch = exactly;
            }

            // 判定逻辑：当前传入的 ID 是否满足要求
            /**
             * Exact mode compares whole strings; prefix mode passes when the id starts with the
             * required one. For example, a required "foo" matches "foo" and "ns:foo_bar" but not
             * "bar_foo".
             */
            public boolean matches(String maidId) {
                // 处理 ID：去掉命名空间前缀
                if (maidId.contains(":")) {
                    // Keeps the segment after the first colon: "touhou_little_maid:hakurei_reimu"
                    // becomes "hakurei_reimu", so the required id is written without a namespace.
                    maidId = maidId.split(":")[1];
                }
                // 逻辑分支
                if (exactMatch) {
                    // 【精确模式】：必须完全相等才算赢
                    return this.requiredMaidId.equals(maidId);
                } else {
                    // 【解锁模式】：只要这个 ID 以任务要求的特征开头即可
                    return maidId.startsWith(this.requiredMaidId);
                }
            }

            /**
             * Read by the codec when encoding and by SimpleCriterionTrigger when checking the
             * player.
             */
            public Optional<ContextAwarePredicate> player() {
                return this.player;
            }
        }
    }
}
