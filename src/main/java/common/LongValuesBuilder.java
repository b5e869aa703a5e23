/*
 * Fluent builder for six optional Long values. Each setter returns the same builder so calls
 * chain. A field that is never set stays null, and build() hands the whole builder to LongValues.
 */
package common;

// Every setter stores its value with the sign bit cleared.
public final class LongValuesBuilder {
    Long first;
    Long second;
    Long third;
    /**
     * This field alone is private; code outside reads it only through fourthOf.
     */
    private Long fourth;
    Long fifth;
    Long sixth;

    public final LongValuesBuilder setFirst(Long value) {
        // Masking with Long.MAX_VALUE clears bit 63, so -1 becomes 9223372036854775807. A null
        // argument throws when unboxed.
        this.first = Long.valueOf(value.longValue() & Long.MAX_VALUE);
        return this;
    }

    public final LongValues build() {
        // Passes itself so LongValues can read the fields directly.
        return new LongValues(this, null);
    }

    public final LongValuesBuilder setSecond(Long value) {
        this.second = Long.valueOf(value.longValue() & Long.MAX_VALUE);
        return this;
    }

    public final LongValuesBuilder setThird(Long value) {
        this.third = Long.valueOf(value.longValue() & Long.MAX_VALUE);
        return this;
    }

    public final LongValuesBuilder setFifth(Long value) {
        this.fifth = Long.valueOf(value.longValue() & Long.MAX_VALUE);
        return this;
    }

    public final LongValuesBuilder setSixth(Long value) {
        this.sixth = Long.valueOf(value.longValue() & Long.MAX_VALUE);
        return this;
    }

    public final LongValuesBuilder setFourth(Long value) {
        this.fourth = Long.valueOf(value.longValue() & Long.MAX_VALUE);
        return this;
    }

    static Long fourthOf(LongValuesBuilder builder) {
        return builder.fourth;
    }
}
