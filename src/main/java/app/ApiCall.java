/*
 * Pairs a listener key, fixed at construction, with an operation that subclasses run against a
 * client, reporting a Boolean outcome through the supplied task completion source.
 */
package app;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class ApiCall<A extends Api.AnyClient, L> {
    private final ListenerStore.Key<L> listenerHolder;

    protected ApiCall(ListenerStore.Key<L> key) {
        this.listenerHolder = key;
    }

    protected abstract void execute(A client, TaskCompletionSource<Boolean> taskCompletionSource);

    public ListenerStore.Key<L> getListenerHolder() {
        return this.listenerHolder;
    }
}
