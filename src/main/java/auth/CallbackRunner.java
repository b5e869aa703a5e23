/*
 * Runs a wrapped AuthOperation as a Runnable by passing it to AuthOperation.perform. Parity
 * arithmetic on two static counters then picks between a normal return and an ArithmeticException
 * after that call.
 */
package auth;

public final class CallbackRunner implements Runnable {
    private static int counter;
    private static int lastValue;
    private AuthOperation operation;

    static {
        counter = 0;
        lastValue = 1;
    }

    public CallbackRunner(AuthOperation operation) {
        this.operation = operation;
    }

    @Override
    public final void run() {
        boolean even;
        // counter is private and only set to 0 in the static block, so i is 75, which is odd, and
        // the branch below that does not throw is the one taken.
        int i = (counter + 75) % 128;
        lastValue = i;
        if (i % 2 != 0) {
            even = false;
        } else {
            even = true;
        }
        AuthOperation operation = this.operation;
        if (even) {
            AuthOperation.perform(operation);
            // Deliberately fails with an ArithmeticException on this path.
            int trap = 59 / 0;
            return;
        }
        AuthOperation.perform(operation);
        // With counter at 0, next is 41 and lastValue becomes 41; 41 is odd, so the division below
        // is skipped.
        int next = counter + 41;
        lastValue = next % 128;
        if (next % 2 == 0) {
            // Deliberately fails with an ArithmeticException on this path.
            int trap = 62 / 0;
        }
    }
}
