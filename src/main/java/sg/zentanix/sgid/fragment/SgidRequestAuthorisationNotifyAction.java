/*
 * Forwards a callback argument, cast to RequestObject, to the owning fragment's static notify
 * method. Both branches make the same call first; the branch only decides whether execution
 * continues normally afterwards.
 */
package sg.zentanix.sgid.fragment;

import o.getAllowSystemGeneratedContextualActions;

import sg.zentanix.sgid.model.RequestObject;

public final class SgidRequestAuthorisationNotifyAction implements getAllowSystemGeneratedContextualActions {
    private static int sequence = 1;
    private static int notifyState;
    public final SgidRequestAuthorisationFragment owner;

    public SgidRequestAuthorisationNotifyAction(SgidRequestAuthorisationFragment owner) {
        this.owner = owner;
    }

    @Override // o.getAllowSystemGeneratedContextualActions
    public final void cancelAll(Object obj) {
        // ((a | 91) << 1) - (a ^ 91) equals a + 91. notifyState is never written here and stays 0,
        // so i is always 91.
        int i = ((notifyState | 91) << 1) - (notifyState ^ 91);
        sequence = i % 128;
        // 91 is odd, so context is 11 and the second branch, which returns normally, is taken.
        int context = i % 2 == 0 ? 65 : 11;
        if (context != 11) {
            SgidRequestAuthorisationFragment sgidRequestAuthorisationFragment = this.owner;
            SgidRequestAuthorisationFragment.notify(sgidRequestAuthorisationFragment, (RequestObject) obj);
            // Dereferences null on purpose, so this path always ends in a NullPointerException.
            int length = ((Object[]) null).length;
            return;
        }
        SgidRequestAuthorisationFragment sgidRequestAuthorisationFragment2 = this.owner;
        SgidRequestAuthorisationFragment.notify(sgidRequestAuthorisationFragment2, (RequestObject) obj);
    }
}
