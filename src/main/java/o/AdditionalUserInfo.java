/*
 * Adapts an AuthFragment to the getAllowSystemGeneratedContextualActions callback: cancelAll casts
 * its argument to outEdges and passes it to the static
 * AuthFragment.INotificationSideChannel$Default, along with the fragment given at construction.
 */
package o;

public final class AdditionalUserInfo implements getAllowSystemGeneratedContextualActions {
    private static int index = 0;
    private static int lastIndex = 1;
    private AuthFragment cancelAll;

    public AdditionalUserInfo(AuthFragment authFragment) {
        this.cancelAll = authFragment;
    }

    @Override
    public final void cancelAll(Object obj) {
        int i = index + 1;
        lastIndex = i % 128;
        if (i % 2 == 0) {
            // Never taken while index stays 0; this path ends in a NullPointerException.
            AuthFragment.INotificationSideChannel$Default(this.cancelAll, (outEdges) obj);
            throw new NullPointerException();
        } else {
            // An argument that is not an outEdges fails here with ClassCastException before the
            // static call runs.
            AuthFragment.INotificationSideChannel$Default(this.cancelAll, (outEdges) obj);
        }
        int i4 = index + 11;
        lastIndex = i4 % 128;
        int i5 = i4 % 2;
    }
}
