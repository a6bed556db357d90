// Stand-in for Minecraft's chat Component: literal or translatable text.
package net.minecraft.network.chat;

import net.minecraft.network.chat.contents.PlainTextContents;
import net.minecraft.network.chat.contents.TranslatableContents;

public interface Component {
    /** The plain text: a literal's text, or a translatable's text in the loaded language followed by its arguments. */
    String getString();

    ComponentContents getContents();

    static MutableComponent literal(String text) { return MutableComponent.create(PlainTextContents.create(text)); }

    static MutableComponent translatable(String key, Object... args) { return MutableComponent.create(new TranslatableContents(key, null, args)); }

    static MutableComponent empty() { return literal(""); }
}
