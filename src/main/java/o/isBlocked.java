/*
 * Android Service that owns a getGroupAlertBehavior, reports its own lifecycle events to it and
 * exposes the resulting setName through getLifecycle. Events are dispatched before the matching
 * super call.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class isBlocked extends android.app.Service implements NotificationCompat {
    /**
     * Tracks the lifecycle state, with this service as its owner.
     */
    private final getGroupAlertBehavior cancelAll = new getGroupAlertBehavior(this);

    @Override // o.NotificationCompat
    public setName getLifecycle() {
        return this.cancelAll.INotificationSideChannel$Default;
    }

    @Override // android.app.Service
    public void onCreate() {
        this.cancelAll.INotificationSideChannel(setName.INotificationSideChannel.ON_CREATE);
        super.onCreate();
    }

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        // Binding counts as a start event, but the method returns null, so a binding client
        // receives no interface.
        this.cancelAll.INotificationSideChannel(setName.INotificationSideChannel.ON_START);
        return null;
    }

    @Override // android.app.Service
    public void onStart(Intent intent, int i) {
        this.cancelAll.INotificationSideChannel(setName.INotificationSideChannel.ON_START);
        super.onStart(intent, i);
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int i, int i2) {
        // Dispatches nothing itself; the platform's default onStartCommand calls onStart, which
        // dispatches ON_START.
        return super.onStartCommand(intent, i, i2);
    }

    @Override // android.app.Service
    public void onDestroy() {
        // ON_STOP is sent before ON_DESTROY so the lifecycle passes through the stopped state
        // before it ends, because services have no separate stop callback.
        this.cancelAll.INotificationSideChannel(setName.INotificationSideChannel.ON_STOP);
        this.cancelAll.INotificationSideChannel(setName.INotificationSideChannel.ON_DESTROY);
        super.onDestroy();
    }

    @Override // android.content.ContextWrapper
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    @Override // android.content.Context, android.content.ContextWrapper
    public Context getApplicationContext() {
        return super.getApplicationContext();
    }

    @Override // android.content.Context, android.content.ContextWrapper
    public Context getBaseContext() {
        return super.getBaseContext();
    }

    @Override // android.content.Context, android.content.ContextWrapper
    public android.content.res.Resources getResources() {
        return super.getResources();
    }
}
