// Stand-in for Brigadier's CommandContext: the source and the parsed arguments of one command line.
package com.mojang.brigadier.context;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommandContext<S> {
    private final S source;
    private final Map<String, Object> arguments = new LinkedHashMap<>();

    public CommandContext(S source, String input) { this.source = source; }

    public S getSource() { return source; }

    public void putArgument(String name, Object value) { arguments.put(name, value); }

    /**
     * No primitive mapping here: int.class throws, while Brigadier treats it as Integer.
     */
    public <V> V getArgument(String name, Class<V> clazz) {
        Object value = arguments.get(name);
        if (value == null) throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        if (!clazz.isInstance(value)) throw new IllegalArgumentException("Argument '" + name + "' is defined as " + value.getClass().getSimpleName() + ", not " + clazz);
        return clazz.cast(value);
    }
}
