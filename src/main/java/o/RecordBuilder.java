/*
 * Builds RecordStore messages. Each setter, clearer and adder first makes sure the held message
 * may be changed, then hands it to a static RecordStore accessor that makes the change, and
 * returns this so calls can be chained. State lives in the inherited message and frozen fields:
 * the first change made while frozen is set runs copyMessage and clears the flag, so later calls
 * skip that step until the flag is set again. Getters read the current message directly, and list
 * getters return read-only views. Overloads that share a name but take different argument types
 * write through different accessors.
 */
package o;

import java.util.Collections;
import java.util.List;

public final class RecordBuilder extends MessageBuilder<RecordStore,
        RecordBuilder> {
    /**
     * Starts from RecordStore.instance, the same starting message that the package-private
     * constructor at the end uses.
     */
    private RecordBuilder() {
        super(RecordStore.instance);
    }

    public final RecordBuilder clearField() {
        // This check comes before every change in this class: copyMessage runs before the
        // accessor, so nothing is written while frozen is set, and clearing the flag means a run
        // of setters calls copyMessage at most once.
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$5200((RecordStore) message);
        return this;
    }

    /**
     * The argument type chooses the setField overload, and each overload uses a different
     * accessor: setField(5) goes through access$5300, while setField(5L) goes through access$3700,
     * so a literal's suffix decides which field changes.
     */
    public final RecordBuilder setField(int i) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$5300((RecordStore) message, i);
        return this;
    }

    public final RecordBuilder setField(long j) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$3700((RecordStore) message, j);
        return this;
    }

    public final RecordBuilder setField(String str) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$2900((RecordStore) message, str);
        return this;
    }

    /**
     * builder.build() runs at the time of this call, and its result is cast to Item; a null
     * builder throws NullPointerException at that call, after the copy step has already run.
     */
    public final RecordBuilder setField(ItemBuilder builder) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$2200((RecordStore) message, (Item)
                builder.build());
        return this;
    }

    /**
     * The boolean overload writes through access$4900, apart from the int, long and String
     * overloads.
     */
    public final RecordBuilder setField(boolean z) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$4900((RecordStore) message, z);
        return this;
    }

    /**
     * Getters skip the frozen check because reading does not change the message.
     */
    public final String getField() {
        return ((RecordStore) message).getField();
    }

    /**
     * As with setField, setOption(int) and setOption(long) use different accessors (access$4600
     * and access$4700), and setOption(String) uses a third, access$1900.
     */
    public final RecordBuilder setOption(int i) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$4600((RecordStore) message, i);
        return this;
    }

    public final RecordBuilder setOption(long j) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$4700((RecordStore) message, j);
        return this;
    }

    /**
     * The whole Iterable is passed to access$1800 in one call; how it is walked, and what a null
     * element does, is decided there.
     */
    public final RecordBuilder addOptions(Iterable<? extends Option> iterable) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$1800((RecordStore) message, iterable);
        return this;
    }

    public final RecordBuilder setOption(String str) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$1900((RecordStore) message, str);
        return this;
    }

    public final RecordBuilder clearOptions() {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$5500((RecordStore) message);
        return this;
    }

    public final RecordBuilder setLimit(long j) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$4300((RecordStore) message, j);
        return this;
    }

    public final RecordBuilder setName(String str) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$2500((RecordStore) message, str);
        return this;
    }

    /**
     * Collections.unmodifiableList makes the result read-only to callers; as a view it shows the
     * backing list rather than a snapshot.
     */
    public final List<Item> getOptions() {
        return Collections.unmodifiableList(((RecordStore) message).getOptionsList());
    }

    public final RecordBuilder setTimeout(long j) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$5400((RecordStore) message, j);
        return this;
    }

    public final RecordBuilder setTag(String str) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$3100((RecordStore) message, str);
        return this;
    }

    public final int getCount() {
        return ((RecordStore) message).getCount();
    }

    public final RecordBuilder setHint(String str) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.setHint((RecordStore) message, str);
        return this;
    }

    public final RecordBuilder clearHints() {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$3600((RecordStore) message);
        return this;
    }

    public final long getTimestamp() {
        return ((RecordStore) message).getTimestamp();
    }

    public final long getDuration() {
        return ((RecordStore) message).getDuration();
    }

    public final RecordBuilder clearTags() {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.clearTags((RecordStore) message);
        return this;
    }

    public final RecordBuilder setLabel(String str) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$2600((RecordStore) message, str);
        return this;
    }

    public final String getLabel() {
        return ((RecordStore) message).getLabel();
    }

    public final Item getItem(int i) {
        return ((RecordStore) message).getItem(i);
    }

    public final RecordBuilder setStart(long j) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.setStart((RecordStore) message, j);
        return this;
    }

    public final RecordBuilder setKey(String str) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.setKey((RecordStore) message, str);
        return this;
    }

    public final RecordBuilder clearKeys() {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$3800((RecordStore) message);
        return this;
    }

    public final RecordBuilder setEnd(long j) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.setEnd((RecordStore) message, j);
        return this;
    }

    public final RecordBuilder setTitle(String str) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$3200((RecordStore) message, str);
        return this;
    }

    public final Record getRecord(int i) {
        return ((RecordStore) message).getRecord(i);
    }

    public final RecordBuilder clearStatus() {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$4500((RecordStore) message);
        return this;
    }

    public final RecordBuilder setStatus(int i) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.setStatus((RecordStore) message, i);
        return this;
    }

    /**
     * Builds the ItemBuilder and places the result at position i through access$2000; the index is
     * not checked here, and a null builder throws NullPointerException after the copy step.
     */
    public final RecordBuilder setItem(int i, ItemBuilder builder) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$2000((RecordStore) message, i, (Item)
                builder.build());
        return this;
    }

    public final RecordBuilder setStatusTime(long j) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$5600((RecordStore) message, j);
        return this;
    }

    public final RecordBuilder addAllItems(Iterable<? extends Item> iterable) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$2100((RecordStore) message, iterable);
        return this;
    }

    public final RecordBuilder setStatusText(String str) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$1400((RecordStore) message, str);
        return this;
    }

    /**
     * The RegistryBuilder is built at call time and cast to ChannelRegistry; a result of another
     * type throws ClassCastException, and a null builder throws NullPointerException.
     */
    public final RecordBuilder setChannelRegistry(RegistryBuilder builder) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.setChannelRegistry((RecordStore) message,
                (ChannelRegistry) builder.build());
        return this;
    }

    /**
     * Both addRecord overloads reach access$2300; this one passes the given Record as it is, while
     * the TaskBuilder overload builds first.
     */
    public final RecordBuilder addRecord(Record record) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$2300((RecordStore) message, record);
        return this;
    }

    public final RecordBuilder clearMode() {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.clearMode((RecordStore) message);
        return this;
    }

    public final RecordBuilder setMode(int i) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$3900((RecordStore) message, i);
        return this;
    }

    public final RecordBuilder setModeVersion(long j) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.setModeVersion((RecordStore) message, j);
        return this;
    }

    public final RecordBuilder addAllCodes(Iterable<? extends Integer> iterable) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$1300((RecordStore) message, iterable);
        return this;
    }

    public final RecordBuilder setPlatform(String str) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$4800((RecordStore) message, str);
        return this;
    }

    public final RecordBuilder clearSource() {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$2400((RecordStore) message);
        return this;
    }

    public final RecordBuilder setSource(int i) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$1200((RecordStore) message, i);
        return this;
    }

    public final RecordBuilder setSourceTime(long j) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$5100((RecordStore) message, j);
        return this;
    }

    public final RecordBuilder setSourceName(String str) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$1700((RecordStore) message, str);
        return this;
    }

    /**
     * Like getOptions, this is an unmodifiable view over the message's records list, not a copy.
     */
    public final List<Record> getRecords() {
        return Collections.unmodifiableList(((RecordStore) message).getRecordsList());
    }

    public final RecordBuilder setCreated(long j) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$4000((RecordStore) message, j);
        return this;
    }

    public final RecordBuilder setDescription(String str) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore recordStore = (RecordStore) message;
        int fieldNumber = RecordStore.FIELD_NUMBER;
        // always fails with a NullPointerException
        throw null;
    }

    public final RecordBuilder setPriority(int i) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$4200((RecordStore) message, i);
        return this;
    }

    public final RecordBuilder setRecord(int i, Record record) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        // Writes at position i through access$2700, a different accessor from the append used by
        // addRecord; i is passed on unchecked.
        RecordStore.access$2700((RecordStore) message, i, record);
        return this;
    }

    public final RecordBuilder setExpiry(long j) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$3400((RecordStore) message, j);
        return this;
    }

    public final RecordBuilder addAllRecords(Iterable<? extends Record> iterable) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$2800((RecordStore) message, iterable);
        return this;
    }

    public final RecordBuilder setMessage(String str) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.setMessage((RecordStore) message, str);
        return this;
    }

    /**
     * The TaskBuilder is built now and the result is cast to Record before it is appended; a null
     * builder throws NullPointerException after the copy step.
     */
    public final RecordBuilder addRecord(TaskBuilder builder) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$2300((RecordStore) message, (Record)
                builder.build());
        return this;
    }

    public final RecordBuilder setEnabled(boolean z) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$3500((RecordStore) message, z);
        return this;
    }

    public final String getText() {
        return ((RecordStore) message).getText();
    }

    public final RecordBuilder setSummary(String str) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$1500((RecordStore) message, str);
        return this;
    }

    public final int getSize() {
        return ((RecordStore) message).getSize();
    }

    public final RecordBuilder setPath(String str) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$3000((RecordStore) message, str);
        return this;
    }

    public final RecordBuilder clearPath() {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$3300((RecordStore) message);
        return this;
    }

    /**
     * i reaches setFlags unchanged; no masking or range check happens in the builder.
     */
    public final RecordBuilder setFlags(int i) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.setFlags((RecordStore) message, i);
        return this;
    }

    public final RecordBuilder setUpdated(long j) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$5000((RecordStore) message, j);
        return this;
    }

    public final RecordBuilder setGroup(String str) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$1600((RecordStore) message, str);
        return this;
    }

    public final RecordBuilder clearVersion() {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        RecordStore.access$4100((RecordStore) message);
        return this;
    }

    /**
     * marker is never read; this package-private constructor starts from the same
     * RecordStore.instance as the private one.
     */
    RecordBuilder(AccessMarker marker) {
        super(RecordStore.instance);
    }
}
