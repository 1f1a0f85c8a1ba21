// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

/** Builds the plain event bus: listeners per event type, run in priority order, honouring cancellation. */
public final class BusBuilder {
    private BusBuilder() {
    }

    /**
     * Here builder() hands back a ready bus, while Forge's BusBuilder.builder() returns a builder
     * that makes the bus only when build() is called.
     */
    public static IEventBus builder() {
        return new Bus();
    }

    private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<Event> call, long order) {}

    private static final class Bus implements IEventBus {
        private volatile List<Listener> listeners = List.of();
        private long order;

        @Override
        public synchronized void register(Object target) {
            boolean statics = target instanceof Class<?>;
            Class<?> cls = statics ? (Class<?>) target : target.getClass();
            for (Method m : cls.getDeclaredMethods()) {
                SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
                if (sub == null || Modifier.isStatic(m.getModifiers()) != statics)
                    continue;
                if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                    throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take one Event");
                m.setAccessible(true);
                Object self = statics ? null : target;
                add(sub.priority(), sub.receiveCanceled(), m.getParameterTypes()[0], e -> {
                    try {
                        m.invoke(self, e);
                    } catch (ReflectiveOperationException x) {
                        Throwable cause = x.getCause() != null ? x.getCause() : x;
                        if (cause instanceof RuntimeException r)
                            throw r;
                        if (cause instanceof Error err)
                            throw err;
                        throw new RuntimeException(cause);
                    }
                });
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> type, Consumer<T> listener) {
            add(priority, receiveCanceled, type, e -> listener.accept((T) e));
        }

        private synchronized void add(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<Event> call) {
            List<Listener> next = new ArrayList<>(listeners);
            next.add(new Listener(priority, receiveCanceled, type, call, order++));
            next.sort(Comparator.comparing(Listener::priority).thenComparingLong(Listener::order));
            listeners = List.copyOf(next);
        }

        @Override
        public boolean post(Event event) {
            for (Listener l : listeners) {
                if (!l.type().isInstance(event))
                    continue;
                if (event.isCanceled() && !l.receiveCanceled())
                    continue;
                l.call().accept(event);
            }
            return event.isCanceled();
        }
    }
}
