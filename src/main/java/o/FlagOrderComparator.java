/*
 * Orders flag entries by their zzah number, lower first, and breaks ties by name in natural string
 * order.
 */
package o;

import com.google.android.gms.phenotype.zzi;

import java.util.Comparator;

public final class FlagOrderComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        zzi left = (zzi) first;
        zzi right = (zzi) second;
        // Subtraction gives the sign: zzah 2 against 5 yields -3.
        return left.zzah == right.zzah ? left.name.compareTo(right.name) : left.zzah - right.zzah;
    }
}
