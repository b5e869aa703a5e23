/*
 * Per-key List view that adds the RandomAccess marker to setCheckedIconEnabled without changing
 * its behavior, so callers may use index loops.
 */
package o;

import java.util.List;
import java.util.RandomAccess;

final class isCloseIconEnabled extends setCheckedIconEnabled implements RandomAccess {
    isCloseIconEnabled(performCloseIconClick performcloseiconclick, Object k, List list, isChipIconVisible ischipiconvisible) {
        super(performcloseiconclick, k, list, ischipiconvisible);
    }
}
