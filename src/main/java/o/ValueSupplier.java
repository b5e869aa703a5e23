/*
 * Supplies a value of type T on request.
 */
package o;

public interface ValueSupplier<T> {
  T get();
}
