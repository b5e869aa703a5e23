package o

import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Completes the given task from a status result.
 */
internal class TaskStatusCallback(module: ApiClient, private val source: TaskCompletionSource<Boolean>) :
    StatusListener() {

    /**
     * Passes the status and the matches flag to TaskResults, which completes source.
     */
    override fun onResult(status: Status, matches: Boolean) {
        TaskResults.setResult(status, matches, source)
    }
}
