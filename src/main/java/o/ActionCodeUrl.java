/*
 * Result callback that casts the result to ResultPayload and forwards it, with the stored
 * generator, to PhoneMultiFactorGenerator.cancelAll.
 */
package o;

public final class ActionCodeUrl implements ResultCallback {
    // Counters stepped on every call; their parity picks the branch.
    private static int state;
    private static int seed = 1;
    private PhoneMultiFactorGenerator generator;

    public ActionCodeUrl(PhoneMultiFactorGenerator generator) {
        this.generator = generator;
    }

    @Override
    public final void cancelAll(Object obj) {
        int i = state;
        // Equals state + 119; state is never written in this class, so this is 119, which is odd,
        // and the first branch returns after the call.
        int i2 = (i ^ 119) + ((i & 119) << 1);
        seed = i2 % 128;
        if (i2 % 2 != 0) {
            PhoneMultiFactorGenerator.cancelAll(this.generator, (ResultPayload) obj);
            return;
        }
        PhoneMultiFactorGenerator.cancelAll(this.generator, (ResultPayload) obj);
        Object obj2 = null;
        obj2.hashCode();
    }
}
