/*
 * Passes each accepted value, cast to Integer, to CounterStore.update with the store given at
 * construction. A value that is not an Integer fails the cast with a ClassCastException.
 */
package o;

public final class FirebaseAuthUserCollisionException implements ValueConsumer {
    private static int counter;
    private static int state;
    private CounterStore handler;

    public FirebaseAuthUserCollisionException(CounterStore counterStore) {
        this.handler = counterStore;
    }

    @Override
    public final void accept(Object object) {
        int n2 = state;
        // Reduces to state + 59. state is never assigned here and stays 0, so n3 is always 59,
        // which is odd, and the second branch runs.
        int n3 = (n2 & 0x3B) + (n2 | 0x3B);
        counter = n3 % 128;
        // an even counter value ends in an ArithmeticException
        if (n3 % 2 == 0) {
            CounterStore counterStore = this.handler;
            CounterStore.update(counterStore, (Integer)object);
            int n4 = 82 / 0;
        } else {
            CounterStore counterStore = this.handler;
            CounterStore.update(counterStore, (Integer)object);
        }
        // n5 is always 85, which is odd, so the method returns before the throw.
        int n5 = state + 85;
        counter = n5 % 128;
        if (n5 % 2 != 0) return;
        throw null;
    }

    static {
        counter = 1;
    }
}
