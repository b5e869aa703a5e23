/*
 * Passes each accepted value, cast to Integer, to Notifier.update with the notifier given at
 * construction. A value that is not an Integer fails the cast.
 */
package o;

public final class FirebaseAuthWeakPasswordException implements ValueConsumer {
    private static int counter;
    private static int lastState;
    private Notifier store;

    public FirebaseAuthWeakPasswordException(Notifier notifier) {
        this.store = notifier;
    }

    @Override
    public final void accept(Object object) {
        int n2 = counter;
        // Reduces to counter + 57. counter is set to 1 and never changed, so n3 is always 58 and
        // the second branch runs.
        int n3 = ((n2 | 0x39) & ~(n2 & 0x39)) + ((n2 & 0x39) << 1);
        lastState = n3 % 128;
        // an odd counter value ends in an ArithmeticException
        if (n3 % 2 != 0) {
            Notifier notifier = this.store;
            Notifier.update(notifier, (Integer)object);
            int n4 = 67 / 0;
        } else {
            Notifier notifier = this.store;
            Notifier.update(notifier, (Integer)object);
        }
    }

    static {
        counter = 1;
    }
}
