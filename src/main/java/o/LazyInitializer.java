/*
 * Provider that builds its value with a factory on the first get and returns that same value
 * afterwards.
 */
package o;

public final class LazyInitializer implements Provider<Object> {

    private final Object lock = new Object();
    private final ValueFactory factory;
    private volatile Object value;

    public LazyInitializer(ValueFactory factory) {
        this.factory = factory;
    }

    @Override
    public final Object get() {
        // Double-checked locking: once set, the volatile read skips the lock; if the factory
        // returns null, create runs again on every call.
        if (value == null) {
            synchronized (lock) {
                if (value == null) {
                    value = factory.create();
                }
            }
        }
        return value;
    }
}
