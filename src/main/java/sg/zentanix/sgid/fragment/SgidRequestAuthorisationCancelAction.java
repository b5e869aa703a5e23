/*
 * Adapts a one-argument callback to the owning fragment: cancel casts its argument to
 * IconCompatParcelizer and passes it, with the owner, to the fragment's static cancel method. Two
 * static counters are updated around that call, but they never change what is passed.
 */
package sg.zentanix.sgid.fragment;

import o.IconCompatParcelizer;
import o.RatingCompat;

public final class SgidRequestAuthorisationCancelAction implements RatingCompat {
    private static int sequence;
    private static int cancelState = 1;
    public final SgidRequestAuthorisationFragment owner;

    public SgidRequestAuthorisationCancelAction(SgidRequestAuthorisationFragment owner) {
        this.owner = owner;
    }

    @Override // o.RatingCompat
    public final void cancel(Object obj) {
        // (a & 36) + (a | 36) equals a + 36, so i is cancelState + 35. cancelState is never
        // written here and stays 1, so i is always 36, which is even, and the branch below is
        // skipped.
        int i = (cancelState & 36) + (cancelState | 36) - 1;
        sequence = i % 128;
        if (i % 2 != 0) {
            SgidRequestAuthorisationFragment sgidRequestAuthorisationFragment = this.owner;
            SgidRequestAuthorisationFragment.cancel(sgidRequestAuthorisationFragment, (IconCompatParcelizer) obj);
            // Divides by zero on purpose, so this path always ends in an ArithmeticException.
            int quotient = 19 / 0;
            return;
        }
        SgidRequestAuthorisationFragment sgidRequestAuthorisationFragment2 = this.owner;
        SgidRequestAuthorisationFragment.cancel(sgidRequestAuthorisationFragment2, (IconCompatParcelizer) obj);
        // By the same identity this is 1 + 103 = 104, which is stored in sequence after the
        // fragment call has returned.
        sequence = ((cancelState & 103) + (cancelState | 103)) % 128;
    }
}
