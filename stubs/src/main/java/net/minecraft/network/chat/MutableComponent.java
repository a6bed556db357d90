// Stand-in for Minecraft's MutableComponent: text with formatting and appended siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final Object[] args;
    private final List<ChatFormatting> formats = new ArrayList<>();
    private final List<Component> siblings = new ArrayList<>();

    /** args is null for a literal; otherwise text is a translation key. */
    MutableComponent(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    /** The translation key (or the literal text). */
    public String getKey() { return text; }
    public Object[] getArgs() { return args == null ? new Object[0] : args; }

    public MutableComponent withStyle(ChatFormatting... formatting) {
        formats.addAll(Arrays.asList(formatting));
        return this;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override public String getString() {
        StringBuilder sb = new StringBuilder(text);
        if (args != null && args.length > 0) {
            sb.append(Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toList());
        }
        siblings.forEach(s -> sb.append(s.getString()));
        return sb.toString();
    }

    @Override public String toString() { return getString(); }
}
