// Stand-in for Minecraft's Options: client settings.
package net.minecraft.client;

public class Options {
    public boolean hideGui;
}
