/*
 * Declares one method that supplies an UnmodifiableIterator to callers.
 */
package o;

public interface IteratorSource {
    UnmodifiableIterator iterator();
}
