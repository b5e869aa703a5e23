/*
 * Read-only list whose element i is the value of entry i in the wrapped list.
 */
package o;

import com.google.common.collect.ImmutableList;
import java.util.Map;

final class ValuesList extends ImmutableList {
    private ImmutableList list;

    ValuesList(ImmutableList immutableList) {
        this.list = immutableList;
    }

    @Override
    public final Object get(int i) {
        // Each element must be a Map.Entry, or the cast throws.
        return ((Map.Entry) this.list.get(i)).getValue();
    }

    @Override
    public final int size() {
        return this.list.size();
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }
}
