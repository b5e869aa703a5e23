/*
 * Lite protobuf-style message for a settings record holding flags, an enabled switch, a label,
 * tag, timestamp, version and four repeated lists. A single default instance is built and
 * registered at class load, and builders are created from it. dispatch answers the base class's
 * numbered requests. Repeated lists start as shared empty lists, and setItem copies one before the
 * first in-place write.
 */
package internal;

import java.util.List;

public final class SettingsRecord extends LiteMessage<SettingsRecord, SettingsRecordBuilder> {
    static final SettingsRecord defaultInstance;
    /**
     * Presence bits: 1 marks a set timestamp and 2 a set version.
     */
    private int flags;
    private boolean enabled;
    private ProtoList<TimestampEntry> timestamps;
    /**
     * Package-visible, unlike the other lists; setItem swaps in a modifiable copy before writing.
     */
    ProtoList<SettingsItem> items;
    private ProtoList<RequestEntry> requests;
    private ProtoList<ResultEntry> results;
    private String label;
    private String tag;
    private long timestamp;
    private int version;

    private SettingsRecord() {
        // Strings start empty and lists start as empty lists, so a fresh record's getters return
        // empty values rather than null.
        label = "";
        timestamps = emptyList();
        items = emptyList();
        requests = emptyList();
        tag = "";
        results = emptyList();
    }

    static void setItem(SettingsRecord record, int index, SettingsItem item) {
        // rejects a null item
        item.getClass();
        ProtoList<SettingsItem> items = record.items;
        // The shared empty default is not modifiable, so the first write copies it and the set
        // lands in a list owned by this record alone.
        if (!items.isModifiable()) {
            record.items = LiteMessage.copyOf(items);
        }
        record.items.set(index, item);
    }

    public static SettingsRecordBuilder newBuilder() {
        return (SettingsRecordBuilder) defaultInstance.createBuilder();
    }

    static void clearRequests(SettingsRecord obj) {
        // Replaces rather than clears the list, so a list shared with other records stays
        // untouched.
        obj.requests = emptyList();
    }

    @Override
    protected final Object dispatch(int i, Object obj, Object obj2) {
        // Codes are shifted down by one: for example i = 4 gives case 3 and a new empty record,
        // while i = 2 gives case 1, which is not listed, so null is returned.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return messageInfo(defaultInstance, "", new Object[]{"", "", "", "", "", TimestampEntry.class, "", SettingsItem.class, "", RequestEntry.class, "", "", "", ResultEntry.class});
            case 3:
                return new SettingsRecord();
            case 4:
                return new SettingsRecordBuilder(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    public final int itemsCount() {
        return this.items.size();
    }

    public final SettingsItem getItem(int i) {
        return this.items.get(i);
    }

    public static SettingsRecord getDefaultInstance() {
        return defaultInstance;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final List<TimestampEntry> getTimestamps() {
        return this.timestamps;
    }

    public final boolean hasTimestamp() {
        // Presence comes from the flag bit, not from the stored value, so a zero timestamp can
        // still count as set.
        return (this.flags & 1) != 0;
    }

    public final String getLabel() {
        return this.label;
    }

    public final List<RequestEntry> getRequests() {
        return this.requests;
    }

    public final boolean hasVersion() {
        return (this.flags & 2) != 0;
    }

    static {
        SettingsRecord settingsRecord = new SettingsRecord();
        defaultInstance = settingsRecord;
        // Registering the default lets the base class find it by class.
        LiteMessage.registerDefault(SettingsRecord.class, settingsRecord);
    }
}
