// Stand-in for NeoForge's ModsButton: the title screen's Mods button.
package net.neoforged.neoforge.client.gui.widget;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
public class ModsButton extends Button {
    public ModsButton(int y) { super(y, Component.translatable("fml.menu.mods"), b -> {}); }
}
