package o

import android.content.ComponentName

import java.lang.ref.WeakReference

/** Forwards connection callbacks to a weakly held [TagListener], if it is still alive. */
class WeakTagListener(tag: TagListener) : getNonActionItems {

    /**
     * Held weakly so this forwarder never keeps the listener alive.
     */
    private val listenerRef: WeakReference<TagListener> = WeakReference(tag)

    override fun cancel(view: getHeaderView) {
        // If the listener was collected, the callback is silently dropped.
        listenerRef.get()?.onConnected(view)
    }

    override fun onServiceDisconnected(name: ComponentName) {
        listenerRef.get()?.onDisconnected()
    }

}
