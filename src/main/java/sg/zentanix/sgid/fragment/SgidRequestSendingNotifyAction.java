/*
 * Unboxes a Boolean callback argument and passes it to the owning sending fragment's static
 * cancelAll method, then runs a parity check on static counters after the call.
 */
package sg.zentanix.sgid.fragment;

import o.getAllowSystemGeneratedContextualActions;

public final class SgidRequestSendingNotifyAction implements getAllowSystemGeneratedContextualActions {
    private static int sequence;
    private static int notifyState = 1;
    public final SgidRequestSendingFragment owner;

    public SgidRequestSendingNotifyAction(SgidRequestSendingFragment owner) {
        this.owner = owner;
    }

    @Override // o.getAllowSystemGeneratedContextualActions
    public final void cancelAll(Object obj) {
        // Equals sequence + 13; from sequence = 0 this gives 13.
        notifyState = (((sequence | 13) << 1) - (sequence ^ 13)) % 128;
        SgidRequestSendingFragment sgidRequestSendingFragment = this.owner;
        SgidRequestSendingFragment.cancelAll(sgidRequestSendingFragment, ((Boolean) obj).booleanValue());
        // sequence starts even, and each call adds 13 and then 29, which is 42 in total, so i is
        // always even and z is always false; for example 13 + 29 = 42.
        int i = notifyState + 29;
        sequence = i % 128;
        boolean z = i % 2 != 0;
        if (z) {
            // Divides by zero on purpose, so this path always ends in an ArithmeticException.
            int quotient = 44 / 0;
        }
    }
}
