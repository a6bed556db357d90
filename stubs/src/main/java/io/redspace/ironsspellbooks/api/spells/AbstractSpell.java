// Stand-in for Iron's Spellbooks' AbstractSpell: a spell with its id, school and mana cost per level.
package io.redspace.ironsspellbooks.api.spells;

import io.redspace.ironsspellbooks.api.magic.MagicData;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class AbstractSpell {
    private final String spellId;
    private final SchoolType school;
    private final int baseManaCost, manaCostPerLevel;

    protected AbstractSpell(String spellId, SchoolType school, int baseManaCost, int manaCostPerLevel) {
        this.spellId = spellId;
        this.school = school;
        this.baseManaCost = baseManaCost;
        this.manaCostPerLevel = manaCostPerLevel;
    }

    public String getSpellId() { return spellId; }
    public SchoolType getSchoolType() { return school; }
    public int getManaCost(int level) { return baseManaCost + manaCostPerLevel * (level - 1); }

    public abstract void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData);
}
