/*
 * Observer that passes each received value, cast to Integer, to
 * QrInitializationActivity.handleValue together with the activity given at construction. The two
 * static counters are shared by every instance and advanced on each call, and their parity picks
 * which path runs around the forwarded call.
 */
package core;

import sg.zentanix.activity.QrInitializationActivity;

public final class ActivityCanceller implements androidx.lifecycle.Observer<Object> {
    private static int lastState = 0;
    private static int state = 1;

    private QrInitializationActivity activity;

    public ActivityCanceller(QrInitializationActivity qrInitializationActivity) {
        this.activity = qrInitializationActivity;
    }

    @Override
    public void onChanged(Object argument) {
        // Counter bookkeeping; some parities deliberately throw after the call
        int current = state;
        // Equals current + 107, because doubling the OR and subtracting the XOR gives the plain
        // sum; from the initial state of 1 this is 108, which is even, so the else path runs.
        int sum = ((current | 108) << 1) - (current ^ 108) - 1;
        lastState = sum % 128;
        if (sum % 2 != 0) {
            QrInitializationActivity.handleValue(this.activity, (Integer) argument);
            int quotient = 40 / 0;
        } else {
            QrInitializationActivity.handleValue(this.activity, (Integer) argument);
        }
        int latest = lastState;
        int masked = latest & 19;
        int combined = latest ^ 19 | masked;
        // Equals latest + 19; after the first call lastState is 108, masked is 0 and combined is
        // 127, so state becomes 127 and the odd check returns.
        int total = (masked ^ combined) + ((combined & masked) << 1);
        state = total % 128;
        if (total % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }
}
