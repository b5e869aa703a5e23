/*
 * Orders Size objects by pixel area, smallest first.
 */
package o;

import android.util.Size;

import java.util.Comparator;

public final class AreaComparator implements Comparator {
    public static final AreaComparator INSTANCE = new AreaComparator();

    private AreaComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Size size = (Size) obj;
        Size size2 = (Size) obj2;
        // Multiplies in long, since 50000 by 50000 would overflow int; signum reduces the
        // difference to -1, 0 or 1.
        return Long.signum((((long) size.getWidth()) * ((long) size.getHeight())) - (((long) size2.getWidth()) * ((long) size2.getHeight())));
    }
}
