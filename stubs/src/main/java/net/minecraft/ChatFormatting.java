// Stand-in for Minecraft's ChatFormatting: colours and styles for chat text.
package net.minecraft;

public enum ChatFormatting {
    GOLD, LIGHT_PURPLE
}
