/*
 * Adds nothing to KeyValueBase; it keeps the same key and value type parameters.
 */
package core;

public abstract class AutoAnnotationMap<K, V> extends KeyValueBase<K, V> {
}
