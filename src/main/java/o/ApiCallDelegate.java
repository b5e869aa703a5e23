/*
 * Registers a listener call by passing the client and completion source to whatever
 * ListenerRegistrar.Builder.registerCall returns for the stored builder. The handle, features,
 * flag and key go unchanged to ListenerRegistrationCall.
 */
package o;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ApiCallDelegate extends ListenerRegistrationCall {
    final ListenerRegistrar.Builder factory;

    public ApiCallDelegate(ListenerRegistrar.Builder builder, ListenerHandle handle, Feature[] featureArr, boolean flag, int key) {
        super(handle, featureArr, flag, key);
        this.factory = builder;
    }

    @Override // o.ListenerRegistrationCall
    protected final void register(Api.AnyClient anyClient, TaskCompletionSource<Void> taskCompletionSource) {
        ListenerRegistrar.Builder.registerCall(this.factory).invoke(anyClient, taskCompletionSource);
    }
}
