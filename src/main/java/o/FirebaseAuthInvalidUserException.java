/*
 * Callback that casts its argument to nodeOrder and passes it, with the held BrowserFragment, to
 * BrowserFragment.notify, choosing between two branches that make the same call.
 */
package o;

public final class FirebaseAuthInvalidUserException implements getAllowSystemGeneratedContextualActions {
    private static int INotificationSideChannel$Default = 0;
    private static int notify = 1;
    private BrowserFragment browserFragment;

    public FirebaseAuthInvalidUserException(BrowserFragment browserFragment) {
        this.browserFragment = browserFragment;
    }

    @Override
    public final void cancelAll(Object object) {
        // control-flow counter update
        int sum = notify + 87;
        INotificationSideChannel$Default = sum % 128;
        // An even sum selects 47, so the second branch runs.
        int branch = sum % 2 != 0 ? 32 : 47;
        if (branch != 47) {
            BrowserFragment browserFragment = this.browserFragment;
            nodeOrder order = (nodeOrder) object;
            BrowserFragment.notify(browserFragment, order);
            // throws when the counter is odd
            int trap = 36 / 0;
        } else {
            BrowserFragment browserFragment = this.browserFragment;
            nodeOrder order = (nodeOrder) object;
            BrowserFragment.notify(browserFragment, order);
        }
        int current = notify;
        // The arithmetic reduces to current + 65, giving 66, which is even, so the check below
        // does not throw.
        sum = (current & ~65 | ~current & 65) - ~-(-((current & 65) << 1)) - 1;
        INotificationSideChannel$Default = sum % 128;
        // throws when the counter is odd
        if (sum % 2 != 0) {
            ((FirebaseAuthInvalidUserException) null).hashCode();
        }
    }
}
