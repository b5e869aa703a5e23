package o

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.NdiApplication
import java.util.concurrent.TimeUnit
import sg.zentanix.worker.AppLockoutWorker

/**
 * The PIN rules of the PIN check (AuthenticationPinFragmentViewModel). Each wrong PIN counts a
 * try under PIN_TRIES_COUNT in the user's preferences; a correct PIN removes that count (the view
 * model does, and so does the app's data cleaner). The user has APP_LOCK_TRIES_PER_SET tries to a
 * set and APP_LOCK_TRIES_NUM_SET sets (both written by the data cleaner): when a set runs out the
 * app is locked for APP_LOCK_DURATION seconds from APP_LOCK_TIME (APP_LOCKED 1, which the lock
 * screen counts down and the lockout worker ends); when the last set runs out it is locked for
 * good (the permanent-reset screen).
 */
object PinManager {
    enum class LockResult { NO_OP, APP_PERM_LOCK, APP_TEMP_LOCK, ERROR_OCCURRED, LAST_TRY_LEFT }

    /** The state of the PIN check that the view model publishes to its screen. */
    sealed class PinState {
        object Loading : PinState()
        object Verified : PinState()
        object VerifiedWithFollowUp : PinState()
        object NoOp : PinState()
        object LastTryLeft : PinState()
        object TemporaryLock : PinState()
        object PermanentLock : PinState()
        object Error : PinState()
    }

    /**
     * Checks [pin] against the PIN that onboarding set in the security SDK (NdiSecurity's
     * setNewPin). That SDK is reached only through classes named in hidden form, which are not
     * decoded here: the check fails, as the code fails without them.
     */
    @JvmStatic
    fun verifyPin(application: Application, pin: String): Boolean =
        throw IllegalStateException("the security SDK holding the PIN is reached only through hidden classes")

    /**
     * Replaces [currentPin] with [newPin] in the security SDK (NdiSecurity's setNewPin); false
     * when the SDK refuses the new PIN. That SDK is reached only through classes named in hidden
     * form, which are not decoded here: the change fails, as the code fails without them.
     */
    @JvmStatic
    fun changePin(application: Application, currentPin: String, newPin: String): Boolean =
        throw IllegalStateException("the security SDK holding the PIN is reached only through hidden classes")

    /**
     * Counts a wrong PIN and tells what it leads to. [lockEditor] is the app's preferences'
     * editor (APP_LOCKED); the lock ends through the lockout worker, scheduled on [context]'s
     * WorkManager under the app lock's tag, by which the app reset ends it. [config] and
     * [settings] are the view model's own, passed along; the rules read their numbers from
     * [preferences].
     */
    @JvmStatic
    fun evaluateLock(
        preferences: SharedPreferences, context: Context, lockEditor: SharedPreferences.Editor,
        config: Any?, settings: Any?,
    ): LockResult {
        val perSet = preferences.getInt("APP_LOCK_TRIES_PER_SET", -1)
        val sets = preferences.getInt("APP_LOCK_TRIES_NUM_SET", -1)
        if (perSet <= 0 || sets <= 0) return LockResult.ERROR_OCCURRED
        val tries = preferences.getInt("PIN_TRIES_COUNT", 0) + 1
        preferences.edit().putInt("PIN_TRIES_COUNT", tries).commit()
        return when {
            tries >= perSet * sets -> LockResult.APP_PERM_LOCK
            tries % perSet == 0 -> {
                val duration = preferences.getLong("APP_LOCK_DURATION", -1L)
                val now = (context.applicationContext as? NdiApplication)?.networkTimeMillis() ?: System.currentTimeMillis()
                preferences.edit().putLong("APP_LOCK_TIME", now).commit()
                lockEditor.putInt("APP_LOCKED", 1).commit()
                WorkManager.getInstance(context).enqueueUniqueWork(
                    "APP_LOCKOUT", ExistingWorkPolicy.REPLACE,
                    OneTimeWorkRequest.Builder(AppLockoutWorker::class.java).addTag("TAG_APP_LOCK")
                        .setInitialDelay(duration.coerceAtLeast(0L), TimeUnit.SECONDS).build()
                )
                LockResult.APP_TEMP_LOCK
            }
            remainingTries(preferences) == 1 -> LockResult.LAST_TRY_LEFT
            else -> LockResult.NO_OP
        }
    }

    /**
     * The follow-up check after a correct PIN (its arguments: this object, the application, the
     * app state, analytics, the user's preferences and a result callback): whether the user must
     * still prove the entry was their own. Its program is held in hidden form, which is not
     * decoded here: the check fails, as the code fails without it.
     */
    @JvmStatic
    fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? =
        throw IllegalStateException("hidden program of the PIN follow-up check is not available")

    /** The tries left before the next lock: the rest of the current set, none once locked for good. */
    @JvmStatic
    fun remainingTries(preferences: SharedPreferences): Int {
        val perSet = preferences.getInt("APP_LOCK_TRIES_PER_SET", -1)
        val sets = preferences.getInt("APP_LOCK_TRIES_NUM_SET", -1)
        if (perSet <= 0 || sets <= 0) return 0
        val tries = preferences.getInt("PIN_TRIES_COUNT", 0)
        return if (tries >= perSet * sets) 0 else perSet - tries % perSet
    }
}
