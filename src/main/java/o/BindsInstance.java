/*
 * A Map.Entry view over an entry whose values are Binds holders. getKey passes straight through,
 * and getValue unwraps the holder, giving null when the holder is null. setValue forwards only
 * IntKey values to the holder and rejects anything else with IllegalArgumentException.
 */
package o;

import java.util.Map;

final class BindsInstance<K> implements Map.Entry<K, Object> {
    private Map.Entry<K, Binds> entry;

    BindsInstance(Map.Entry<K, Binds> entry) {
        this.entry = entry;
    }

    @Override
    public final K getKey() {
        return this.entry.getKey();
    }

    @Override
    public final Object getValue() {
        Binds binds = (Binds) this.entry.getValue();
        if (binds == null) {
            return null;
        }
        return binds.getValue();
    }

    @Override
    public final Object setValue(Object obj) {
        if (obj instanceof IntKey) {
            return this.entry.getValue().setValue((IntKey) obj);
        }
        throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
    }

    public final Binds getField() {
        return (Binds) this.entry.getValue();
    }
}
