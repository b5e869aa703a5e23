/*
 * When executed, this task builds a request from its LocationRequestBuilder, runs it on the shared
 * TaskRunner and sends the outcome to the callback. If the task is cancelled, the callback is
 * completed with a null result.
 */
package o;

final class LocationRequestTask extends Task {

    final LocationRequestBuilder builder;
    final CompletionCallback callback;

    LocationRequestTask(LocationRequestBuilder locationRequestBuilder, CompletionCallback completionCallback) {
        super(locationRequestBuilder, true);
        this.builder = locationRequestBuilder;
        this.callback = completionCallback;
    }

    @Override
    final void execute() {
        LocationRequestBuilder builder = this.builder;
        TaskRunner.instance.run(LocationRequestBuilder.build(builder)).addCallback(this.callback);
    }

    @Override
    protected final void onCancel() {
        this.callback.setResult(null);
    }
}
