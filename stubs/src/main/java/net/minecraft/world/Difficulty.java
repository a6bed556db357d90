// Stand-in for Minecraft's Difficulty: the four difficulty settings, in order.
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL, EASY, NORMAL, HARD;
}
