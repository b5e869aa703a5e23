/*
 * When run, calls DefaultImplHolder.setDefaultImpl with the holder given at construction. Two
 * static counters pick which branch makes that call.
 */
package o;

public final class FirebaseAuthSettings implements Runnable {
    private static int counter;
    private static int state;
    private DefaultImplHolder marker;

    public FirebaseAuthSettings(DefaultImplHolder defaultImplHolder) {
        this.marker = defaultImplHolder;
    }

    @Override
    public final void run() {
        int n = state;
        // Reduces to state + 53. state starts at 1, and each run adds 53 and then 61 before the
        // mod 128, so n2 is always even and the first branch is taken.
        int n2 = ((n | 0x35) & ~(n & 0x35)) + ((n & 0x35) << 1);
        counter = n2 % 128;
        // an odd counter value ends in an ArithmeticException
        if (n2 % 2 == 0) {
            DefaultImplHolder defaultImplHolder = this.marker;
            DefaultImplHolder.setDefaultImpl(defaultImplHolder);
        } else {
            DefaultImplHolder defaultImplHolder = this.marker;
            DefaultImplHolder.setDefaultImpl(defaultImplHolder);
            int n3 = 20 / 0;
        }
        int n4 = counter;
        // Reduces to counter + 61. For example, counter 54 gives state 115.
        int n5 = ((n4 | 0x3E) << 1) - (n4 ^ 0x3E) - 1;
        state = n5 % 128;
        int n6 = n5 % 2;
    }

    static {
        state = 1;
    }
}
