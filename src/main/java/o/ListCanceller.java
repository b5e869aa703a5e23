/*
 * Observer that passes each changed value, cast to a List, to ListTarget.handleList together with
 * the ListTarget given at construction, and updates the static sFlag and sIndex counters around
 * that call.
 */
package o;

import java.util.List;

public final class ListCanceller implements ValueObserver {
    private static int sFlag = 1;
    private static int sIndex;
    private ListTarget mFile;

    public ListCanceller(ListTarget file) {
        this.mFile = file;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = ((sFlag + 125) - 1) - 1;
        sIndex = i % 128;
        ListTarget file = this.mFile;
        // A value that is not a List fails the cast with ClassCastException before handleList
        // runs.
        ListTarget.handleList(file, (List) obj);
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = (sIndex + 14) - 1;
        sFlag = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }
}
