/*
 * Clears a stored app lock when the worker runs by writing 0 under "APP_LOCKED" through the
 * injected SharedPreferences editor, and always reports success. The nested LockoutEntry pairs
 * work Data with a lock timestamp.
 */
package sg.zentanix.worker

import android.content.Context
import android.content.SharedPreferences

import androidx.work.CoroutineWorker
import androidx.work.Data as LockoutData
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

class AppLockoutWorker(context: Context, workerParameters: WorkerParameters, private val editor: SharedPreferences.Editor) : CoroutineWorker(context, workerParameters) {
    // Clears the app lock flag.
    suspend override fun doWork(): Result {
        // apply() writes to disk asynchronously, so success is returned before that disk write
        // finishes.
        editor.putInt("APP_LOCKED", 0).apply()
        return Result.success()
    }

    class LockoutEntry {
        @JvmField var data: LockoutData? = null
        @JvmField var lockedTimestamp: Long = 0

        private constructor()

        constructor(data: LockoutData, lockedTimestamp: Long) {
            this.data = data
            this.lockedTimestamp = lockedTimestamp
        }
    }
}
