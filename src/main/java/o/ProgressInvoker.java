/*
 * Stateless singleton that a ListenerQueue uses to deliver a progress event, casting the listener
 * to OnProgressListener and the event to the task's snapshot type.
 */
package o;

import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageTask;

public final class ProgressInvoker implements ListenerQueue.Invoker {
    private static final ProgressInvoker INSTANCE = new ProgressInvoker();

    private ProgressInvoker() {
    }

    public static ListenerQueue.Invoker getInstance() {
        return INSTANCE;
    }

    /**
     * Arguments of any other type raise ClassCastException.
     */
    @Override
    public final void invoke(Object listener, Object event) {
        ((OnProgressListener) listener).onProgress((StorageTask.ProvideError) event);
    }
}
