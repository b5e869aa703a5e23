/*
 * Publishes how many whole minutes of a temporary app lock remain, as a StateFlow that starts at
 * -1. The lock time and duration come from preferences resolved by reflection and are read once
 * per instance. startUnlockTimer launches one IO coroutine. If the APP_LOCKED flag is not the
 * temporary-lock value, the coroutine emits 0 and ends. Otherwise it registers a preference
 * listener and calls computeSecondDelay repeatedly, sleeping to each minute boundary until the
 * remaining time drops below zero. The listener emits 0 when APP_LOCKED turns to the no-op value,
 * and stopUnlockTimer cancels the coroutine and unregisters the listener.
 */
package sg.zentanix.viewModel

import android.content.SharedPreferences
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.AndroidViewModel
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.math.sign
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import o.DispatcherProvider
import androidx.lifecycle.SavedStateHandle
import o.PinEvent
import o.ReflectionCache
import o.PreferenceStore
import timber.log.Timber
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.NdiApplication

/**
 * The application is both the AndroidViewModel base and the clock that computeSecondDelay reads.
 * prefs is the store whose APP_LOCKED entry gates the timer and is watched by the listener.
 */
class AppLockFragmentViewModel @Inject constructor(
    private val clock: NdiApplication,
    private val unlockRepository: SavedStateHandle,
    private val prefs: SharedPreferences,
    private val dispatchers: DispatcherProvider,
) : AndroidViewModel(clock) {
    /**
     * Holds -1 until the timer first reports. After that it holds the remaining whole minutes,
     * which is at least 1 while the loop runs. It holds 0 when no temporary lock is active or the
     * lock was cleared.
     */
    private val _lockState = MutableStateFlow(-1)
    val lockState: StateFlow<Int> get() = _lockState.asStateFlow()

    /**
     * Built once, on first use by lockTime or lockDuration, which both read their preferences
     * through the object it creates. If building fails, the failure propagates out of those lazies
     * and the next access retries.
     */
    private val storage = lazy {
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val minVolume = AudioTrack.getMinVolume()

        // The class is looked up in ReflectionCache with arguments computed from platform call
        // results. Its public static field d must hold a PreferenceStore.Factory, or the cast
        // below throws.
        val holderClass = ReflectionCache.classAt(
            (1 - elapsedCpuTime.sign).toChar(),
            5 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1),
            535 - View.combineMeasuredStates(0, 0),
        ) as Class<*>
        val field = holderClass.getField("d")
        val holder = field.get(null)
        (holder as PreferenceStore.Factory).create(clock)
    }

    // Stored lock timestamp, or -1 when it is missing or unreadable.
    private val lockTime: Lazy<Long> = lazy {
        var time = -1L
        try {
            val target = storage.value
            val preferences = try {
                // The resolved accessor is cached under a fixed key.
                var method: Any? = ReflectionCache.methodCache.get(791017621)
                // lockTime and lockDuration share key 791017621. Whichever lazy runs first
                // resolves and stores the accessor, and the other reuses it on the same storage
                // object.
                if (method == null) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
                    method = (ReflectionCache.classAt(
                        KeyEvent.keyCodeFromString("").toChar(),
                        5 - KeyEvent.getDeadChar(0, 0),
                        (if (complexToFraction > 0f) 1 else if (complexToFraction == 0f) 0 else -1) + 535,
                    ) as Class<*>).getMethod("aBc_")
                    ReflectionCache.methodCache.put(791017621, method)
                }
                (method as Method).invoke(target) as SharedPreferences
            } catch (e: Throwable) {
                // Any throwable that has a cause is replaced by that cause, so an exception from
                // the invoked accessor surfaces unwrapped. Only NumberFormatException is caught
                // below, so anything else leaves the lazy unset.
                throw e.cause ?: e
            }
            // Read only once per instance, so a later change to APP_LOCK_TIME is not seen by this
            // view model.
            time = preferences.getLong("APP_LOCK_TIME", -1L)
        } catch (e: NumberFormatException) {
        }
        time
    }

    // Stored lock duration in seconds, or -1 when it is missing or unreadable.
    private val lockDuration: Lazy<Long> = lazy {
        var duration = -1L
        try {
            val target = storage.value
            val preferences = try {
                var method: Any? = ReflectionCache.methodCache.get(791017621)
                if (method == null) {
                    method = (ReflectionCache.classAt(
                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                        TextUtils.indexOf("", '0') + 6,
                        535 - ((Process.getThreadPriority(0) + 20) shr 6),
                    ) as Class<*>).getMethod("aBc_")
                    ReflectionCache.methodCache.put(791017621, method)
                }
                (method as Method).invoke(target) as SharedPreferences
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Counted in seconds, because computeSecondDelay subtracts elapsed seconds from it.
            // Like lockTime, it is read only once per instance.
            duration = preferences.getLong("APP_LOCK_DURATION", -1L)
        } catch (e: NumberFormatException) {
        }
        duration
    }

    private var job: Job? = null

    /**
     * Starts keeping the remaining lock time up to date until the temporary app lock expires.
     * */
    fun startUnlockTimer() {
        // A second call while the coroutine is still running is ignored. A finished or cancelled
        // job is replaced by a new launch.
        job?.let {
            if (it.isActive) return
        }

        job = this.viewModelScope.launch(
            context = dispatchers.io() + LoggingErrorHandler("startListenOnUnlockTime"),
        ) {

            // Any stored value other than the temporary-lock code publishes 0 and ends the
            // coroutine without registering the listener.
            if (prefs.getInt("APP_LOCKED", 0) != PinEvent.VerifyResult.APP_TEMP_LOCK.value) {
                _lockState.tryEmit(0)
                return@launch
            }

            // Registered only on the temporary-lock path. stopUnlockTimer unregisters it whenever
            // a job exists.
            prefs.registerOnSharedPreferenceChangeListener(lock)

            // The first call emits the starting minute count right away; later calls run after
            // each delay.
            var delayDuration = computeSecondDelay()

            // Ends when secRemain % 60 + 1 is zero or less, for example at -1 through -59 seconds
            // remaining. At exactly 0 seconds the loop still waits one more second.
            while (delayDuration > 0) {
                val logArgs = arrayOf<Any>(
                    "startListenOnUnlockTime",
                    "Schedule next update time delayed at: $delayDuration",
                )
                delay(delayDuration)
                delayDuration = computeSecondDelay()
            }
        }
    }

    /**
     * Kept in a lazy field so that register and unregister get the same instance.
     * SharedPreferences holds listeners only weakly, so this field also keeps the listener alive.
     */
    private val lock by lazy {
        SharedPreferences.OnSharedPreferenceChangeListener { sp: SharedPreferences, key: String? ->
            when (key) {
                // The lock was cleared, so no time remains.
                "APP_LOCKED" -> if (
                    sp.getInt("APP_LOCKED", -1) == PinEvent.VerifyResult.NO_OP.value
                ) _lockState.tryEmit(0)

                else -> {}
            }
        }
    }

    /**
     * Emits the remaining lock time in whole minutes and returns the delay in milliseconds until
     * the next update.
     */
    private fun computeSecondDelay(): Long {
        // Uses the application's network time rather than the device clock.
        val now = clock.networkTimeMillis()

        val secDur = lockDuration.value
        // Whole seconds since the stored lock time, truncated; for example, 70500 ms elapsed gives
        // 70.
        val secNow = TimeUnit.MILLISECONDS.toSeconds(now - lockTime.value)
        // Example: a duration of 300 s with 70 s elapsed leaves 230 s.
        val secRemain = secDur - secNow

        // Rounds up to whole minutes and never emits less than 1. 230 s gives 229 / 60 + 1 = 4. 0
        // s gives 0 + 1 = 1. -61 s gives -1 + 1 = 0, which takeIf replaces with 1.
        _lockState.tryEmit((((secRemain - 1) / 60).toInt() + 1).takeIf { it > 0 } ?: 1)

        // Sleeps until just past the next whole-minute boundary. With 230 s remaining, the delay
        // is 230 % 60 + 1 = 51 s, after which 179 s remain and 3 minutes are shown. At -1 s, the
        // delay is -1 % 60 + 1 = 0, which stops the loop.
        val ms = TimeUnit.SECONDS.toMillis(secRemain % 60 + 1)
        return ms
    }

    fun stopUnlockTimer() {
        job?.let {
            if (it.isActive) it.cancel()
            // Unregisters even when the job has already finished, provided startUnlockTimer
            // launched one. Resetting job to null lets the next start launch fresh.
            prefs.unregisterOnSharedPreferenceChangeListener(lock)
        }
        job = null
    }

    companion object {
        /**
         * Installed in the timer coroutine's context under the CoroutineExceptionHandler key. It
         * only logs, so a failure ends the countdown without emitting any state.
         */
        class LoggingErrorHandler(
            private val tag: String,
        ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(
                context: CoroutineContext,
                exception: Throwable,
            ) {
                val error = "Error: $exception"
                Timber.d(
                    null as Throwable?,
                    "Debug -- %s error occurred, exception message -- %s",
                    tag,
                    error,
                )
            }
        }
    }
}
