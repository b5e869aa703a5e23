/*
 * Runs one remote call when the base class invokes INotificationSideChannel. The call passes the
 * service's stored value, the map in converted form and a ServiceCallback tied to the result task;
 * on RemoteException it logs the failure and fails that task.
 */
package o;

import android.os.RemoteException;
import android.util.Log;

import java.util.Map;

public final class isFlexibleUpdateAllowed extends AppUpdateResult$Available {
    private XChaCha20Poly1305KeyManager.cancel.cancelAll cancel;
    private com.google.android.play.core.tasks.i cancelAll;
    private Map notify;

    public isFlexibleUpdateAllowed(XChaCha20Poly1305KeyManager.cancel.cancelAll service, com.google.android.play.core.tasks.i task, Map map, com.google.android.play.core.tasks.i resultTask) {
        super(task);
        this.cancel = service;
        this.notify = map;
        // resultTask, not task, receives the outcome; task goes only to the base class.
        this.cancelAll = resultTask;
    }

    @Override
    public final void INotificationSideChannel() {
        try {
            this.cancel.notify.RemoteActionCompatParcelizer.cancel(this.cancel.INotificationSideChannel, XChaCha20Poly1305KeyManager.cancel.cancelAll.notify(this.notify), new ServiceCallback(this.cancel, this.cancelAll));
        } catch (RemoteException e) {
            getUpdateInfo logger = XChaCha20Poly1305KeyManager.cancel.cancelAll.cancelAll;
            // Level 6 is Log.ERROR; checking first skips formatting the message when such logging
            // is off.
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", getUpdateInfo.INotificationSideChannel$Default(logger.INotificationSideChannel$Default, "syncPacks", new Object[0]), e);
            }
            // The checked exception is wrapped and handed to the result task through d, so it does
            // not escape this method.
            this.cancelAll.d(new RuntimeException(e));
        }
    }
}
