// Stand-in for Minecraft Forge 47 (host, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * The event bus: listeners are called in registration order for every posted event that is an
 * instance of their event type; once a cancelable event is cancelled the later listeners are skipped.
 */
public class EventBus implements IEventBus {
    /** A listener; eventType is null when it could not be known (a lambda given to addListener(Consumer)). */
    private record Listener(Class<?> eventType, Consumer<Event> action) {
    }

    /**
     * No priorities here: listeners run in registration order, while Forge orders them by
     * EventPriority first.
     */
    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public synchronized void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        Method[] methods = type.getMethods();
        // getMethods has no fixed order; sort by name so dispatch order is the same in every run
        Arrays.sort(methods, Comparator.comparing(Method::getName));
        for (Method method : methods) {
            if (!method.isAnnotationPresent(SubscribeEvent.class)) continue;
            if (Modifier.isStatic(method.getModifiers()) != isClass) continue;
            Class<?>[] params = method.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but does not take exactly one Event");
            }
            Object receiver = isClass ? null : target;
            method.setAccessible(true);
            listeners.add(new Listener(params[0], event -> invoke(method, receiver, event)));
        }
    }

    private static void invoke(Method method, Object receiver, Event event) {
        try {
            method.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException re) throw re;
            if (cause instanceof Error err) throw err;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T extends Event> void addListener(Consumer<T> consumer) {
        // The event type of a lambda is erased; such a listener is tried on every post and skipped
        // when the event does not fit its parameter (see post).
        listeners.add(new Listener(null, (Consumer<Event>) consumer));
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T extends Event> void addListener(Class<T> eventType, Consumer<T> consumer) {
        listeners.add(new Listener(eventType, (Consumer<Event>) consumer));
    }

    @Override
    public boolean post(Event event) {
        List<Listener> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(listeners);
        }
        for (Listener listener : snapshot) {
            // Stops at the first cancellation; Forge keeps calling listeners that subscribed with
            // receiveCanceled.
            if (event.isCancelable() && event.isCanceled()) break;
            if (listener.eventType() != null) {
                if (listener.eventType().isInstance(event)) {
                    listener.action().accept(event);
                }
            } else {
                callUntyped(listener, event);
            }
        }
        return event.isCancelable() && event.isCanceled();
    }

    /** Calls a listener of unknown event type; a failed cast of the event itself means "not for this listener". */
    private static void callUntyped(Listener listener, Event event) {
        try {
            listener.action().accept(event);
        } catch (ClassCastException e) {
            StackTraceElement[] trace = e.getStackTrace();
            boolean castOfEvent = trace.length > 0
                    && trace[0].getClassName().equals(EventBus.class.getName())
                    && String.valueOf(e.getMessage()).startsWith("class " + event.getClass().getName() + " cannot be cast");
            if (!castOfEvent) throw e;
        }
    }
}
