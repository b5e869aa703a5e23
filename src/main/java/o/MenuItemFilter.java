/*
 * A StateController tied to the connection tracker, for jobs that require a connected network.
 * Such a job is held back while the connection is down or, on API 26 and later, not validated.
 */
package o;

import android.content.Context;
import android.os.Build;

public final class MenuItemFilter extends StateController {
    @Override // core.StateController
    final boolean hasConstraint(JobSpec spec) {
        return spec.constraints.requiredNetworkType == NetworkType.CONNECTED;
    }

    @Override // core.StateController
    final boolean isConstrained(Object obj) {
        ConnectionState state = (ConnectionState) obj;
        if (Build.VERSION.SDK_INT >= 26) {
            // From API 26, a connected but unvalidated network still counts as constrained.
            return (state.connected && state.validated) ? false : true;
        }
        return state.connected ? false : true;
    }

    public MenuItemFilter(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).connectionTracker);
    }
}
