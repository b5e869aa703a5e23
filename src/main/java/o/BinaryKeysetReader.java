/*
 * A one-method contract that takes a key and an asBytes of values and returns a value of type V.
 */
package o;

public interface BinaryKeysetReader<K, V> {
    V getOrPut(K k, asBytes<? extends V> defaultValue);
}
