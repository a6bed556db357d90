// Stand-in for Minecraft's GuiEventListener: a screen element that takes clicks, keys and focus.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {}
