/*
 * Routes two outcomes to different receivers. An object result is cast to Wrappers, and its string
 * is wrapped in an InstantApps. That value goes to the dispatcher's
 * INotificationSideChannel$Default field together with a follow-up that gets this listener and the
 * original result. A string outcome becomes a Status that is passed to the stored callback.
 */
package o;

import com.google.android.gms.common.api.Status;

final class DispatchingListener implements isAtLeastIceCreamSandwichMR1 {
    final loadImageBytes callback;
    final Dispatcher dispatcher;

    DispatchingListener(Dispatcher dispatcher, loadImageBytes callback) {
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    @Override // o.isAtLeastIceCreamSandwichMR1
    public final void cancel(Object obj) {
        // Any argument that is not a Wrappers makes this cast throw ClassCastException.
        Wrappers wrappers = (Wrappers) obj;
        String value = wrappers.INotificationSideChannel();
        InstantApps instantApps = new InstantApps(value);
        this.dispatcher.INotificationSideChannel$Default.INotificationSideChannel$Default(instantApps, new addConcreteTypeArrayInternal(this, this, wrappers));
    }

    @Override // o.isAtLeastIceCreamSandwichMR1
    public final void cancelAll(String str) {
        Status status = MediaSessionCompat$QueueItem.INotificationSideChannel$Default(str);
        this.callback.cancelAll(status);
    }
}
