/*
 * Adapts a stored TwitterAuthCredential to the RatingCompat callback. cancel casts its argument to
 * IconCompatParcelizer and passes both to TwitterAuthCredential.cancelAll. The static counters
 * choose which branch runs around that call.
 */
package o;

public final class CredentialConsumer implements RatingCompat {
    private TwitterAuthCredential mCredential;
    // Slot counters; their parity decides which branches below are taken.
    private static int sCurrentId;
    private static int sNextId = 1;

    public CredentialConsumer(TwitterAuthCredential credential) {
        this.mCredential = credential;
    }

    @Override
    public final void cancel(Object obj) {
        // sCurrentId is never written in this class, so it stays 0. The sum is 125, which is odd,
        // so sNextId becomes 125 and the else branch runs.
        int i = sCurrentId + 125;
        sNextId = i % 128;
        if (i % 2 == 0) {
            TwitterAuthCredential twitterAuthCredential = this.mCredential;
            // An argument of another type fails here with ClassCastException before cancelAll
            // runs.
            IconCompatParcelizer iconCompatParcelizer = (IconCompatParcelizer) obj;
            TwitterAuthCredential.cancelAll(twitterAuthCredential, iconCompatParcelizer);
            int quotient = 2 / 0;
        } else {
            TwitterAuthCredential twitterAuthCredential2 = this.mCredential;
            IconCompatParcelizer iconCompatParcelizer2 = (IconCompatParcelizer) obj;
            TwitterAuthCredential.cancelAll(twitterAuthCredential2, iconCompatParcelizer2);
        }

        // With sCurrentId still 0 this is 15, which is odd, so no exception is thrown.
        int i2 = sCurrentId + 15;
        sNextId = i2 % 128;
        if (i2 % 2 == 0) {
            throw new NullPointerException();
        }
    }
}
