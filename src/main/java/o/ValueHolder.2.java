/*
 * Mutable box with one public value, null unless it is passed to the constructor.
 */
package o;

public final class ValueHolder<T> {
    public T value;

    public ValueHolder() {
    }

    public ValueHolder(T t) {
        this.value = t;
    }
}
