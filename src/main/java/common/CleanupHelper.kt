package common

import androidx.work.WorkManager

/** Ends the background work that belongs to the activated user: the app lock's and MyInfo's. */
class CleanupHelper(private val workManager: WorkManager) {
    fun cancelUserWork() {
        for (tag in listOf("TAG_APP_LOCK", "MyInfoWorker")) workManager.cancelAllWorkByTag(tag)
    }
}
