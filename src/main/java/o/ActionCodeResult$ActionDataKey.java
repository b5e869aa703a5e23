/*
 * Result callback that casts each result to ResultPayload and passes it, with the stored provider,
 * to OAuthProvider.handleResult; the counter parity decides which of two paths makes that call.
 */
package o;

public final class ActionCodeResult$ActionDataKey implements ResultCallback {
    // Counters stepped on every call; their parity picks the branch.
    private static int seed = 1;
    private static int state = 0;
    private OAuthProvider provider;

    public ActionCodeResult$ActionDataKey(OAuthProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void cancelAll(Object obj) {
        int i = state;
        // Equals state + 51; from state 0 this is 51, which is odd, so the second path runs.
        int i1 = ((i | 51) << 1) - (i ^ 51);
        seed = i1 % 128;
        if (i1 % 2 == 0) {
            OAuthProvider oAuthProvider = this.provider;
            OAuthProvider.handleResult(oAuthProvider, (ResultPayload) obj);
            Object obj2 = null;
            obj2.hashCode();
            return;
        }
        OAuthProvider oAuthProvider2 = this.provider;
        OAuthProvider.handleResult(oAuthProvider2, (ResultPayload) obj);
        int i3 = seed;
        // Equals seed + 67; with seed 51 this is 118, which is even, so the check below is
        // skipped.
        int i6 = (i3 & 67) + (i3 | 67);
        state = i6 % 128;
        if (i6 % 2 != 0) {
            Object obj3 = null;
            obj3.hashCode();
        }
    }
}
