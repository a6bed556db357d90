// Stand-in for Iron's Spellbooks' IAnimatedAttacker: a mob whose attacks play named animations.
package io.redspace.ironsspellbooks.entity.mobs;

public interface IAnimatedAttacker {
    void serverTriggerAnimation(String animationId);
}
