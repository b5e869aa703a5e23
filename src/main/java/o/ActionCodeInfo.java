/*
 * Runnable that hands its stored AuthStore to AuthStore.notify and updates the class counters
 * before and after the call.
 */
package o;

public final class ActionCodeInfo implements Runnable {
    // Counters stepped on every call.
    private static int state;
    private static int seed = 1;
    private AuthStore firebaseAuth;

    public ActionCodeInfo(AuthStore firebaseAuth) {
        this.firebaseAuth = firebaseAuth;
    }

    @Override
    public final void run() {
        int i2 = seed;
        // Equals seed + 85; seed is never reassigned in this class, so this is 86.
        int i3 = (i2 ^ 85) + ((i2 & 85) << 1);
        state = i3 % 128;
        int i4 = i3 % 2;
        AuthStore.notify(this.firebaseAuth);
        int i7 = seed;
        int i8 = ((i7 ^ 57) | (i7 & 57)) << 1;
        int i9 = -(i7 ^ 57);
        int i10 = (i8 ^ i9) + ((i9 & i8) << 1);
        state = i10 % 128;
    }
}
