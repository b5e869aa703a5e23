/*
 * Provides one shared long-click listener that passes each long press to
 * LongClickActions.handleLongClick and returns that result as the handled flag; the static state
 * and counter fields are rewritten on calls and decide whether the method returns directly.
 */
package o;

import android.view.View;

public final class DefaultLongClickListener implements View.OnLongClickListener {
    public static final DefaultLongClickListener INSTANCE;
    private static int state = 0;
    private static int counter = 1;

    static {
        INSTANCE = new DefaultLongClickListener();
        int i = state;
        int i2 = (i & 38) + (i | 38) - 1;
        counter = i2 % 128;
        int i3 = i2 % 2;
    }

    private DefaultLongClickListener() {
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int i = counter;
        int i2 = (i ^ 125) + ((i & 125) << 1);
        state = i2 % 128;
        int i3 = i2 % 2;
        boolean handled = LongClickActions.handleLongClick(view);
        try {
            // The static block leaves counter at 0 + 38 - 1 = 37 and nothing writes it later, so
            // i5 is 37 + 109 = 146 and state is 18, even, on every call: handled is always
            // returned.
            int i4 = counter;
            int i5 = ((i4 | 109) << 1) - (i4 ^ 109);
            state = i5 % 128;
            if (!(i5 % 2 != 0)) {
                return handled;
            }
            // always throws NullPointerException
            ((DefaultLongClickListener) null).hashCode();
            return handled;
        } catch (RuntimeException e) {
            throw e;
        }
    }
}
