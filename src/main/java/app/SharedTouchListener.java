/*
 * A single shared touch listener whose answer for every view and event comes from
 * TouchState.shouldConsumeTouch(), ignoring both arguments. The private constructor limits it to
 * INSTANCE.
 */
package app;

import android.view.MotionEvent;
import android.view.View;

public final class SharedTouchListener implements View.OnTouchListener {
    private static int mirror = 0;
    public static final SharedTouchListener INSTANCE = new SharedTouchListener();
    /**
     * Assigned after INSTANCE but before the static block runs, so the block sees 1 and computes 1
     * + 107 = 108, which is even.
     */
    private static int counter = 1;

    static {
        int i = counter + 107;
        mirror = i % 128;
        if (i % 2 != 0) {
            // deliberately dereferences null on an odd state
            int length = ((Object[]) null).length;
        }
    }

    private SharedTouchListener() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = counter + 17;
        mirror = i % 128;
        // Returning true tells Android the touch is consumed, which stops further handling of it.
        boolean consumed = TouchState.shouldConsumeTouch();
        // counter stays 1, so i2 is 14 and mirror ends at 14 on every touch.
        int i2 = counter + 13;
        mirror = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return consumed;
    }
}
