// Stand-in for Iron's Spellbooks' SpellOnCastEvent: posted when a spell is cast; listeners may change its mana cost.
package io.redspace.ironsspellbooks.api.events;

import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.SchoolType;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public class SpellOnCastEvent extends Event {
    private final Player player;
    private final String spellId;
    private final int spellLevel;
    private int manaCost;

    public SpellOnCastEvent(Player player, String spellId, int spellLevel, int manaCost, SchoolType schoolType, CastSource castSource) {
        this.player = player;
        this.spellId = spellId;
        this.spellLevel = spellLevel;
        this.manaCost = manaCost;
    }

    public Player getEntity() { return player; }
    public String getSpellId() { return spellId; }
    public int getSpellLevel() { return spellLevel; }
    public int getManaCost() { return manaCost; }
    public void setManaCost(int manaCost) { this.manaCost = manaCost; }
}
