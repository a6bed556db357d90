// Stand-in for Minecraft's TitleScreen (with NeoForge's Mods button).
package net.minecraft.client.gui.screens;

import net.minecraft.Util;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.PlainTextButton;
import net.minecraft.client.gui.components.SpriteIconButton;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.client.gui.widget.ModsButton;
public class TitleScreen extends Screen {
    public TitleScreen() { super(Component.empty()); }
    @Override
    protected void init() {
        int y = createNormalMenuOptions(height / 4 + 48, 24);
        addRenderableWidget(new SpriteIconButton(y, Component.translatable("options.language")));
        addRenderableWidget(new PlainTextButton(height - 10, Component.literal("Copyright")));
    }
    private int createNormalMenuOptions(int y, int spacing) {
        // Pressing this button does nothing in this stub, unlike Minecraft, which opens the world
        // selection screen.
        addRenderableWidget(Button.builder(Component.translatable("menu.singleplayer"), b -> {}).bounds(0, y, 200, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("menu.multiplayer"), b -> {}).bounds(0, y + spacing, 200, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("menu.online"), b -> Util.getPlatform().openUri("https://online.example/")).bounds(0, y + spacing * 2, 200, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("menu.online"), b -> {}).bounds(102, y + spacing * 3, 98, 20).build());
        addRenderableWidget(new ModsButton(y + spacing * 3));
        return y + spacing * 3;
    }
}
