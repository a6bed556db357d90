// Stand-in for Balm's BalmEvents: listeners per event class, called in order of registration.
package net.blay09.mods.balm.api.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class BalmEvents {
    private final Map<Class<?>, List<Consumer<Object>>> listeners = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> void onEvent(Class<T> type, Consumer<T> listener) {
        listeners.computeIfAbsent(type, k -> new ArrayList<>()).add((Consumer<Object>) listener);
    }

    public <T> T fireEvent(T event) {
        listeners.getOrDefault(event.getClass(), List.of()).forEach(l -> l.accept(event));
        return event;
    }
}
