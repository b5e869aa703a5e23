/*
 * Adapts a two-argument state callback into a call to aes128CtrHmacSha2561MBTemplate.restart,
 * passing the captured entry, args, name and action plus the callback's own two values. Static
 * counters, shared by every instance, advance on each call and pick the path by parity.
 */
package sg.zentanix.utility;

import androidx.navigation.NavBackStackEntry;

import java.util.List;

import kotlin.jvm.functions.Function2;

import o.aes128CtrHmacSha2561MBTemplate;
import o.setContentId;
import o.setGuidelinePercent;
import o.setOptimizationLevel;

public final class ExtensionFuncKt$$ExternalSyntheticLambda1 implements setContentId {
    private static int restartIndex;
    private NavBackStackEntry entry;
    private static int flagIndex = 1;
    private List args;
    private String name;
    private Function2 action;

    public ExtensionFuncKt$$ExternalSyntheticLambda1(NavBackStackEntry entry, List args, String name, Function2 action) {
        super();
        this.entry = entry;
        this.args = args;
        this.name = name;
        this.action = action;
    }

    // Rolling counters; on some parities the call fails with a NullPointerException.
    @Override
    public final void onStateChanged(setGuidelinePercent transition, setOptimizationLevel.getApp owner) {
        try {
            // First call: restartIndex is 0, so flagIndex becomes 75, which is odd, and restart is
            // invoked.
            if (((flagIndex = (restartIndex + 75) % 128) % 2 == 0 ? 1 : 0) == 1) {
                throw new NullPointerException();
            } else {
                aes128CtrHmacSha2561MBTemplate.restart(this.entry, this.args, this.name, this.action, transition, owner);
            }

            // Then restartIndex becomes (75 + 119) % 128 = 66, which is even, so the test yields
            // 68 and the call returns.
            if (((restartIndex = (flagIndex + 119) % 128) % 2 != 0 ? 91 : 68) != 91) {
                return;
            }

            throw new NullPointerException();
        } catch (Exception e) {
            throw e;
        }
    }
}
