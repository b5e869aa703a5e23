package o;

public final class ActionCodeMultiFactorInfo implements Runnable {
    // Counters stepped on every call; the parity of the last step picks the branch.
    private static int seed = 1;
    private static int state = 0;
    private OAuthProvider$Builder builder;

    public ActionCodeMultiFactorInfo(OAuthProvider$Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void run() {
        int j = state + 15;
        seed = j % 128;
        OAuthProvider$Builder.execute(this.builder);
        int i = state;
        // AND plus OR equals state + 53. State is never written here, so seed is always 53, which
        // is odd.
        int i4 = (i & 53) + (i | 53);
        seed = i4 % 128;
        if (i4 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            return;
        }
    }
}
