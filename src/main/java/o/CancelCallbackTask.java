/*
 * Holds a callbacks object, two strings and a flag so that run() can later pass all four to the
 * static cancel method of PhoneAuthProvider$OnVerificationStateChangedCallbacks.
 */
package o;

public final class CancelCallbackTask implements Runnable {
    private static int sState = 1;
    private static int sIndex;
    private boolean flag;
    private PhoneAuthProvider$OnVerificationStateChangedCallbacks callbacks;
    private String first;
    private String second;

    public CancelCallbackTask(PhoneAuthProvider$OnVerificationStateChangedCallbacks callbacks, String first, String second, boolean flag) {
        this.callbacks = callbacks;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public final void run() {
        sIndex = (sState + 51) % 128;
        PhoneAuthProvider$OnVerificationStateChangedCallbacks callbacks = this.callbacks;
        String first = this.first;
        String second = this.second;
        // sState is private, starts at 1 and is never reassigned, so i is always 96, which is
        // even, and the branch after the cancel call never runs.
        int i = sState + 95;
        sIndex = i % 128;
        PhoneAuthProvider$OnVerificationStateChangedCallbacks.cancel(callbacks, first, second, this.flag);
        if (i % 2 != 0) {
            // deliberately throws a NullPointerException
            int length = ((Object[]) null).length;
        }
    }
}
