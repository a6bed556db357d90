// Stand-in for L2 Hostility's MobTraitCap: a mob's level (and traits).
package dev.xkmc.l2hostility.content.capability.mob;

public class MobTraitCap {
    public int lv;
}
