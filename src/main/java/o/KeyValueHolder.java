/*
 * Empty generic class with key and value type parameters and no members.
 */
package o;

public final class KeyValueHolder<K, V> {
}
