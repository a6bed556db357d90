// Stand-in for Minecraft's Button: runs its OnPress when pressed; made with Button.builder.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;
public class Button extends AbstractWidget {
    private final OnPress onPress;
    protected Button(int y, Component message, OnPress onPress) { super(y, message); this.onPress = onPress; }
    public void onPress() { onPress.onPress(this); }
    public static Builder builder(Component message, OnPress onPress) { return new Builder(message, onPress); }
    public interface OnPress { void onPress(Button button); }
    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int y;
        Builder(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }
        /**
         * Keeps only y; x, width and height are dropped, though Minecraft's builder sets all four.
         */
        public Builder bounds(int x, int y, int width, int height) { this.y = y; return this; }
        public Button build() { return new Button(y, message, onPress); }
    }
}
