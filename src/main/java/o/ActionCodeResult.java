/*
 * Result callback that casts the result to ResultPayload and hands it, with the stored session, to
 * MultiFactorSession.handleResult; both branches make the same call.
 */
package o;

public final class ActionCodeResult implements ResultCallback {
    // Counters stepped on every call; their parity picks the branch.
    private static int state = 0;
    private static int seed = 1;
    private MultiFactorSession session;

    public ActionCodeResult(MultiFactorSession session) {
        this.session = session;
    }

    @Override
    public final void cancelAll(Object obj) {
        int i0 = state;
        // Equals state + 9; from state 0 this is 9, which is odd, so the else branch runs.
        int i = ((i0 | 9) << 1) - (i0 ^ 9);
        seed = i % 128;
        MultiFactorSession multiFactorSession = this.session;
        if (i % 2 == 0) {
            MultiFactorSession.handleResult(multiFactorSession, (ResultPayload) obj);
            int i1 = 6 / 0;
        } else {
            MultiFactorSession.handleResult(multiFactorSession, (ResultPayload) obj);
        }
        int i2 = seed;
        // Equals seed + 99: 9 + 99 = 108, which is even, so the check below is skipped.
        int i3 = ((i2 | 99) << 1) - (i2 ^ 99);
        state = i3 % 128;
        if (i3 % 2 != 0) {
            int i6 = 23 / 0;
        }
    }
}
