/*
 * Answers cancel with setForceResendingToken.cancelAll applied to the stored forceResendingToken
 * and the token argument, while stepping two static counters shared by all instances.
 */
package o;

import android.view.View;

public final class TokenViewChecker implements getKeyUri {

    /**
     * stateA starts odd. Each call adds 0x27, then 0x41, modulo 128, which keeps stateA odd and
     * stateB even.
     */
    private static int stateA = 1;
    private static int stateB = 0;
    private setForceResendingToken forceResendingToken;

    public TokenViewChecker(setForceResendingToken forceResendingToken) {
        try {
            this.forceResendingToken = forceResendingToken;
        } catch (NullPointerException e) {
            throw e;
        }
    }

    @Override
    public final boolean cancel(View view, String bodyType, String token) {
        boolean isTokenAvailable;
        try {
            // next == current + 0x27
            int current = stateA;
            int flipped = current ^ 0x27;
            int doubled = (current & 0x27 | flipped) << 1;
            int negated = -flipped;
            int next = ((doubled | negated) << 1) - (doubled ^ negated);
            stateB = next % 128;
            // With stateA odd, next is even, so the else branch runs; for example, stateA 1 gives
            // next 40 and stateB 40.
            if (next % 2 != 0) {
                isTokenAvailable = setForceResendingToken.cancelAll(forceResendingToken, token);
                // always throws NullPointerException
                int length = ((Object[]) null).length;
            } else {
                isTokenAvailable = setForceResendingToken.cancelAll(forceResendingToken, token);
            }
            // sum == previous + 0x41
            int previous = stateB;
            int flippedPrevious = previous & ~0x41 | ~previous & 0x41;
            int carry = (previous & 0x41) << 1;
            int sum = (flippedPrevious ^ carry) + ((carry & flippedPrevious) << 1);
            // Continuing the example, 40 plus 0x41 gives 105, so stateA becomes 105 and the even
            // check below is false.
            stateA = sum % 128;
            if (sum % 2 == 0) {
                // always throws NullPointerException
                int length = ((Object[]) null).length;
            }
            return isTokenAvailable;
        } catch (IllegalArgumentException e4) {
            throw e4;
        }
    }
}
