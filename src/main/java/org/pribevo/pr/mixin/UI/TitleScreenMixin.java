/*
 * Trims the title screen and changes the action of one main menu button. After init returns, one
 * pass over the renderables collects the icon, mods and plain-text buttons, along with the lowest
 * widget whose label is the menu.online translation key, and a second pass removes them.
 * Separately, the button made by the third Button.builder call in createNormalMenuOptions keeps
 * its label but opens a web page picked by the client's selected language.
 */
package org.pribevo.pr.mixin.UI;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.PlainTextButton;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.SpriteIconButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.neoforged.neoforge.client.gui.widget.ModsButton;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = TitleScreen.class, remap = false)
public abstract class TitleScreenMixin extends Screen {

    protected TitleScreenMixin(Component title) {
        super(title);
    }

    @Inject(method = "init", at = @At("RETURN"), require = 1)
    public void init(CallbackInfo ci) {
        int y = this.height / 4 + 32;
        // Removal waits for this list because removeWidget takes widgets out of renderables, and
        // changing that list while the loop walks it would throw a
        // ConcurrentModificationException.
        List<AbstractWidget> widgetsToRemove = new ArrayList<>();
        // Holds the menu.online widget with the greatest Y; with rows at 100 and 124, the one at
        // 124 is kept.
        AbstractWidget lastNormalMenuRow = null;

        // Icon, mods and plain text buttons are removed, as is the lowest "menu.online" row
        for (Renderable renderable : this.renderables) {
            if (renderable instanceof AbstractWidget widget) {
                if (widget instanceof SpriteIconButton
                        || widget instanceof ModsButton
                        || widget instanceof PlainTextButton) {
                    widgetsToRemove.add(widget);
                    continue;
                }
                // The strict greater-than keeps the first widget found when two share the same Y.
                if (widget.getMessage().getContents() instanceof TranslatableContents contents
                        && "menu.online".equals(contents.getKey())
                        && (lastNormalMenuRow == null || widget.getY() > lastNormalMenuRow.getY())) {
                    lastNormalMenuRow = widget;
                }
            }
        }

        if (lastNormalMenuRow != null) {
            widgetsToRemove.add(lastNormalMenuRow);
        }

        if (widgetsToRemove.isEmpty()) {
            return;
        }

        // Removed from the screen, so they are neither drawn nor take clicks or focus.
        for (AbstractWidget widget : widgetsToRemove) {
            this.removeWidget(widget);
        }
    }

    /**
     * ordinal = 2 targets the third builder call in the method, and require = 1 makes the mixin
     * fail to apply if that call is missing.
     */
    @Redirect(
            method = "createNormalMenuOptions",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/gui/components/Button;builder(Lnet/minecraft/network/chat/Component;Lnet/minecraft/client/gui/components/Button$OnPress;)Lnet/minecraft/client/gui/components/Button$Builder;",
                    ordinal = 2
            ),
            require = 1
    )
    private Button.Builder redirectCreateNormalMenuOptions(Component text, Button.OnPress onPress) {
        // The original onPress is discarded; only the label text is reused.
        return Button.builder(text, button -> {
            String url;
            // Only the exact code "zh_cn" chooses the first page, and every other language gets
            // the second.
            if (Minecraft.getInstance().getLanguageManager().getSelected().equals("zh_cn")) {
                url = "https://resources.example/page";
            } else {
                url = "https://partner.example/page";
            }
            Util.getPlatform().openUri(url);
        });
    }
}
