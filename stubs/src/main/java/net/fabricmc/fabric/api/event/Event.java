// Stand-in for Fabric API's Event: an ordered list of listeners and an invoker that calls them.
package net.fabricmc.fabric.api.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public final class Event<T> {
    private final List<T> listeners = new CopyOnWriteArrayList<>();
    private final T invoker;

    /** The factory gets the live listener list and returns the invoker that walks it. */
    public Event(Function<List<T>, T> invokerFactory) {
        this.invoker = invokerFactory.apply(listeners);
    }

    public void register(T listener) {
        listeners.add(java.util.Objects.requireNonNull(listener, "listener"));
    }

    public T invoker() {
        return invoker;
    }
}
