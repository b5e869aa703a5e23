/*
 * Casts a callback argument to nodeOrder and passes it to the owning sending fragment's static
 * cancelAll overload, advancing two static counters that do not affect the call.
 */
package sg.zentanix.sgid.fragment;

import o.getAllowSystemGeneratedContextualActions;
import o.nodeOrder;

public final class SgidRequestSendingOrderAction implements getAllowSystemGeneratedContextualActions {
    private static int sequence;
    private static int cancelState = 1;
    public final SgidRequestSendingFragment owner;

    public SgidRequestSendingOrderAction(SgidRequestSendingFragment owner) {
        this.owner = owner;
    }

    @Override // o.getAllowSystemGeneratedContextualActions
    public final void cancelAll(Object obj) {
        // Equals cancelState + 47, so from cancelState = 1 sequence becomes 48.
        sequence = ((((cancelState | 48) << 1) - (48 ^ cancelState)) - 1) % 128;
        SgidRequestSendingFragment sgidRequestSendingFragment = this.owner;
        SgidRequestSendingFragment.cancelAll(sgidRequestSendingFragment, (nodeOrder) obj);
        // Equals sequence + 47, so 48 gives 95.
        cancelState = ((47 ^ sequence) + ((sequence & 47) << 1)) % 128;
    }
}
