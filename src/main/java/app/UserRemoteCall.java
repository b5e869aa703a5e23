package app;

import o.DataHolder;
import o.DeviceProperties;

/**
 * Adapts a UserCall to the two-argument remote call that a service task invokes. It links the call
 * to the task source, then sends a DataHolder built from the call's user, along with the call's
 * callbacks.
 */
final class UserRemoteCall implements RemoteCall {

    private final UserCall call;

    UserRemoteCall(UserCall call) {
        this.call = call;
    }

    @Override
    public final void accept(Object first, Object second) {
        UserCall call = this.call;
        // The arguments arrive as Object and are cast to the device properties and the task
        // completion source, in that order.
        DeviceProperties deviceProperties = (DeviceProperties) first;
        com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource = (com.google.android.gms.tasks.TaskCompletionSource) second;
        call.completion = new TaskResultHandler<>(call,
            taskCompletionSource);
        deviceProperties.INotificationSideChannel$Default()
            .cancelAll(new DataHolder(call.user.zzg()),
                call.callbacks);
    }
}
