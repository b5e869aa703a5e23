/*
 * Unboxes a callback argument and passes it to the owning sending fragment's static cancel method,
 * so the argument must be a non-null Boolean or the unboxing throws. Both branches make the same
 * call; the branch decides only what follows it.
 */
package sg.zentanix.sgid.fragment;

import o.getAllowSystemGeneratedContextualActions;

public final class SgidRequestSendingCancelFlagAction implements getAllowSystemGeneratedContextualActions {
    private static int sequence = 1;
    private static int cancelAllState;
    public final SgidRequestSendingFragment owner;

    public SgidRequestSendingCancelFlagAction(SgidRequestSendingFragment owner) {
        this.owner = owner;
    }

    @Override // o.getAllowSystemGeneratedContextualActions
    public final void cancelAll(Object obj) {
        // The expression reduces to sequence + 7. sequence is never written here and stays 1, so
        // sequence2 is always 8.
        int sequence2 = (((sequence | 8) << 1) - (sequence ^ 8)) - 1;
        cancelAllState = sequence2 % 128;
        // 8 is even, so z is false and the path that returns normally is taken.
        boolean z = sequence2 % 2 != 0;
        if (z) {
            SgidRequestSendingFragment sgidRequestSendingFragment = this.owner;
            SgidRequestSendingFragment.cancel(sgidRequestSendingFragment, ((Boolean) obj).booleanValue());
            // Dereferences null on purpose, so this path always ends in a NullPointerException.
            int length = ((Object[]) null).length;
            return;
        }
        SgidRequestSendingFragment sgidRequestSendingFragment2 = this.owner;
        SgidRequestSendingFragment.cancel(sgidRequestSendingFragment2, ((Boolean) obj).booleanValue());
    }
}
