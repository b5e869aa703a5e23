package sg.zentanix.logging

import android.content.Context
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.ErrorLog
import o.RsaSsaPkcs1VerifyJce
import sg.zentanix.logging.db.PersistentLoggingDB

public class PersistentLoggingFeatureImpl @Inject constructor() : IPersistentLoggingFeature {

  /**
   * Must be assigned before logError; Lazy defers creating the database until the first get().
   */
  lateinit var database: Lazy<PersistentLoggingDB>

  /**
   * Gathers the additional information that is stored with the log entries
   */
  @Throws(Exception::class)
  override suspend fun getAdditionalInformation(): Any {
    return getAdditionalInformationImpl()
  }

  /**
   * Saves an error log entry to the database
   * @param log represents the event to be logged in the form of data class
   */
  @Throws(Exception::class)
  override suspend fun logError(log: ErrorLog) {
    // Database work runs on the IO dispatcher; any exception inside is caught and logged, so a
    // failed save never reaches the caller.
    withContext(Dispatchers.IO) {
      try {
        val logEntryDAO = database.get().loggingDao()
        val entry = createLogEntry(log.message, log.details)
        RsaSsaPkcs1VerifyJce.ABBI.dismissCampaign("Debug -- %s (info) -- %s", "logError", "Saving log entry: $entry")
        logEntryDAO.insert(entry)
        // Runs after every insert, so the entry just saved is already in the table when cleanUp
        // runs.
        logEntryDAO.cleanUp()
      } catch (e: Exception) {
        RsaSsaPkcs1VerifyJce.ABBI.clearPrivateUserAttributes(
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
   * @param context context used for the export
   */
  override suspend fun exportLogs(context: Context): Any {
    return exportLogsImpl(context)
  }
}
