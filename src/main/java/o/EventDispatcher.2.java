/*
 * Records each dispatched event and forwards effect events, or the value a passthrough event
 * carries, to an effect store; other events are only recorded.
 */
package o;

public final class EventDispatcher implements EventHub {
    private final EventStore<EventHub.Event> eventStore;
    private final EffectStore<EventHub.Event.Effect> effectStore;

    public EventDispatcher() {
        this.eventStore = new EventStore<>();
        this.effectStore = EffectStore.create();
        // Runs after both stores exist, so the initial event is recorded from the start.
        dispatch(EventHub.INITIAL);
    }

    public final void dispatch(EventHub.Event event) {
        this.eventStore.add(event);
        if (event instanceof EventHub.Event.Effect) {
            this.effectStore.post((EventHub.Event.Effect) event);
        } else if (event instanceof EventHub.Event.Passthrough) {
            EventHub.Event.Passthrough passthrough = (EventHub.Event.Passthrough) event;
            this.effectStore.postValue(passthrough.value);
        }
    }
}
