package sg.zentanix.featuremodule

import java.io.File
import app.NdiApplication as AppContext

/**
 * Persistent logging feature module.
 * */
interface PersistentLoggingFeature {

    /**
     * Suspending, so it must be called from a coroutine or suspend function.
     */
    suspend fun exportLogs(file: File)

    /**
     * Logs an error entry.
     * */
    fun logError(info: PersistentLogInfo)

    interface Factory {
        fun create(appContext: AppContext): PersistentLoggingFeature
    }
}
