package sg.zentanix.logging

import android.app.Application
import dagger.Lazy
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import sg.zentanix.featuremodule.PersistentLogInfo
import sg.zentanix.featuremodule.PersistentLoggingFeature
import sg.zentanix.logging.db.PersistentLoggingDB
import timber.log.Timber

public class PersistentLoggingFeatureImpl @Inject constructor(internal val application: Application) : PersistentLoggingFeature {

  /**
   * Must be assigned before logError; Lazy defers creating the database until the first get().
   */
  lateinit var database: Lazy<PersistentLoggingDB>

  /** The secure preference store that holds the user's ffid, made on first use. */
  internal val securePref by lazy(PersistentLoggingFeatureImplSecurePref(this))

  /** The saves run here, on the IO dispatcher, after logError has returned. */
  internal val logScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

  /**
   * Gathers the additional information that is stored with the log entries
   */
  @Throws(Exception::class)
  suspend fun getAdditionalInformation(): Any {
    return getAdditionalInformationImpl()
  }

  /**
   * Saves an error log entry to the database
   * @param info represents the event to be logged in the form of data class
   */
  override fun logError(info: PersistentLogInfo) {
    // Database work runs on the IO dispatcher; any exception inside is caught and logged, so a
    // failed save never reaches the caller.
    logScope.launch {
      try {
        val logEntryDAO = database.get().dao
        val entry = createLogEntry(info.errorName, info.message)
        Timber.d("Debug -- %s (info) -- %s", "logError", "Saving log entry: $entry")
        logEntryDAO.insert(entry)
        // Runs after every insert, so the entry just saved is already in the table when the
        // clean-up runs.
        logEntryDAO.clear()
      } catch (e: Exception) {
        Timber.d(
          null as Throwable?,
          "Debug -- %s error occurred, exception message -- %s",
          "logError",
          "Error: $e"
        )
      }
    }
  }

  /**
   * Exports the gathered error logs
   * @param file the file the logs are written to
   */
  override suspend fun exportLogs(file: File) {
    exportLogsImpl(file)
  }
}
