// Stand-in for Fabric's event: listeners called through one invoker.
package net.fabricmc.fabric.api.event;

import java.util.*;
import java.util.function.Function;

import net.minecraft.world.InteractionResult;

/**
 * Fabric creates events through EventFactory; this stub's invoker reads the live listener list.
 */
public class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    private Event(Function<List<T>, T> invokerFactory) { this.invoker = invokerFactory.apply(listeners); }
    public static <T> Event<T> create(Function<List<T>, T> invokerFactory) { return new Event<>(invokerFactory); }
    public void register(T listener) { listeners.add(listener); }
    public T invoker() { return invoker; }

    public static <T> InteractionResult firstResult(List<T> listeners, Function<T, InteractionResult> use) {
        return listeners.stream().map(use).filter(r -> r != InteractionResult.PASS).findFirst().orElse(InteractionResult.PASS);
    }
}
