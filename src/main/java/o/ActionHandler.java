/*
 * Adapts a ResultTarget to the ValueHandler callback: each handled value is cast to TaskResult and
 * passed, together with the target given at construction, to the static ResultTarget.deliver.
 */
package o;

public final class ActionHandler implements ValueHandler {
    private static int seed = 1;
    private static int mix;
    private ResultTarget name;

    public ActionHandler(ResultTarget target) {
        this.name = target;
    }

    @Override
    public final void handle(Object obj) {
        // Scrambled counters; an even result ends in a division by zero.
        int i = seed;
        int i1 = i & 0x4d;
        int i2 = ((i | 0x4d) & ~i1) - ~(i1 << 1) - 1;
        mix = i2 % 128;
        int i3 = i2 % 2;
        // A value that is not a TaskResult fails this cast with ClassCastException before anything
        // is delivered, while null passes the cast.
        ResultTarget.deliver(this.name, (TaskResult) obj);
        int current = mix;
        int i4 = current | 0x4b;
        int i5 = i4 << 1;
        int i6 = -(~(current & 0x4b) & i4);
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        seed = i7 % 128;
        if (i7 % 2 == 0) {
            int i8 = 15 / 0;
        }
    }
}
