/*
 * Holds two strings, two flags and a BrowserFragment. When a web view delivers a value, all five
 * fields plus that value, cast to String, are forwarded in one static call. Two static counters
 * are advanced between the reads of the fields.
 */
package o;

import android.webkit.ValueCallback;

public final class FirebaseAuthRecentLoginRequiredException implements ValueCallback {
    private static int asBinder = 0;
    private static int setDefaultImpl = 1;
    private boolean cancel;
    private String cancelAll;
    private BrowserFragment notify;
    private boolean INotificationSideChannel$Default;
    private String INotificationSideChannel;

    public FirebaseAuthRecentLoginRequiredException(String primary, boolean primaryFlag, BrowserFragment browserFragment, boolean secondaryFlag, String secondary) {
        this.INotificationSideChannel = primary;
        this.INotificationSideChannel$Default = primaryFlag;
        this.notify = browserFragment;
        this.cancel = secondaryFlag;
        this.cancelAll = secondary;
    }

    @Override
    public final void onReceiveValue(Object object) {
        // control-flow counter update
        int current = setDefaultImpl;
        // The arithmetic reduces to current + 123, giving 124 when setDefaultImpl is 1.
        int sum = (current & 123) + (current | 123);
        asBinder = sum % 128;
        String primary = this.INotificationSideChannel;
        boolean primaryFlag = this.INotificationSideChannel$Default;
        BrowserFragment browserFragment = this.notify;
        // With asBinder at 124 this gives 233 % 128 = 105.
        sum = asBinder + 110 - 1;
        setDefaultImpl = sum % 128;
        boolean secondaryFlag = this.cancel;
        String secondary = this.cancelAll;
        // A non-String value fails here with a ClassCastException.
        String value = (String) object;
        current = setDefaultImpl;
        // The arithmetic reduces to current + 119, so 105 becomes 224 % 128 = 96.
        sum = (current & 119) + (current | 119);
        asBinder = sum % 128;
        // The arguments go in the order the constructor received them, with the delivered value
        // last.
        BrowserFragment$MediaBrowserCompat$CustomActionResultReceiver$3.INotificationSideChannel(primary, primaryFlag, browserFragment, secondaryFlag, secondary, value);
        current = setDefaultImpl;
        // The arithmetic reduces to current + 83, so 105 gives 188 % 128 = 60.
        sum = ((current | 83) << 1) - (current ^ 83);
        asBinder = sum % 128;
    }
}
