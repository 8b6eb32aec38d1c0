// Stand-in for Minecraft Forge 47 (host, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

/** An event bus: listeners get every posted event that is an instance of their event type. */
public interface IEventBus {
    /**
     * Registers the {@link SubscribeEvent} methods of a target: for a Class its static methods, for
     * any other object its instance methods.
     */
    void register(Object target);

    /** Adds a listener whose event type is the lambda's or method reference's parameter type. */
    <T extends Event> void addListener(Consumer<T> consumer);

    /** Stand-in convenience for drivers and tests: a listener for an explicit event type. */
    <T extends Event> void addListener(Class<T> eventType, Consumer<T> consumer);

    /** Posts an event to its listeners; returns true when a cancelable event ended cancelled. */
    boolean post(Event event);
}
