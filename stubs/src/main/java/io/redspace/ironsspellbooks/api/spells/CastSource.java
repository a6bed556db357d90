// Stand-in for Iron's Spellbooks' CastSource: where a cast comes from.
package io.redspace.ironsspellbooks.api.spells;

public enum CastSource { SPELLBOOK, SCROLL }
