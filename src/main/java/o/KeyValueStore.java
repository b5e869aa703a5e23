/*
 * Declares an empty final class with key and value type parameters.
 */
package o;

public final class KeyValueStore<K, V> {
}
