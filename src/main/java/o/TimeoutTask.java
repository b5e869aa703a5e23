/*
 * A delayed task that checks the owner's service state, updates the controller with both flags
 * false, and then records the clock's elapsed realtime, reading the clock again.
 */
package o;

final class TimeoutTask extends DelayedTask {
    final TimeoutController owner;

    TimeoutTask(TimeoutController controller, TaskHost host) {
        this.owner = controller;
        super(host);
    }

    @Override
    public final void execute() {
        this.owner.service.checkState();
        this.owner.update(false, false, this.owner.service.runtime.getClock().elapsedRealtime());
        this.owner.service.runtime.getState().recordTime(this.owner.service.runtime.getClock().elapsedRealtime());
    }
}
