/*
 * Extends asBytes with an isInitialized query.
 */
package o;

public interface BinaryKeysetWriter<T> extends asBytes<T> {
    boolean isInitialized();
}
