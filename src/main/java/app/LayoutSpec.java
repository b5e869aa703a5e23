/*
 * Holds seven layout values as a value object whose equals compares every field and whose hashCode
 * folds them with the 31-multiplier scheme, so specs with equal fields match as map keys. The
 * nested Builder starts each int at -1 and each flag at false, and build copies them into a new
 * spec.
 */
package app;

public final class LayoutSpec {
    public boolean reversed;
    int offset;
    boolean fromEnd;
    public int start;
    public int end;
    public int length;
    public int extra;

    LayoutSpec(boolean reversed,
               int offset,
               boolean fromEnd,
               int start,
               int end,
               int length,
               int extra) {
        this.reversed = reversed;
        this.offset = offset;
        this.fromEnd = fromEnd;
        this.start = start;
        this.end = end;
        this.length = length;
        this.extra = extra;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null || this.getClass() != other.getClass()) {
            return false;
        }

        LayoutSpec layoutSpec = (LayoutSpec) other;
        return reversed == layoutSpec.reversed &&
               offset == layoutSpec.offset &&
               fromEnd == layoutSpec.fromEnd &&
               start == layoutSpec.start &&
               end == layoutSpec.end &&
               length == layoutSpec.length &&
               extra == layoutSpec.extra;
    }

    @Override
    public int hashCode() {
        // Worked example with reversed true, fromEnd false and all ints zero: the running value
        // goes 1, 31, 961, 29791, 923521, 28629151 and returns 887503681; larger inputs simply
        // wrap on int overflow.
        int result = (reversed ? 1 : 0);
        result = 31 * result + offset;
        result = 31 * result + (fromEnd ? 1 : 0);
        result = 31 * result + start;
        result = 31 * result + end;
        result = 31 * result + length;
        return 31 * result + extra;
    }

    public static final class Builder {
        boolean reversed;
        /**
         * Unset ints default to -1 rather than 0, so building without any assignment yields -1 in
         * offset, start, end, length and extra.
         */
        int offset = -1;
        int start = -1;
        int end = -1;
        boolean fromEnd;
        int length = -1;
        int extra = -1;

        public final LayoutSpec build() {
            return new LayoutSpec(reversed,
                                  offset,
                                  fromEnd,
                                  start,
                                  end,
                                  length,
                                  extra);
        }
    }
}
