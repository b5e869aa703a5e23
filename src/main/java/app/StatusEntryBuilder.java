/*
 * Builder for StatusEntry, starting from its shared default instance; the marker argument is
 * ignored.
 */
package app;

public final class StatusEntryBuilder extends ProtoBuilder<StatusEntry, StatusEntryBuilder> {
    private StatusEntryBuilder() {
        super(StatusEntry.DEFAULT_INSTANCE);
    }

    StatusEntryBuilder(AccessMarker marker) {
        super(StatusEntry.DEFAULT_INSTANCE);
    }
}
