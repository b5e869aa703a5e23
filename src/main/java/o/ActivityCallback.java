/*
 * Bridges the EditTextPreference.cancelAll interface to an InjectingActivity. The callback keeps
 * the activity it was built with, and INotificationSideChannel(Context) calls that activity's
 * finishAll, which injects it on its first call only. Around that call it updates flowCounter from
 * flowIndex.
 */
package o;

import android.content.Context;

final class ActivityCallback implements androidx.preference.EditTextPreference.cancelAll {
    // Flow counters; their parity picks the branch taken by each call.
    private static int flowIndex;
    private static int flowCounter;
    /**
     * Set once by the constructor; InjectingActivity passes itself here.
     */
    private InjectingActivity activity;

    static {
        flowCounter = 1;
    }

    ActivityCallback(InjectingActivity activity) {
        try {
            this.activity = activity;
            return;
        } catch (ClassCastException classCastException) {
            throw classCastException;
        }
    }

    @Override
    public final void INotificationSideChannel(Context context) {
        InjectingActivity injectingActivity;
        int n;
        try {
            n = flowIndex;
            int n2 = (n | 0x2C) << 1;
            // (n | 0x2C) * 2 - (n ^ 0x2C) equals n + 44, so with one subtracted below flowCounter
            // becomes (flowIndex + 43) % 128, for example 43 when flowIndex is 0.
            int n3 = n2 - (n ^ 0x2C);
            int n4 = 0 - 1;
            int n5 = n3 + n4;
            int n6 = n5 % 128;
            flowCounter = n6;
            n6 = n5 % 2;
        } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            throw indexOutOfBoundsException;
        }
        try {
            injectingActivity = this.activity;
            injectingActivity.finishAll();
        } catch (IllegalStateException illegalStateException) {
            throw illegalStateException;
        }
        n = flowIndex;
        int n7 = (n ^ 0x47) + ((n & 0x47) << 1);
        int n8 = n7 % 128;
        flowCounter = n8;
        n8 = n7 % 2;
        if (n8 != 0) {
            return;
        }
        ((ActivityCallback) null).hashCode();
    }
}
