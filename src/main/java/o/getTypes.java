/*
 * An interface extending TypeToInstanceMap with one method, read(), which returns a
 * newReentrantReadWriteLock.
 */
package o;

public interface getTypes extends TypeToInstanceMap {
    newReentrantReadWriteLock read();
}
