// Stand-in for Minecraft's MutableComponent: text with formatting and appended siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.contents.PlainTextContents;
import net.minecraft.network.chat.contents.TranslatableContents;

public class MutableComponent implements Component {
    private final ComponentContents contents;
    private final List<ChatFormatting> formats = new ArrayList<>();
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(ComponentContents contents) { this.contents = contents; }

    public static MutableComponent create(ComponentContents contents) { return new MutableComponent(contents); }

    @Override public ComponentContents getContents() { return contents; }

    public MutableComponent withStyle(ChatFormatting... formatting) {
        formats.addAll(Arrays.asList(formatting));
        return this;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override public String getString() {
        StringBuilder sb = new StringBuilder();
        if (contents instanceof TranslatableContents t) {
            sb.append(Language.getInstance().getOrDefault(t.getKey()));
            if (t.getArgs().length > 0) {
                // Arguments are appended as a bracketed list rather than put in place of
                // Minecraft's %s placeholders, so translatable("a.b", 1, 2) with no loaded
                // language reads a.b[1, 2].
                sb.append(Arrays.stream(t.getArgs()).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toList());
            }
        } else {
            sb.append(((PlainTextContents) contents).text());
        }
        siblings.forEach(s -> sb.append(s.getString()));
        return sb.toString();
    }

    @Override public String toString() { return getString(); }
}
