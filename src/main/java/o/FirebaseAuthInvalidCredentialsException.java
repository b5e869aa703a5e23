/*
 * Callback that casts its argument to Integer and passes it, with the held BrowserFragment, to a
 * static BrowserFragment method, advancing two static counters that feed each other.
 */
package o;

public final class FirebaseAuthInvalidCredentialsException implements getAllowSystemGeneratedContextualActions {
    private static int cancel = 1;
    private static int notify = 0;
    private BrowserFragment browserFragment;

    public FirebaseAuthInvalidCredentialsException(BrowserFragment browserFragment) {
        this.browserFragment = browserFragment;
    }

    @Override
    public final void cancelAll(Object object) {
        // control-flow counter update
        int sum = notify + 42 - 1;
        cancel = sum % 128;
        BrowserFragment browserFragment = this.browserFragment;
        Integer value = (Integer) object;
        BrowserFragment.INotificationSideChannel$Default(browserFragment, value);
        int current = cancel;
        int masked = current & 29;
        // The arithmetic reduces to current + 29, so 41 becomes 70; a second call then gives 111
        // and (111 + 29) % 128 = 12.
        sum = ((current ^ 29 | masked) << 1) - ((current | 29) & ~masked);
        notify = sum % 128;
    }
}
