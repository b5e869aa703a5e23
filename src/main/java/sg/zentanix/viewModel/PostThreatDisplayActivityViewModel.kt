/*
 * A view model built by injection from the application and shared preferences. It exposes
 * threatApps, where LoadThreatAppsTask posts a status code and an optional app list. The nested
 * TaskQueueLock marks a TaskQueue as held by one thread until it is closed.
 */
package sg.zentanix.viewModel

import android.app.Application
import android.content.SharedPreferences

import com.google.mlkit.common.sdkinternal.TaskQueue

import java.io.Closeable

import common.PostableLiveData
import common.StatusPair

import sg.zentanix.model.ThreatAppObject
import javax.inject.Inject
import app.NdiApplication

class PostThreatDisplayActivityViewModel @Inject constructor(internal val appContext: NdiApplication, preferences: SharedPreferences) : BasePermissionAndroidViewModel(appContext as Application) {
    val sharedPreferences = preferences
    val threatApps = PostableLiveData<StatusPair<Int, ArrayList<ThreatAppObject>?>>()

    /**
     * Claims the task queue for the current thread and releases it again on close.
     */
    class TaskQueueLock private constructor() : Closeable {

        private var taskQueue: TaskQueue? = null

        constructor(taskQueue: TaskQueue) : this() {
            this.taskQueue = taskQueue
            // getAndSet stores the current thread and returns the previous holder; a non-null
            // holder means the queue is already claimed, so construction fails.
            if (TaskQueue.cancelAll(this.taskQueue).getAndSet(Thread.currentThread()) != null) {
                throw IllegalStateException()
            }
        }

        override fun close() {
            // Clearing the holder lets a later TaskQueueLock claim the queue again.
            TaskQueue.cancelAll(this.taskQueue).set(null)
            TaskQueue.`INotificationSideChannel$Default`(this.taskQueue)
        }
    }

}
