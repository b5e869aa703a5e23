/*
 * Rating callback that casts its argument to IconCompatParcelizer and passes it, with the stored
 * builder, to OAuthProvider$Builder.deliver.
 */
package o;

public final class ActionCodeResult$Operation implements RatingCompat {
    // Counters stepped on every call; their parity picks the branch.
    private static int state;
    private static int seed = 1;
    private OAuthProvider$Builder builder;

    public ActionCodeResult$Operation(OAuthProvider$Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void cancel(Object obj) {
        int i = state;
        // Equals state + 69, so from state 0 seed becomes 69.
        int i2 = ((i | 70) << 1) - (i ^ 70) - 1;
        seed = i2 % 128;
        OAuthProvider$Builder.deliver(this.builder, (IconCompatParcelizer) obj);
        int i4 = seed;
        // Equals seed + 109: 69 + 109 = 178, stored as 50; it is even, so the check is skipped.
        int i3 = ((i4 | 109) << 1) - (i4 ^ 109);
        state = i3 % 128;
        if (i3 % 2 != 0) {
            int i5 = 98 / 0;
        }
    }
}
