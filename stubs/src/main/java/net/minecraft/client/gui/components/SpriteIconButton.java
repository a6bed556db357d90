// Stand-in for Minecraft's SpriteIconButton: a small icon button.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;
public class SpriteIconButton extends Button {
    public SpriteIconButton(int y, Component message) { super(y, message, b -> {}); }
}
