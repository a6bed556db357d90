// Stand-in for FML's event bus setup: the real net.neoforged.bus bus, noting each listener registered, for the launcher's report.
package standin;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.neoforged.bus.api.*;

public final class LoggingBus implements IEventBus {
    private final IEventBus bus;
    private final List<String> listeners = new CopyOnWriteArrayList<>();

    public LoggingBus(IEventBus bus) { this.bus = bus; }
    public List<String> listeners() { return listeners; }

    @Override public void register(Object target) {
        bus.register(target);
        Class<?> c = target instanceof Class<?> k ? k : target.getClass();
        for (Method m : c.getDeclaredMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class)) listeners.add(c.getName() + "." + m.getName() + "(" + m.getParameterTypes()[0].getSimpleName() + ")");
        }
    }

    private void note(Class<?> t, Consumer<?> c) {
        Class<?> type = t != null ? t : net.jodah.typetools.TypeResolver.resolveRawArgument(Consumer.class, c.getClass());
        listeners.add(c.getClass().getName().replaceFirst("\\$\\$Lambda.*", "") + " lambda(" + type.getSimpleName() + ")");
    }

    @Override public <T extends Event> void addListener(Consumer<T> c) { bus.addListener(c); note(null, c); }
    @Override public <T extends Event> void addListener(Class<T> t, Consumer<T> c) { bus.addListener(t, c); note(t, c); }
    @Override public <T extends Event> void addListener(EventPriority p, Consumer<T> c) { bus.addListener(p, c); note(null, c); }
    @Override public <T extends Event> void addListener(EventPriority p, Class<T> t, Consumer<T> c) { bus.addListener(p, t, c); note(t, c); }
    @Override public <T extends Event> void addListener(EventPriority p, boolean r, Consumer<T> c) { bus.addListener(p, r, c); note(null, c); }
    @Override public <T extends Event> void addListener(EventPriority p, boolean r, Class<T> t, Consumer<T> c) { bus.addListener(p, r, t, c); note(t, c); }
    @Override public <T extends Event> void addListener(boolean r, Consumer<T> c) { bus.addListener(r, c); note(null, c); }
    @Override public <T extends Event> void addListener(boolean r, Class<T> t, Consumer<T> c) { bus.addListener(r, t, c); note(t, c); }
    @Override public void unregister(Object o) { bus.unregister(o); }
    @Override public <T extends Event> T post(T e) { return bus.post(e); }
    @Override public <T extends Event> T post(EventPriority p, T e) { return bus.post(p, e); }
    @Override public void start() { bus.start(); }
}
