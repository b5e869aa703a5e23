/*
 * Holds the state of one connection to a remote service: the bound interface, a connected flag,
 * queued tasks, a death recipient, and the ServiceConnection, intent and factory. post runs tasks
 * on a Handler whose HandlerThread is kept in a static map keyed by tag. Holders with the same tag
 * therefore share one thread, and tasks posted there run one at a time in posting order.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.IInterface;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ServiceHolder<T extends IInterface> {
    private static final Map<String, Handler> handlers = new HashMap();
    public T service;
    boolean connected = false;
    public final List<TaskBase> listeners = new ArrayList();
    final IBinder.DeathRecipient deathRecipient = new ServiceDeathRecipient(this);
    ServiceConnection connection = null;
    public final WeakReference<ServiceCallbacks.ConnectionCallbacks> listenerRef = new WeakReference<>(null);
    final Context context;
    final ServiceFactory<T> factory;
    final Intent intent;
    public final TaskLogger logger;
    public final String tag;

    public ServiceHolder(Context context, TaskLogger taskLogger, String str, Intent intent, ServiceFactory<T> serviceFactory) {
        this.context = context;
        this.logger = taskLogger;
        this.tag = str;
        this.intent = intent;
        this.factory = serviceFactory;
    }

    // One handler thread per tag, shared by all holders.
    public final void post(TaskBase taskBase) {
        Map<String, Handler> map = handlers;
        Handler handler;
        // Lookup and lazy creation happen under the map's lock, so two holders racing on a new tag
        // can't start two threads; priority 10 is the Android background thread priority.
        synchronized (map) {
            if (!map.containsKey(this.tag)) {
                HandlerThread handlerThread = new HandlerThread(this.tag, 10);
                handlerThread.start();
                map.put(this.tag, new Handler(handlerThread.getLooper()));
            }
            handler = map.get(this.tag);
        }
        handler.post(taskBase);
    }
}
