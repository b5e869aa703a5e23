/*
 * Forwards each dispatched object, cast to a List, to ListProcessor.process together with the
 * processor given at construction.
 */
package o;

import java.util.List;

public final class ListCallback implements Callback {
    private static int counterA;
    private static int counterB = 1;

    private ListProcessor processor;

    public ListCallback(ListProcessor processor) {
        super();
        this.processor = processor;
    }

    // The counters keep both calls on null from ever being reached.
    @Override
    public final void dispatch(Object data) {
        // The data must be a List; any other object fails the cast with ClassCastException before
        // process runs.
        int i = (counterB + 110) - 1;
        counterA = i % 128;
        if (i % 2 == 0) {
            ListProcessor.process(this.processor, (List) data);
        } else {
            ListProcessor.process(this.processor, (List) data);
            ((ListCallback) null).superHashCode();
        }
        int j = counterA + 113;
        counterB = j % 128;
        if (j % 2 == 0) {
            ((ListCallback) null).superHashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
