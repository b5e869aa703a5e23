/*
 * Consumer that casts each value to Integer and passes it, with the handler given at construction,
 * to IntValueHandler.dispatch.
 */
package o;

public final class RethrowingConsumer implements ValueConsumer {
    /**
     * Both counters are static, so every instance advances the same pair on each accept.
     */
    private static int stateA;
    private static int stateB = 1;
    private IntValueHandler handler;

    /**
     * The handler is stored without a null check.
     */
    public RethrowingConsumer(IntValueHandler handler) {
        try {
            this.handler = handler;
        } catch (Exception e) {
            throw e;
        }
    }

    // The counters keep stateA even, so the branches that fail on purpose are never taken.
    @Override
    public final void accept(Object obj) {
        int i = stateA + 53;
        stateB = i % 128;
        if (i % 2 == 0) {
            IntValueHandler.dispatch(this.handler, (Integer) obj);
            ((RethrowingConsumer) null).superHashCode();
        } else {
            // The cast throws ClassCastException before dispatch for any value that is not an
            // Integer.
            IntValueHandler.dispatch(this.handler, (Integer) obj);
        }
        int i2 = stateB + 29;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 74 / 0;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
