/*
 * Generic single-method source that returns a value of type T on demand.
 */
package app;

public interface ValueSupplier<T> {
    T get();
}
