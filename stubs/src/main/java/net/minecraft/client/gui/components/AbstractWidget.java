// Stand-in for Minecraft's AbstractWidget: a screen widget with a row and a message.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
public abstract class AbstractWidget implements Renderable, GuiEventListener {
    protected final int y;
    protected final Component message;
    protected AbstractWidget(int y, Component message) { this.y = y; this.message = message; }
    public Component getMessage() { return message; }
    public int getY() { return y; }
}
