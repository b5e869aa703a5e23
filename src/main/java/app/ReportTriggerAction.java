/*
 * Task action that, when performed, passes the report trigger given at construction to the static
 * ReportTrigger.fire.
 */
package app;

public final class ReportTriggerAction implements TaskHooks.Action {
    private static int guard = 0;
    private static int guardNext = 1;
    private ReportTrigger target;

    public ReportTriggerAction(ReportTrigger reportTrigger) {
        // The target is never reassigned, so every perform call fires the same trigger.
        this.target = reportTrigger;
    }

    @Override
    public final void perform() {
        // The counter updates around the call do not affect it.
        int i = guard + 31;
        guardNext = i % 128;
        ReportTrigger.fire(this.target);
        int i2 = guard + 117;
        guardNext = i2 % 128;
    }
}
