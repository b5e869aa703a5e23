/*
 * Forwards results to a wrapped callback: cancel casts its object to FragmentWrapper and passes it
 * on, while cancelAll first turns a string into a Status.
 */
package o;

import com.google.android.gms.common.api.Status;

final class StatusCallbackAdapter implements isAtLeastIceCreamSandwichMR1 {
    final loadImageBytes callback;

    @Override
    public final void cancel(Object obj) {
        // An argument that is not a FragmentWrapper fails here with a ClassCastException.
        FragmentWrapper wrapper = (FragmentWrapper) obj;
        this.callback.INotificationSideChannel$Default(wrapper);
    }

    @Override
    public final void cancelAll(String str) {
        Status status = MediaSessionCompat$QueueItem.INotificationSideChannel$Default(str);
        this.callback.cancelAll(status);
    }

    StatusCallbackAdapter(ResultDispatcher resultDispatcher, loadImageBytes loadimagebytes) {
        this.callback = loadimagebytes;
    }
}
