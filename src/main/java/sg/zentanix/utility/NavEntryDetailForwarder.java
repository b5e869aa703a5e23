/*
 * Callback that passes its captured back stack entry, list, name and detail, together with the
 * invocation's scope and handle, to EntryCallbacks.forwardEntryDetail.
 */
package sg.zentanix.utility;

import androidx.navigation.NavBackStackEntry;

import java.util.List;

import shared.CallbackContext;
import shared.CallbackScope;
import shared.EntryCallback;
import shared.EntryCallbacks;
import shared.EntryDetail;

public final class NavEntryDetailForwarder implements EntryCallback {
    private EntryDetail detail;
    private String name;
    private NavBackStackEntry entry;
    private List items;

    public NavEntryDetailForwarder(NavBackStackEntry entry, List items, String name, EntryDetail detail) {
        this.entry = entry;
        this.items = items;
        this.name = name;
        this.detail = detail;
    }

    @Override
    public void invoke(CallbackScope scope, CallbackContext.Handle handle) {
        // Parity counters shared across calls; an even value fails the check and throws.
        int i = ((flag | 83) << 1) - (flag ^ 83);
        sideState = i % 128;
        int i2 = (sideState & 67) + (sideState | 67);
        flag = i2 % 128;
        if (!(i2 % 2 == 0)) {
            EntryCallbacks.forwardEntryDetail(entry, items, name, detail, scope, handle);
            return;
        }
        EntryCallbacks.forwardEntryDetail(entry, items, name, detail, scope, handle);
        int length = ((Object[]) null).length;
    }

    private static int flag = 1;
    private static int sideState = 0;
}
