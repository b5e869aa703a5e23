package sg.zentanix.exception

import com.google.android.play.core.tasks.Task
import tasks.FailureListenerHolder

// Split out of NoNetworkException.kt: a copy of Play Core's split-install internals.
// Hands the task's failure to the holder's listener, if one is still registered.
class NotifyFailureRunnable : Runnable {

    private lateinit var listenerHolder: FailureListenerHolder
    private lateinit var task: Task<*>

    private constructor()

    constructor(uninstall: FailureListenerHolder, task: Task<*>) {
        this.listenerHolder = uninstall
        this.task = task
    }

    override fun run() {
        // Check and call share the holder's lock, so the listener cannot be cleared between
        // the null test and onFailure.
        synchronized(listenerHolder.lock) {
            if (listenerHolder.failureListener != null) {
                listenerHolder.failureListener.onFailure(task.exception)
            }
        }
    }
}
