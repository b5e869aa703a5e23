/*
 * Adapts a ResultListener callback to a ListReceiver: each result is cast to List and passed to
 * ListReceiver.deliver along with the receiver given at construction. A non-null result that is
 * not a List fails the cast.
 */
package o;

import java.util.List;

public final class ListForwarder implements ResultListener {
    private ListReceiver marker;

    public ListForwarder(ListReceiver marker) {
        this.marker = marker;
    }

    @Override
    public final void onResult(Object signIn) {
        // bookkeeping counters; they do not affect the forwarded call
        int next = (savedSequence ^ 0x67) - ~((savedSequence & 0x67) << 1) - 1;
        sequence = next % 128;
        int parity = next % 2;
        ListReceiver.deliver(this.marker, (List) signIn);
        next = (sequence & 0x5B) - ~(sequence | 0x5B) - 1;
        savedSequence = next % 128;
        parity = next % 2;
    }

    private static int sequence = 1;
    private static int savedSequence = 0;
}
