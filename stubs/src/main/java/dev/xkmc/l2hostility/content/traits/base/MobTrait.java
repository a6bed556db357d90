// Stand-in for L2 Hostility's MobTrait: a trait a leveled mob may carry.
package dev.xkmc.l2hostility.content.traits.base;

public class MobTrait {}
