// Stand-in for Iron's Spellbooks' ICastData: extra data a cast carries (its target, ...).
package io.redspace.ironsspellbooks.api.spells;

public interface ICastData {}
