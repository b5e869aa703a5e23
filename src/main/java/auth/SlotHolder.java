/*
 * Holds a required non-null value plus five write-once slots, indices 0 to 4, that start null. A
 * null value throws IllegalArgumentException, as does an index outside 0 to 4 in setSlot; writing
 * a slot that already holds a value throws IllegalStateException.
 */
package auth;

import java.util.Arrays;
import java.util.List;

public final class SlotHolder<T> {
    /**
     * Arrays.asList gives a fixed-size list, so set works but add or remove would throw.
     */
    public final List<T> slots = Arrays.asList((T[]) new Object[]{null, null, null, null, null});
    public final T value;

    public SlotHolder(T t) {
        boolean valid = true;
        if (t == null) {
            valid = false;
        }
        if (valid) {
            this.value = t;
            return;
        }
        throw new IllegalArgumentException();
    }

    public final void setSlot(int index, T t) {
        boolean valid = true;
        if (index < 0 || index > 4) {
            valid = false;
        }
        if (valid) {
            if (this.slots.get(index) != null) {
                valid = false;
            }
            if (!valid) {
                throw new IllegalStateException((String) null);
            }
            // Writing null leaves the slot open, so it can be written again later.
            this.slots.set(index, t);
            return;
        }
        throw new IllegalArgumentException();
    }
}
