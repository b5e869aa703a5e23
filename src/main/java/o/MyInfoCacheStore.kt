package o

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

/**
 * The MyInfo cache's expiry rules: MyInfo gives each answer an expiry time (ms); a cached answer
 * past it is stale, and the MyInfo worker clears the stale rows once that time comes.
 */
object MyInfoCacheStore {
    /** The MyInfo worker's tag and unique name. */
    private const val TAG = "MyInfoWorker"

    /** Whether a cache whose expiry is [expiry] is stale at [now]; no expiry (-1) counts as stale. */
    @JvmStatic
    fun isExpired(expiry: Long, now: Long): Boolean = expiry <= 0L || now >= expiry

    /**
     * Schedules the MyInfo worker with [workManager] to clear the cache when it expires at [expiry]
     * (at once when that is past), replacing a sweep scheduled before.
     */
    @JvmStatic
    fun scheduleExpiry(context: Context, workManager: WorkManager, expiry: Long) {
        val worker = sg.zentanix.worker.MyInfoWorker::class.java
        val delay = (expiry - System.currentTimeMillis()).coerceAtLeast(0L)
        val request = OneTimeWorkRequest.Builder(worker).setInitialDelay(delay, TimeUnit.MILLISECONDS).addTag(TAG).build()
        workManager.enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, request)
    }
}
