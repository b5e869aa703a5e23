package o;

public final class PublicApi implements ValueObserver {
    // Opaque counters that only steer the inserted branches below.
    private static int branchSeed = 1;
    private static int branchCounter;
    private ValueHandler handler;

    public PublicApi(ValueHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onChanged(Object value) {
        int counter = branchCounter;
        int step = (counter ^ 0x33) + ((counter & 0x33) << 1);
        branchSeed = step % 128;
        int parity = step % 2;
        ValueHandler handler = this.handler;
        // The value must be an Integer or null; any other type throws ClassCastException here.
        Integer integer = (Integer) value;
        ValueHandler.handle(handler, integer);
        // The new counter is branchSeed plus 97, taken modulo 128.
        int next = branchSeed + 97;
        branchCounter = next % 128;
        if (next % 2 == 0) {
            return;
        }
        // An odd counter ends in a division by zero.
        int fault = 49 / 0;
    }
}
