// Stand-in for Iron's Spellbooks' IMagicEntity: a mob that casts spells.
package io.redspace.ironsspellbooks.api.entity;

public interface IMagicEntity {}
