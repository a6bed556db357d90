// Stand-in for Minecraft's ContextAwarePredicate: a check on the player a criterion fires for (here by name).
package net.minecraft.advancements.critereon;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.server.level.ServerPlayer;

public record ContextAwarePredicate(Optional<String> name) {
    public static final Codec<ContextAwarePredicate> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.STRING.optionalFieldOf("name").forGetter(ContextAwarePredicate::name)
    ).apply(i, ContextAwarePredicate::new));

    public boolean matches(ServerPlayer player) {
        return name.map(n -> n.equals(player.getName().getString())).orElse(true);
    }
}
