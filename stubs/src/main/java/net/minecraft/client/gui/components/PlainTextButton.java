// Stand-in for Minecraft's PlainTextButton: a button drawn as plain text.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;
public class PlainTextButton extends Button {
    public PlainTextButton(int y, Component message) { super(y, message, b -> {}); }
}
