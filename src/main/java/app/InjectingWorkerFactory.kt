package app

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Inject
import javax.inject.Provider
import o.WorkerCreator

/**
 * The application's worker factory: builds each worker that has a creator in the graph, by the
 * worker's class name, with its dependencies. For any other worker it returns null, so WorkManager
 * builds it itself.
 */
class InjectingWorkerFactory @Inject constructor(
    private val creators: Map<String, @JvmSuppressWildcards Provider<WorkerCreator<out ListenableWorker>>>
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        val creator = creators[workerClassName] ?: return null
        return creator.get().create(appContext, workerParameters)
    }
}
