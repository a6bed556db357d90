// Stand-in for Minecraft's chat Component: literal or translatable text.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    /** The plain text: a literal's text, or a translatable's key followed by its arguments. */
    String getString();

    static MutableComponent literal(String text) { return new MutableComponent(text, null); }

    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key, args); }

    static MutableComponent empty() { return literal(""); }
}
