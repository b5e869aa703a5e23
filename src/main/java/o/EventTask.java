/*
 * On each run, converts one EventRecord into an EventPayload and stores it through the EventStore,
 * then logs the stored result. It then completes the store's upload context with an EventAddedTask
 * wrapping that context and the stored event. EventPayload snapshots the record, fills in a
 * missing id or timestamp, and records whether the event is droppable and whether it is a proto or
 * JSON event.
 */
package o;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import sg.zentanix.viewModel.SafeEntrySelfCheckOkayFragmentViewModel;

public final class EventTask implements Runnable {
    private EventRecord event;
    private EventStore storage;

    public EventTask(EventStore eventStore, EventRecord eventRecord) {
        this.storage = eventStore;
        this.event = eventRecord;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventStore eventStore = this.storage;
        EventRecord eventRecord = this.event;
        StoredEvent storedEventPersist = eventStore.persist(new EventTask.EventPayload(eventRecord));
        Logger.debug(EventStore.TAG, "Adding new payload to event storage: %s", storedEventPersist);
        UploadContext uploadContext = eventStore.context;
        Tasks.complete(uploadContext.completion, new SafeEntrySelfCheckOkayFragmentViewModel.EventAddedTask(uploadContext, storedEventPersist));
    }

    public static final class EventPayload {
        public UUID id;
        public List<EventItem> items;
        public Map<String, Object> metadata;
        public boolean droppable = false;
        public String jsonName = null;
        public boolean proto = false;
        public String protoType = null;
        public Long sequence = null;
        public long timestamp = 0;

        public EventPayload(EventRecord eventRecord) {
            String strId = eventRecord.getId();
            // A null id gets a fresh random UUID; a non-null id must be UUID text, or fromString
            // throws IllegalArgumentException.
            this.id = UUID.fromString(strId == null ? UUID.randomUUID().toString() : strId);
            Number numberTimestamp = eventRecord.getTimestamp();
            // A missing timestamp defaults to the current wall-clock time in milliseconds.
            this.timestamp = numberTimestamp != null ? numberTimestamp.longValue() : System.currentTimeMillis();
            // Items and metadata go into new collections, so later additions to the record's own
            // collections don't reach the payload.
            this.items = new ArrayList(eventRecord.getItems());
            this.sequence = eventRecord.getSequence();
            this.metadata = new HashMap(eventRecord.getMetadata());
            this.droppable = eventRecord instanceof DroppableEvent;
            // Any record that isn't a ProtoEvent is cast to JsonEvent, so it must be one or a
            // ClassCastException is thrown; only one of jsonName and protoType is assigned.
            if (!(eventRecord instanceof ProtoEvent)) {
                this.jsonName = ((JsonEvent) eventRecord).getJsonName();
                this.proto = false;
                return;
            }
            this.protoType = ((ProtoEvent) eventRecord).getProtoType();
            this.proto = true;
        }

        public static String sourceName() {
            return "sg.zentanix.viewModel.TSAuthenticationFragmentViewModel";
        }
    }
}
