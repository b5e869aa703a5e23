/*
 * Listener that hands each elevation event to the runner's executor as an EventTask and returns a
 * fixed string at once, before the task runs.
 */
package o;

public final class ContentInfo implements ElevationEvents.Listener {
    public final ExecutionSupport.Runner runner;

    public ContentInfo(ExecutionSupport.Runner runner) {
        this.runner = runner;
    }

    @Override
    public final Object onEvent(ElevationEvents.Event event) {
        this.runner.executor.execute(new EventTask(this.runner, event));
        return "clearCaptureRequestOptions";
    }
}
