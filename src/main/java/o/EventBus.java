/*
 * Routes published events to handlers registered for the event's exact type, running each handler
 * on the executor it was subscribed with. subscribe, unsubscribe and the lookup in publish all
 * lock the bus instance, but handlers run outside that lock. An event whose type has no handlers
 * is dropped. While pendingEvents is set, publish only queues events.
 */
package o;

import com.google.firebase.components.Preconditions;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class EventBus implements Subscriber, Publisher {
    /**
     * Outer map is a plain HashMap guarded by synchronized(this); each inner map is concurrent,
     * maps handler to executor, and so holds at most one executor per handler.
     */
    private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> handlersByType = new HashMap();
    private final Executor defaultExecutor;
    // While non-null, published events are queued here instead of being delivered. A new bus
    // delivers at once.
    public Queue<Event<?>> pendingEvents;

    public EventBus(Executor executor) {
        this.defaultExecutor = executor;
    }

    @Override
    public void publish(Event<?> event) {
        Preconditions.checkNotNull(event);
        synchronized (this) {
            if (this.pendingEvents != null) {
                this.pendingEvents.add(event);
                return;
            }
        }
        // Iteration runs after the lock is released over the inner map's live entry set, so
        // concurrent subscribe or unsubscribe calls do not throw here.
        for (Map.Entry<EventHandler<Object>, Executor> entry : handlersFor(event)) {
            entry.getValue().execute(() -> deliver(entry, event));
        }
    }

    public static void deliver(Map.Entry entry, Event event) {
        ((EventHandler) entry.getKey()).handle(event);
    }

    private Set<Map.Entry<EventHandler<Object>, Executor>> handlersFor(Event<?> event) {
        synchronized (this) {
            Map<EventHandler<Object>, Executor> map = this.handlersByType.get(event.getType());
            Set<Map.Entry<EventHandler<Object>, Executor>> entrySet;
            // Lookup uses the exact class from getType(), so handlers of a supertype are not
            // found.
            if (map == null) {
                entrySet = Collections.emptySet();
                return entrySet;
            }
            entrySet = map.entrySet();
            return entrySet;
        }
    }

    @Override
    public <T> void subscribe(Class<T> cls, Executor executor, EventHandler<? super T> eventHandler) {
        synchronized (this) {
            Preconditions.checkNotNull(cls);
            Preconditions.checkNotNull(eventHandler);
            Preconditions.checkNotNull(executor);
            // The inner map is created on the first subscription for a type.
            if (!this.handlersByType.containsKey(cls)) {
                this.handlersByType.put(cls, new ConcurrentHashMap());
            }
            ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.handlersByType.get(cls);
            // Subscribing the same handler again replaces its earlier executor instead of adding a
            // second entry.
            concurrentHashMap.put(eventHandler, executor);
        }
    }

    @Override
    public <T> void subscribe(Class<T> cls, EventHandler<? super T> eventHandler) {
        // Uses the executor given to the constructor.
        subscribe(cls, this.defaultExecutor, eventHandler);
    }

    @Override
    public <T> void unsubscribe(Class<T> cls, EventHandler<? super T> eventHandler) {
        synchronized (this) {
            Preconditions.checkNotNull(cls);
            Preconditions.checkNotNull(eventHandler);
            if (this.handlersByType.containsKey(cls)) {
                ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.handlersByType.get(cls);
                concurrentHashMap.remove(eventHandler);
                // Removing the last handler drops the type's entry, so handlersFor then returns
                // the empty set.
                if (concurrentHashMap.isEmpty()) {
                    this.handlersByType.remove(cls);
                }
            }
        }
    }
}
