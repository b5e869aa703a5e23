/*
 * Builds SegmentStore messages starting from SegmentStore.instance, with the same frozen-then-copy
 * step before every change and this returned for chaining. Count, limit, values, timestamps and
 * segments change only through static SegmentStore accessors, so the builder holds no state beyond
 * the inherited message and frozen flag.
 */
package o;

public final class SequenceBuilder extends MessageBuilder<SegmentStore,
        SequenceBuilder> {
    private SequenceBuilder() {
        super(SegmentStore.instance);
    }

    public final SequenceBuilder setCount(int i) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        SegmentStore.setCount((SegmentStore) message, i);
        return this;
    }

    /**
     * The whole Iterable goes to SegmentStore.setValues; whether it replaces or appends is decided
     * there, and clearValues uses a separate accessor, access$1200.
     */
    public final SequenceBuilder setValues(Iterable<? extends Long> iterable) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        SegmentStore.setValues((SegmentStore) message, iterable);
        return this;
    }

    public final SequenceBuilder clearValues() {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        SegmentStore.access$1200((SegmentStore) message);
        return this;
    }

    /**
     * addSegments takes SegmentEntry elements through access$1600, while addAllSegments takes
     * Segment elements through access$1500, so the element type picks the accessor.
     */
    public final SequenceBuilder addSegments(Iterable<? extends SegmentEntry>
            iterable) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        SegmentStore.access$1600((SegmentStore) message, iterable);
        return this;
    }

    public final SequenceBuilder clearCount() {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        SegmentStore.clearCount((SegmentStore) message);
        return this;
    }

    public final SequenceBuilder setLimit(int i) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        SegmentStore.access$1400((SegmentStore) message, i);
        return this;
    }

    public final SequenceBuilder addAllTimestamps(Iterable<? extends Long> iterable) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        SegmentStore.access$1300((SegmentStore) message, iterable);
        return this;
    }

    public final SequenceBuilder addAllSegments(Iterable<? extends Segment> iterable) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        SegmentStore.access$1500((SegmentStore) message, iterable);
        return this;
    }

    SequenceBuilder(AccessMarker marker) {
        super(SegmentStore.instance);
    }
}
