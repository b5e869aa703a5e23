/*
 * Passes each touch event on a view, together with the held BrowserFragment, to a static helper
 * and returns the helper's result as the handled flag, updating two static counters around the
 * call.
 */
package o;

import android.view.MotionEvent;
import android.view.View;

public final class FirebaseAuthEmailException implements View.OnTouchListener {
    private static int seedA = 1;
    private static int seedB = 0;
    private BrowserFragment browserFragment;

    public FirebaseAuthEmailException(BrowserFragment object) {
        this.browserFragment = object;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // control-flow counter update
        int masked = seedA & 65;
        // The arithmetic reduces to seedA + 65, so with seedA at 1 seedB becomes 66.
        int sum = masked - ~-(-(seedA ^ 65 | masked)) - 1;
        seedB = sum % 128;
        boolean handled = BrowserFragment$INotificationSideChannel$Default.INotificationSideChannel(this.browserFragment, motionEvent);
        masked = seedA & 73;
        int low = (seedA | 73) & ~masked;
        int doubled = -(-(masked << 1));
        // The arithmetic reduces to seedA + 73; seedA is only read in this class, so the sum stays
        // 74, which is even.
        sum = ((low | doubled) << 1) - (low ^ doubled);
        seedB = sum % 128;
        // throws when the counter is odd
        if (sum % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return handled;
    }
}
