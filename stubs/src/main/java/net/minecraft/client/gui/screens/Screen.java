// Stand-in for Minecraft's Screen: a titled screen and the widgets it draws.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
public abstract class Screen {
    public int height;
    public final List<Renderable> renderables = new ArrayList<>();
    protected Screen(Component title) {}
    public final void init(int width, int height) { this.height = height; renderables.clear(); init(); }
    protected void init() {}
    protected <T extends AbstractWidget> T addRenderableWidget(T widget) { renderables.add(widget); return widget; }
    /** Takes the widget off the screen: it is neither drawn nor given input any more. */
    protected void removeWidget(GuiEventListener listener) { renderables.remove(listener); }
}
