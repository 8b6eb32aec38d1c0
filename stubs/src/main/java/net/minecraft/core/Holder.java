// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.core;

/** A registry entry holder. */
public interface Holder<T> {
    T value();

    default T get() { return value(); }

    /** A holder of a registered entry. */
    class Reference<T> implements Holder<T> {
        private final T value;

        public Reference(T value) {
            this.value = value;
        }

        @Override
        public T value() { return value; }

        @Override
        public String toString() { return "Reference{" + value + "}"; }
    }
}
