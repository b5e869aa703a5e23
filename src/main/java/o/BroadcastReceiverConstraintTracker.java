/*
 * Base tracker whose state comes from broadcasts: startTracking registers one receiver with the
 * subclass's IntentFilter, stopTracking unregisters it, and each non-null intent received is
 * handed to onBroadcastReceived.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class BroadcastReceiverConstraintTracker<T> extends ConstraintTracker<T> {
    static {
        Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr");
    }

    private final BroadcastReceiver receiver =
            new BroadcastReceiver() {
                @Override
                public final void onReceive(Context context, Intent intent) {
                    // Null intents are dropped, so subclasses never see one.
                    if (intent == null) {
                        return;
                    }
                    onBroadcastReceived(intent);
                }
            };

    public BroadcastReceiverConstraintTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public final void startTracking() {
        Logger.get();
        getClass().getSimpleName();
        context.registerReceiver(receiver, getIntentFilter());
    }

    @Override
    public final void stopTracking() {
        Logger.get();
        getClass().getSimpleName();
        // Must follow a matching startTracking, because Context throws IllegalArgumentException
        // when asked to unregister a receiver that is not registered.
        context.unregisterReceiver(receiver);
    }

    public abstract void onBroadcastReceived(Intent intent);

    /**
     * Called on each startTracking to choose the broadcasts the receiver gets.
     */
    public abstract IntentFilter getIntentFilter();
}
