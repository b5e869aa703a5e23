/*
 * Runnable that hands its cacheUserData to a static cacheUserData method when run, updating a
 * static counter before and after.
 */
package o;

public final class FirebaseAuthProvider implements Runnable {
    private static int INotificationSideChannel$Default = 1;
    private static int notify;
    private cacheUserData userData;

    public FirebaseAuthProvider(cacheUserData userData) {
        this.userData = userData;
    }

    @Override
    public final void run() {
        // control-flow counter update
        int current = INotificationSideChannel$Default;
        int shifted = current + 124;
        // The expression reduces to current + 123, which is 124 for a counter of 1.
        int sum = ((shifted | 0xffffffff) << 1) - ~shifted;
        notify = sum % 128;
        cacheUserData userData = this.userData;
        cacheUserData.cancelAll(userData);
        current = INotificationSideChannel$Default;
        // This reduces to current + 47, giving 48, because the read counter is never written in
        // this class.
        sum = (current ^ 48) + ((current & 48) << 1) + 0 - 1;
        notify = sum % 128;
    }
}
