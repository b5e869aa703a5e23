/*
 * Singleton that relays a pause event by casting the listener to OnPausedListener and the state to
 * StorageTask.ProvideError, then calling onPaused.
 */
package o;

import com.google.firebase.storage.OnPausedListener;
import com.google.firebase.storage.StorageTask;

public final class OnPausedDispatcher implements peekFirst.cancel {
    private static final OnPausedDispatcher INSTANCE = new OnPausedDispatcher();

    private OnPausedDispatcher() {
    }

    /**
     * Returns the one shared instance, which holds no state.
     */
    public static peekFirst.cancel getInstance() {
        return INSTANCE;
    }

    @Override // o.peekFirst.cancel
    public final void INotificationSideChannel$Default(Object listener, Object state) {
        ((OnPausedListener) listener).onPaused((StorageTask.ProvideError) state);
    }
}
