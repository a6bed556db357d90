// Stand-in for Minecraft's player Abilities.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean flying;
    /** Creative mode: items are not used up. */
    public boolean instabuild;
}
