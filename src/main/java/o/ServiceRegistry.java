/*
 * Contract for storing and looking up objects by class, optionally with an int key, plus removal
 * by key and clearing.
 */
package o;

public interface ServiceRegistry {
    <T> T get(Class<T> cls);

    <T> T get(int i, Class<T> cls);

    void clear();

    <T> void put(T t);

    void remove(int i);
}
