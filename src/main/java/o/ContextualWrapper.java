package o;

/**
 * Adapts a ValueSupplier into a ValueFunction: apply discards its argument and returns whatever
 * the supplier yields at the time of the call, so repeated calls can return different values. The
 * nested Styleable class only holds constants. These are index integers from 0 to 8 under several
 * names, and five int arrays with lengths 0, 4, 4, 1 and 2.
 */
public final class ContextualWrapper implements ValueFunction {
    /**
     * The supplier is set once in the constructor without a null check. A null supplier therefore
     * fails only when apply calls get(), with a NullPointerException.
     */
    public final ValueSupplier delegate;

    public ContextualWrapper(ValueSupplier supplier) {
        this.delegate = supplier;
    }

    // Ignores the input and returns the supplier's current value.
    @Override
    public final Object apply(Object input) {
        return delegate.get();
    }

    public static final class Styleable {
        /**
         * Several names share a value. For example, SECOND_INDEX, SECOND_OFFSET, SECOND_SLOT and
         * SECOND_POSITION all equal 1.
         */
        public static final int SECOND_INDEX = 1;
        public static final int THIRD_INDEX = 2;
        public static final int SEVENTH_INDEX = 6;
        public static final int FOURTH_POSITION = 3;
        public static final int THIRD_SLOT = 2;
        public static final int FOURTH_SLOT = 3;
        public static final int SECOND_OFFSET = 1;
        public static final int FIRST_OFFSET = 0;
        public static final int FIRST_SLOT = 0;
        public static final int EIGHTH_INDEX = 7;
        public static final int SIXTH_INDEX = 5;
        public static final int FOURTH_INDEX = 3;
        public static final int FIRST_INDEX = 0;
        public static final int FIFTH_INDEX = 4;
        public static final int FIRST_POSITION = 0;
        public static final int THIRD_POSITION = 2;
        public static final int SECOND_POSITION = 1;
        public static final int NINTH_INDEX = 8;
        public static final int SECOND_SLOT = 1;
        /**
         * This array has zero length, so any index constant used on it is out of range.
         */
        public static final int[] EMPTY_ATTRS = new int[]{};
        public static final int[] MIXED_ATTRS = new int[]{16842755, 16843245, 2130968644, 2130969335};
        public static final int[] MOSTLY_APP_ATTRS = new int[]{16844014, 2130968586, 2130969289, 2130969657};
        public static final int[] SINGLE_ATTR = new int[]{2130969486};
        public static final int[] FRAMEWORK_ATTRS = new int[]{16842753, 16842960};
    }
}
