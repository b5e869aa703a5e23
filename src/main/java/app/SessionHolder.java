/*
 * Observer that casts each changed value to Integer and passes it, with the stored handler, to
 * SessionValueHandler.handleValue.
 */
package app;

public final class SessionHolder implements ValueObserver {
    private static int state;
    private static int counter = 1;
    private SessionValueHandler session;

    public SessionHolder(SessionValueHandler handler) {
        this.session = handler;
    }

    @Override
    public final void onChanged(Object obj) {
        // Obfuscation counters; they do not change the value that is passed on.
        int shifted = ((counter ^ 91) | (counter & 91)) << 1;
        int negated = -((~counter & 91) | (counter & ~91));
        // i equals counter + 91, so state becomes 92.
        int i = (shifted & negated) + (negated | shifted);
        state = i % 128;
        SessionValueHandler.handleValue(this.session, (Integer) obj);
        // i2 equals counter + 89; counter stays 1, so i2 is 90, even, and the division is skipped.
        int i2 = ((counter | 89) << 1) - (counter ^ 89);
        state = i2 % 128;
        if (i2 % 2 != 0) {
            // Always throws an ArithmeticException.
            int quotient = 68 / 0;
        }
    }
}
