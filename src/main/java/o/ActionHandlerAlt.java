/*
 * Adapts a ResultForwarder to the ValueHandler callback by casting each handled value to
 * TaskResult and handing it, with the forwarder stored at construction, to the static
 * ResultForwarder.deliver.
 */
package o;

public final class ActionHandlerAlt implements ValueHandler {
    private static int seed = 1;
    private static int mix;
    private ResultForwarder name;

    public ActionHandlerAlt(ResultForwarder forwarder) {
        this.name = forwarder;
    }

    @Override
    public final void handle(Object obj) {
        int i = seed;
        int i1 = i & 0x63;
        int i2 = -(-(i ^ 0x63 | i1));
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        mix = i3 % 128;
        if (i3 % 2 != 0) {
            ResultForwarder.deliver(this.name, (TaskResult) obj);
            // Dereferences null, so an odd result always ends in a NullPointerException.
            ((ActionHandlerAlt) null).hashCode();
            return;
        }
        // Both branches make the same delivery call, and the cast throws ClassCastException for
        // any value that is not a TaskResult.
        ResultForwarder.deliver(this.name, (TaskResult) obj);
    }
}
