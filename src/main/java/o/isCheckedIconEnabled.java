/*
 * Entry-set view over a getTextStartPadding map. Reads go to that map's backing entries, and
 * removals go through its performCloseIconClick owner.
 */
package o;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

final class isCheckedIconEnabled extends setChipStrokeWidthResource {
    final getTextStartPadding cancelAll;

    isCheckedIconEnabled(getTextStartPadding gettextstartpadding) {
        super();
        this.cancelAll = gettextstartpadding;
    }

    @Override
    public final boolean contains(Object obj) {
        // Arguments that make the backing entry set throw ClassCastException or
        // NullPointerException are treated as absent, so the method returns false.
        Collection collection = this.cancelAll.INotificationSideChannel.entrySet();
        java.util.Objects.requireNonNull(collection);
        boolean z = false;
        try {
            z = collection.contains(obj);
        } catch (ClassCastException | NullPointerException unused) {
        }
        return z;
    }

    @Override
    public final Iterator<Map.Entry> iterator() {
        return new getTextEndPadding(this.cancelAll);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!contains(obj)) {
            return false;
        }
        // Runs only after contains has confirmed the entry. It removes the whole key through the
        // owner rather than through the raw map.
        performCloseIconClick.access$1400(this.cancelAll.INotificationSideChannel$Default, ((Map.Entry) obj).getKey());
        return true;
    }

    @Override // o.setChipStrokeWidthResource
    final Map INotificationSideChannel() {
        return this.cancelAll;
    }
}
