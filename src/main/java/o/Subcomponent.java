/*
 * Mutable holder of a key, a value and previous/next EventStore links.
 */
package o;

final class Subcomponent<K, V> {
    public V value;
    public K key;
    public EventStore previous;
    public EventStore next;
}
