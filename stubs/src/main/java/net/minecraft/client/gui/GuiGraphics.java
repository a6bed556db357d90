// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;

public class GuiGraphics {}
