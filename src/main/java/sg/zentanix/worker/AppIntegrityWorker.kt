package sg.zentanix.worker

import android.app.Application
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.text.ParseException
import java.util.concurrent.TimeUnit
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import o.AppStore
import sg.zentanix.security.CipherClient

class AppIntegrityWorker(
    private val appContext: Context,
    private val workerParams: WorkerParameters,
    private val integrityChecker: AppStore?
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Returns success when no checker is available, so WorkManager does not retry a check that
     * cannot run.
     */
    override suspend fun doWork(): Result {
        // Runs the integrity check only when a checker is available and applicable,
        // otherwise returns success result.
        if (integrityChecker != null && integrityChecker.canCheckIntegrity()) {
            // The keys are read outside the try, so exceptions here are not mapped to a result and
            // escape doWork.
            val decryptionKey = CipherClient.play_integrity_dec_key()
            val verificationKey = CipherClient.play_integrity_ver_key()
            val packageDigest = CipherClient.play_integrity_cert_sha256_digest()

            // Catch order matters: IllegalStateException is a RuntimeException, so its branch must
            // come first or it would be retried.
            return try {
                integrityChecker.verifyIntegrity(appContext as Application, decryptionKey, verificationKey, packageDigest)
                Result.success()
            } catch (exception: IllegalStateException) {
                // Return failure result to not schedule the worker again
                Result.failure()
            } catch (exception: RuntimeException) {
                // If the attempts run out, return failure result to not schedule the worker again.
                if (workerParams.runAttemptCount > 3) {
                    // Retries while runAttemptCount is 3 or less; at 4 the work stops for good.
                    Result.failure()
                } else {
                    Result.retry()
                }
            } catch (exception: ParseException) {
                // Return failure result to not schedule the worker again
                Result.failure()

            } catch (exception: Exception) {
                // Any other exception also ends the work without a retry.
                Result.failure()
            }
        } else {
            return Result.success()
        }
    }

    companion object {
        fun enqueueIntegrityWork(workManager: WorkManager) {
            try {
                // A failed status query is ignored and falls through, so the work is still
                // scheduled.
                val runningWorkers = workManager.getWorkInfosByTag("AppIntegrityWorker")
                    .get().filterNot {
                        it.state == WorkInfo.State.SUCCEEDED
                                || it.state == WorkInfo.State.FAILED
                                || it.state == WorkInfo.State.CANCELLED
                    }
                // If there is any unfinished work with 'AppIntegrityWorker' tag then exit
                if (runningWorkers.isNotEmpty()) {
                    // Because of this early return, the REPLACE policy below is reached only when
                    // no tagged work is unfinished or the status query failed.
                    return
                }
            } catch (exception: Exception) {
                // No need to handle work status check exception
                // If any case worker will be scheduled below
            }

            val constraint = Constraints.Builder()
                // Constraints the worker should run only when connected to Internet
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val appLockWorker =
                OneTimeWorkRequest.Builder(AppIntegrityWorker::class.java)
                    .setConstraints(constraint)
                    .addTag("AppIntegrityWorker")
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.MINUTES)
                    .build() as OneTimeWorkRequest

            workManager.beginUniqueWork(
                "AppIntegrityWorker",
                ExistingWorkPolicy.REPLACE,
                listOf(appLockWorker)
            ).enqueue()
        }
    }
}
