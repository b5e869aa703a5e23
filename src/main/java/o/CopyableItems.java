/*
 * Keeps items in a hash set, so duplicates are dropped, and leaves duplication to subclasses
 * through copy, which clone forwards to.
 */
package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class CopyableItems<C> {
    private Set<C> items = new HashSet<C>();

    @Override
    public Object clone() {
        return this.copy();
    }

    public abstract CopyableItems<C> copy();

    public void addAll(List<C> list) {
        this.items.addAll(list);
    }

    public List<C> getItems() {
        // The snapshot follows the hash set's iteration order, not insertion order, and later
        // additions do not change it.
        return Collections.unmodifiableList(new ArrayList<C>(this.items));
    }
}
