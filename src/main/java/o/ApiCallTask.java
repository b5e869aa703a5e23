/*
 * Adapts a ListenerSetup.Calls holder into an UnregisterMethod by forwarding each unregister
 * request, with its client and completion source, to the holder's unregisterCall.
 */
package o;

public final class ApiCallTask extends UnregisterMethod {
    final ListenerSetup.Calls holder;

    public ApiCallTask(ListenerSetup.Calls arg, ListenerHandle.Key key) {
        super(key);
        this.holder = arg;
    }

    @Override
    protected final void unregister(com.google.android.gms.common.api.Api.AnyClient client, com.google.android.gms.tasks.TaskCompletionSource<Boolean> source) {
        this.holder.unregisterCall.invoke(client, source);
    }
}
