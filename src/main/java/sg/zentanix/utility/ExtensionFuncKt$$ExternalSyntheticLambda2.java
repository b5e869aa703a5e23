/*
 * Adapts the same kind of state callback into a call to
 * aes128CtrHmacSha2561MBTemplate.dismissCampaign, passing the captured key, params, entry and a
 * second setContentId listener ahead of the callback's values. The parity of a static counter,
 * shared by all instances, picks the branch.
 */
package sg.zentanix.utility;

import androidx.navigation.NavBackStackEntry;

import o.aes128CtrHmacSha2561MBTemplate;
import o.onDetachedFromLayoutParams;
import o.setContentId;
import o.setGuidelinePercent;
import o.setOptimizationLevel;

public final class ExtensionFuncKt$$ExternalSyntheticLambda2 implements setContentId {
    private static int flagIndex = 1;
    private static int lastSlot;
    private onDetachedFromLayoutParams params;
    private setContentId listener;
    private NavBackStackEntry entry;
    private String key;

    public ExtensionFuncKt$$ExternalSyntheticLambda2(String key, onDetachedFromLayoutParams params, NavBackStackEntry entry, setContentId listener) {
        super();
        this.key = key;
        this.params = params;
        this.entry = entry;
        this.listener = listener;
    }

    // Rolling counters; on an odd count the call fails with an ArithmeticException.
    @Override
    public final void onStateChanged(setGuidelinePercent transition, setOptimizationLevel.getApp owner) {
        try {
            // With flagIndex at its initial 1, lastSlot is 82, which is even, so the test yields
            // 82 and dismissCampaign runs.
            if (((lastSlot = (flagIndex + 81) % 128) % 2 != 0 ? 26 : 82) != 26) {
                aes128CtrHmacSha2561MBTemplate.dismissCampaign(this.key, this.params, this.entry, this.listener, transition, owner);
            } else {
                int unused = 84 / 0;
            }

            // Stores (1 + 67) % 128 = 68 at that start value; the next call recomputes lastSlot
            // before testing it.
            lastSlot = (flagIndex + 67) % 128;
        } catch (Exception e) {
            throw e;
        }
    }
}
