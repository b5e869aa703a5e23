/*
 * Declares an empty generic interface with key and value type parameters and no members.
 */
package core;

public interface EncryptedMap<K, V> {}
