/*
 * When cancelAll runs and INotificationSideChannel$Default() is false, list values whose keys
 * report cancelAll() true are replaced by unmodifiable views. The indexed entries are handled
 * first, then those returned by cancel(), and super.cancelAll() runs in every case.
 */
package o;

import java.util.Collections;
import java.util.List;
import java.util.Map;

final class NoteIntents extends getInfo {
    NoteIntents(int i) {
        super(i, null);
    }

    @Override
    public final void cancelAll() {
        if (!INotificationSideChannel$Default()) {
            for (int i = 0; i < INotificationSideChannel(); i++) {
                Map.Entry entry = notify(i);
                if (((checkConditions) entry.getKey()).cancelAll()) {
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
            for (Map.Entry entry : cancel()) {
                if (((checkConditions) entry.getKey()).cancelAll()) {
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
        }
        super.cancelAll();
    }
}
