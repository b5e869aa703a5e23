/*
 * Tracks the app moving between foreground and background through ON_START and ON_STOP lifecycle
 * callbacks, and keeps process-wide flags in the companion object. On start it sets the flags,
 * launches the store's update check on IO, and invokes a target resolved at runtime with the
 * application context. It then reads a boolean resolved at runtime to choose between launching
 * tagged IO coroutines and emitting 0 to tokenFlow. On stop it clears the flags, saves the
 * last-used time when that same boolean is true, clears osVersion.notify and cancels the children
 * of job. The companion flags are static, so every caller in the process shares them.
 */
package sg.zentanix

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.lifecycle.Lifecycle as setName
import androidx.lifecycle.LifecycleObserver as getChannelsCompat
import androidx.lifecycle.OnLifecycleEvent as getActionCompatFromAction
import app.HiddenClasses
import app.NdiApplication as peekCachedHashCode
import dagger.Lazy
import java.util.concurrent.CancellationException
import javax.inject.Inject as AbstractGraph
import javax.inject.Named as allowsParallelEdges
import javax.inject.Singleton as AbstractValueGraph
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import o.CurrentTimeProvider
import o.TokenDelinkCheck
import o.AnalyticsTracker as getAnalytics
import o.ForegroundValues
import o.PushTokenUpdate

/**
 * With the singleton scope annotation, the injector hands out one observer, so every registration
 * shares this job and editor.
 */
@AbstractValueGraph
class BackForeGrdAppLifecycleObserver @AbstractGraph constructor(
    private val appContext: peekCachedHashCode,
    private val prefs: SharedPreferences,
    private val prefsEditor: SharedPreferences.Editor,
    private val analytics: getAnalytics,
    private val osVersion: ForegroundValues,
    private val lazyDetermine: Lazy<TokenDelinkCheck>,
    private val lazyGrant: Lazy<PushTokenUpdate>,
    @allowsParallelEdges("TOKEN_DELINK_SUBJECT")
    private val tokenFlow: MutableStateFlow<Int>,
    private val appStore: Lazy<o.AppStore>
) : getChannelsCompat {
    /**
     * A SupervisorJob keeps one failing child from cancelling its siblings; cancelChildren leaves
     * the job itself active, so later children can still attach.
     */
    private val job = SupervisorJob()

    // Resolved at runtime from the application on first use
    private val longTrueAppTime by lazy {
        ((HiddenClasses.load(86, 21, '\u0000') as Class<*>)
            .getField("INotificationSideChannel").get(null) as CurrentTimeProvider.notify)
            .fromApplication(appContext as Application)
    }

    /**
     * On API levels below 24 the two keys are only staged on the editor; they are written when a
     * later apply on this same editor commits its batch, such as the one in onEnterBackground.
     */
    init {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            prefsEditor.remove("CPU_ELAPSED_TIME")
            prefsEditor.remove("SAVED_TIME")
        }
        val trueTimeStamp = appContext.networkTimeMillis()
        CoroutineScope(Dispatchers.Main + job)
    }

    @getActionCompatFromAction(setName.Event.ON_START)
    fun onEnterForeground() {
        // Set variable to true if app enter foreground
        foregroundFlag = true
        // cancelFlag is kept as the inverse of foregroundFlag by both lifecycle callbacks.
        cancelFlag = false

        // appstore: the store's update and maintenance check each time the app comes to the
        // foreground; the screens read the notice it publishes.
        appContext.scope.launch(Dispatchers.IO) { appStore.get().checkMaintenanceAppStoreUpdate() }

        // Invoke the runtime-resolved target with the application context
        val target = (HiddenClasses.load(653, 27, '\u504e') as Class<*>)
            .getField("INotificationSideChannel").get(null)
        val context = appContext as Context
        // Method.invoke wraps a thrown exception in InvocationTargetException; rethrowing its
        // cause lets the caller see the original error.
        try {
            val targetClass = HiddenClasses.load(653, 27, '\u504e') as Class<*>
            val code = encodedNames[2]
            val methodName = decodeName(code, code, code.toInt())
            targetClass.getMethod(methodName, Context::class.java).invoke(target, context)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        val stateHolder = (HiddenClasses.load(16, 19, '\ua9ca') as Class<*>)
            .getField("asBinder").get(null)
        val isEnabled = try {
            (HiddenClasses.load(16, 19, '\ua9ca') as Class<*>)
                .getMethod("INotificationSideChannel").invoke(stateHolder) as Boolean
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        if (isEnabled) {
            val tag = "checkTokenDelinkUpdatePushId"
            val exceptionHandler = CoroutineExceptionHandler { _, error ->
                "$tag: ${error.message}"
            }
            appContext.scope.launch(Dispatchers.IO + exceptionHandler) {
                tag
            }
        } else {
            // A StateFlow conflates equal values, so if the value is already 0, collectors are not
            // notified again.
            tokenFlow.tryEmit(0)
        }

        val currentStateHolder = (HiddenClasses.load(16, 19, '\ua9ca') as Class<*>)
            .getField("asBinder").get(null)
        // The boolean is read again here rather than reusing isEnabled, so the push launch follows
        // its value at this moment.
        val isStillEnabled = try {
            (HiddenClasses.load(16, 19, '\ua9ca') as Class<*>)
                .getMethod("INotificationSideChannel").invoke(currentStateHolder) as Boolean
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        if (!isStillEnabled) {
            return
        }

        val pushTag = "Push token update"
        val pushExceptionHandler = CoroutineExceptionHandler { _, error ->
            "$pushTag: ${error.message}"
        }
        appContext.scope.launch(Dispatchers.IO + pushExceptionHandler) {
            pushTag
        }
    }

    @getActionCompatFromAction(setName.Event.ON_STOP)
    fun onEnterBackground() {
        // Set variable to false if app enter background
        foregroundFlag = false
        cancelFlag = true

        val stateHolder = (HiddenClasses.load(16, 19, '\ua9ca') as Class<*>)
            .getField("asBinder").get(null)
        val isEnabled = try {
            (HiddenClasses.load(16, 19, '\ua9ca') as Class<*>)
                .getMethod("INotificationSideChannel").invoke(stateHolder) as Boolean
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // apply writes asynchronously and also commits anything still staged on the shared editor.
        if (isEnabled) {
            // Save last using time of app
            prefsEditor.putLong("APP_LAST_USED_INFO", appContext.networkTimeMillis()).apply()
        }

        osVersion.notify.clear()

        // The cancellation cause is attached so that cancelled children can see why they stopped.
        job.cancelChildren(CancellationException("App enters background"))

        // Any value of zero or below takes this branch, negatives included.
        if (appContext.counter <= 0) {
            prefsEditor.remove("VIDEO_PLAYED").apply()
            notifyFlag = false
        }
    }

    companion object {
        @JvmStatic
        var cancelFlag = true
            private set

        @JvmStatic
        var foregroundFlag = false
            private set

        /**
         * Unlike the other two flags, this one has a public setter; it is cleared in
         * onEnterBackground when the counter is at most zero, and by reset.
         */
        @JvmStatic
        var notifyFlag = false

        /** The app is not in the foreground (before its first start too). */
        @JvmStatic
        fun isInBackground(): Boolean = !foregroundFlag

        /**
         * Only foregroundFlag changes here, so cancelFlag can briefly disagree with it until the
         * next lifecycle callback.
         */
        @JvmStatic
        fun setAppInForeground(foreground: Boolean) {
            foregroundFlag = foreground
        }

        /** Back to the values of a process that has not come to the foreground yet (before a restart). */
        @JvmStatic
        fun reset() {
            // These values match the declared initial values.
            cancelFlag = true
            foregroundFlag = false
            notifyFlag = false
        }

        private val encodedNames = byteArrayOf()

        // Builds a name from the encoded table, one char per byte
        private fun decodeName(start: Byte, step: Byte, offset: Int): String {
            // Each output char is the previous value minus the next table byte minus 17; the first
            // char is 73 minus four times step, and the table read starts at index 4 minus twice
            // offset. For example, start 2 gives a 38-char result.
            val source = encodedNames
            var value = 73 - step * 4
            val length = start * 3 + 32
            var index = 4 - offset * 2
            val decoded = ByteArray(length)
            var count = 0
            decoded[count++] = value.toByte()
            if (count != length) {
                var delta = source[index].toInt()
                while (true) {
                    index++
                    value = value - delta - 17
                    decoded[count++] = value.toByte()
                    if (count == length) {
                        break
                    }
                    delta = source[index].toInt()
                }
            }
            // Masking with 0xFF maps a byte that wrapped negative to a char in the range 128 to
            // 255, instead of sign-extending it.
            return String(CharArray(length) { (decoded[it].toInt() and 0xFF).toChar() })
        }
    }
}
