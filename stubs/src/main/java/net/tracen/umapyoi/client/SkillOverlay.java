// Stand-in for Umapyoi's SkillOverlay: a HUD layer.
package net.tracen.umapyoi.client;

public class SkillOverlay extends ActionBarOverlay {
    @Override
    public void render(net.minecraft.client.gui.GuiGraphics g, net.minecraft.client.DeltaTracker d) { drawn++; }
}
