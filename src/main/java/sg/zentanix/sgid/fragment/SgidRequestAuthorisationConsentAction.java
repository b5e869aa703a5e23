/*
 * Forwards a callback argument, cast to Boolean, to the owning fragment's static applyFlag method.
 * The static counters sequence and cancelState advance around the call but do not influence it.
 */
package sg.zentanix.sgid.fragment;

import o.getAllowSystemGeneratedContextualActions;

public final class SgidRequestAuthorisationConsentAction implements getAllowSystemGeneratedContextualActions {
    private static int sequence;
    private static int cancelState = 1;
    public final SgidRequestAuthorisationFragment owner;

    public SgidRequestAuthorisationConsentAction(SgidRequestAuthorisationFragment owner) {
        this.owner = owner;
    }

    @Override // o.getAllowSystemGeneratedContextualActions
    public final void cancelAll(Object obj) {
        sequence = ((cancelState & 39) + (cancelState | 39)) % 128;
        SgidRequestAuthorisationFragment sgidRequestAuthorisationFragment = this.owner;
        SgidRequestAuthorisationFragment.applyFlag(sgidRequestAuthorisationFragment, (Boolean) obj);
        // Worked example: from cancelState = 1, sequence became 40, so cancelState becomes (40 +
        // 113) % 128 = 25.
        cancelState = ((sequence & 113) + (113 | sequence)) % 128;
    }
}
