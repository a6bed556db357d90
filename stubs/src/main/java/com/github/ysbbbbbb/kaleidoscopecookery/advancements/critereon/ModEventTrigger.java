// Stand-in for Kaleidoscope Cookery's ModEventTrigger: a criterion completed by a named mod event.
package com.github.ysbbbbbb.kaleidoscopecookery.advancements.critereon;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.advancements.critereon.ContextAwarePredicate;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.server.level.ServerPlayer;

public class ModEventTrigger extends SimpleCriterionTrigger<ModEventTrigger.Instance> {
    public Codec<Instance> codec() { return Instance.CODEC; }

    public void trigger(ServerPlayer player, String event) { trigger(player, i -> i.event().equals(event)); }

    public record Instance(Optional<ContextAwarePredicate> player, String event) implements SimpleCriterionTrigger.SimpleInstance {
        public static final Codec<Instance> CODEC = RecordCodecBuilder.create(i -> i.group(
                ContextAwarePredicate.CODEC.optionalFieldOf("player").forGetter(Instance::player),
                Codec.STRING.fieldOf("event").forGetter(Instance::event)
        ).apply(i, Instance::new));
    }
}
