/*
 * Constraint controller for the battery-not-low requirement, fed by the tracker held by
 * TrackerProvider.
 */
package o;

import android.content.Context;

public final class BatteryNotLowConstraint extends ConstraintController {
    public BatteryNotLowConstraint(Context context, TaskExecutor taskExecutor) {
        super(TrackerProvider.getInstance(context, taskExecutor).tracker);
    }

    @Override
    final boolean isConstraintMet(WorkSpec workSpec) {
        return workSpec.constraints.requiresBatteryNotLow;
    }

    @Override
    final boolean isConstrained(Object state) {
        // The tracked state is cast to Boolean, and a false value counts as constrained.
        return !(Boolean) state;
    }
}
