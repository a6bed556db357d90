// Stand-in for Minecraft's CriterionTrigger: a kind of event that criteria listen for, per player.
package net.minecraft.advancements;

import com.mojang.serialization.Codec;
import net.minecraft.server.PlayerAdvancements;

public interface CriterionTrigger<T extends CriterionTriggerInstance> {
    void addPlayerListener(PlayerAdvancements advancements, Listener<T> listener);

    void removePlayerListener(PlayerAdvancements advancements, Listener<T> listener);

    /** Decodes this trigger's "conditions" object. */
    Codec<T> codec();

    /** One criterion of one advancement waiting on this trigger; running it awards that criterion. */
    record Listener<T extends CriterionTriggerInstance>(T trigger, AdvancementHolder advancement, String criterion) {
        public void run(PlayerAdvancements advancements) { advancements.award(advancement, criterion); }
    }
}
