/*
 * Consumes a value by ignoring its argument and calling ResponseMessage.handle on the message it
 * was built with. It updates static counters before and after that call.
 */
package core;

public final class ScheduledRunnable implements ValueConsumer {
    private static int sSeed;
    private static int sCounter = 1;
    private ResponseMessage responseMessage;

    public ScheduledRunnable(ResponseMessage responseMessage) {
        this.responseMessage = responseMessage;
    }

    @Override
    public final void accept(Object args) {
        // Counter bookkeeping around the call; an even result dereferences null
        int counter = sCounter;
        int first = ((counter ^ 0x33 | counter & 0x33) << 1) - ~-(~counter & 0x33 | counter & ~0x33) - 1;
        sSeed = first % 128;
        ResponseMessage.handle(this.responseMessage);
        // (x & ~0) + (x | -1) equals x - 1, so sCounter becomes (sSeed + 113) % 128.
        int seed = sSeed + 115 - 1;
        int second = (seed & ~0) + (seed | 0xffffffff);
        sCounter = second % 128;
        if (second % 2 == 0) {
            ((ScheduledRunnable) null).baseHashCode();
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
