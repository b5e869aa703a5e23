/*
 * Wraps a ValueRef. empty() returns one shared instance holding ValueRef.EMPTY, cast unchecked to
 * any V.
 */
package o;

public final class ValueHolder<V> {
    private static final ValueHolder<Object> EMPTY = new ValueHolder<>(ValueRef.EMPTY);

    public final ValueRef<V> value;

    public static <V> ValueHolder<V> empty() {
        return (ValueHolder<V>) EMPTY;
    }

    ValueHolder(ValueRef<V> value) {
        this.value = value;
    }
}
