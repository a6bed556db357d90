// Stand-in for Iron's Spellbooks' SpellOnCastEvent: posted when a spell is cast, with its mana cost.
package io.redspace.ironsspellbooks.api.events;

import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.SchoolType;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public class SpellOnCastEvent extends Event {
    private int manaCost;

    public SpellOnCastEvent(Player player, String spellId, int spellLevel, int manaCost, SchoolType schoolType, CastSource castSource) {
        this.manaCost = manaCost;
    }

    public int getManaCost() { return manaCost; }
}
