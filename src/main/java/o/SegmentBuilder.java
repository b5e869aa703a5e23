/*
 * Builds Segment messages starting from Segment.getDefaultInstance(). Each of its two mutators
 * runs copyMessage if frozen is set, clears the flag, then delegates to a Segment accessor and
 * returns this.
 */
package o;

public final class SegmentBuilder extends MessageBuilder<Segment,
        SegmentBuilder> {
    private SegmentBuilder() {
        super(Segment.getDefaultInstance());
    }

    public final SegmentBuilder setType(int i) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        Segment.access$1300((Segment) message, i);
        return this;
    }

    public final SegmentBuilder addAllValues(Iterable<? extends Long> iterable) {
        if (frozen) {
            copyMessage();
            frozen = false;
        }
        Segment.access$1200((Segment) message, iterable);
        return this;
    }

    /**
     * marker is never read; this constructor starts from the same default as the private one.
     */
    SegmentBuilder(AccessMarker marker) {
        super(Segment.getDefaultInstance());
    }
}
