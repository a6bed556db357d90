// Stand-in for Umapyoi's ActionBarOverlay: a HUD layer; counts frames drawn.
package net.tracen.umapyoi.client;

public class ActionBarOverlay {
    public int drawn;
    public void render(net.minecraft.client.gui.GuiGraphics g, net.minecraft.client.DeltaTracker d) { drawn++; }
}
