/*
 * Forwards a callback argument, cast to nodeOrder, to the owning authorisation fragment's static
 * cancelAll method, updating two static counters before and after the call.
 */
package sg.zentanix.sgid.fragment;

import o.getAllowSystemGeneratedContextualActions;
import o.nodeOrder;

public final class SgidRequestAuthorisationCancelAllAction implements getAllowSystemGeneratedContextualActions {
    private static int cancelState = 1;
    private static int cancelAllState;
    public final SgidRequestAuthorisationFragment owner;

    public SgidRequestAuthorisationCancelAllAction(SgidRequestAuthorisationFragment owner) {
        this.owner = owner;
    }

    @Override // o.getAllowSystemGeneratedContextualActions
    public final void cancelAll(Object obj) {
        // Starting from cancelState = 1, this gives 116. Every value written to cancelState is
        // odd, so every value written to cancelAllState is even.
        cancelAllState = ((cancelState + 116) - 1) % 128;
        SgidRequestAuthorisationFragment sgidRequestAuthorisationFragment = this.owner;
        SgidRequestAuthorisationFragment.cancelAll(sgidRequestAuthorisationFragment, (nodeOrder) obj);
        // ((a | 95) << 1) - (a ^ 95) equals a + 95, so 116 gives 211 and cancelState becomes 83.
        // An even cancelAllState plus 95 is always odd, so the check below never matches.
        int i = ((cancelAllState | 95) << 1) - (cancelAllState ^ 95);
        cancelState = i % 128;
        if (i % 2 == 0) {
            // Divides by zero on purpose, so this path always ends in an ArithmeticException.
            int quotient = 99 / 0;
            return;
        }
    }
}
