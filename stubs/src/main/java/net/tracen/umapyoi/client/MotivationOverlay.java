// Stand-in for Umapyoi's MotivationOverlay: a HUD layer.
package net.tracen.umapyoi.client;

public class MotivationOverlay extends ActionBarOverlay {
    @Override
    public void render(net.minecraft.client.gui.GuiGraphics g, net.minecraft.client.DeltaTracker d) { drawn++; }
}
