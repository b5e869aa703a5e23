/*
 * Observer that forwards each changed value, as a List, to ItemListOwner.updateItems for the owner
 * given at construction.
 */
package o;

import java.util.List;

public final class CollectionDelegate implements DataObserver {
    private static int sCounterA = 1;
    private static int sCounterB = 0;
    private ItemListOwner delegate;

    public CollectionDelegate(ItemListOwner delegate) {
        this.delegate = delegate;
    }

    @Override // o.DataObserver
    public final void onChanged(Object data) {
        try {
            int i = sCounterB;
            // (i & 35) + (i | 35) equals i + 35, so starting from 0 it gives 35.
            int i2 = (i & 35) + (i | 35);
            sCounterA = i2 % 128;
            int i3 = i2 % 2;
            // Data must be a List, or the cast throws before updateItems runs.
            ItemListOwner.updateItems(this.delegate, (List) data);
            int i4 = sCounterA;
            int i5 = ((i4 | 87) << 1) - (i4 ^ 87);
            sCounterB = i5 % 128;
            if (i5 % 2 != 0) {
                int i6 = 72 / 0;
            }
        } catch (ArrayStoreException e) {
            throw e;
        }
    }
}
