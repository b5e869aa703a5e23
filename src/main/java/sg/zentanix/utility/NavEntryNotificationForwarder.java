package sg.zentanix.utility;

import androidx.navigation.NavBackStackEntry;

import shared.CallbackContext;
import shared.CallbackScope;
import shared.EntryCallback;
import shared.EntryCallbacks;

/**
 * Callback that forwards each invocation, together with the captured back stack entry and delegate, to a shared helper.
 */
public final class NavEntryNotificationForwarder implements EntryCallback {
    private EntryCallback delegate;
    private NavBackStackEntry entry;

    public NavEntryNotificationForwarder(NavBackStackEntry entry, EntryCallback delegate) {
        this.entry = entry;
        this.delegate = delegate;
    }

    @Override
    public void invoke(final CallbackScope scope, CallbackContext.Handle handle) {
        // Parity counters shared across calls.
        int i = (flag ^ 97) + ((flag & 97) << 1);
        counter = i % 128;
        // The forward runs once on every invocation; the counters never change its arguments.
        EntryCallbacks.forwardEntry(entry, delegate, scope, handle);
        // i2 is counter plus 101; starting from flag 1, counter becomes 98 and flag becomes 71.
        int i2 = (counter ^ 101) + ((counter & 101) << 1);
        flag = i2 % 128;
    }

    private static int counter = 0;
    private static int flag = 1;
}
