/*
 * Sets up the app's main process. Start-up runs only when the process name equals the package
 * name. It then sets up emoji fonts, state saving and crash logging, and builds an NTP clock that
 * syncs in the background, with a periodic sync job. It also launches background start-up
 * coroutines, rewrites one stored preference once, and registers lifecycle observers and a
 * Conscrypt security provider. The clock backs networkTimeMillis and now(), which fall back to
 * device time. Many public mutable fields hold cross-screen state on this single instance, and one
 * supervisor scope runs the background jobs so a failing job does not cancel the others.
 */
package app

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Build
import android.os.Handler
import android.os.Process
import android.util.Log
import android.widget.Toast
import androidx.core.provider.FontRequest
import androidx.emoji2.text.EmojiCompat as EmojiSupport
import androidx.emoji2.text.FontRequestEmojiCompatConfig as EmojiFontConfig
import androidx.hilt.work.HiltWorkerFactory as InjectingWorkerFactory
import androidx.lifecycle.ProcessLifecycleOwner as ProcessOwner
import androidx.work.Configuration as WorkConfiguration
import androidx.work.ExistingPeriodicWorkPolicy as PeriodicWorkPolicy
import androidx.work.WorkManager as WorkScheduler
import com.evernote.android.state.StateSaver
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import com.lyft.kronos.AndroidClockFactory as SyncedClockFactory
import com.lyft.kronos.KronosClock as NtpClock
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import o.Canceller
import o.IdManager
import org.conscrypt.Conscrypt
import sg.zentanix.BackForeGrdAppLifecycleObserver
import sg.zentanix.core.utility.AuthError
import sg.zentanix.core.utility.FeatureError
import sg.zentanix.core.utility.ObError
import sg.zentanix.db.AuthPushNotificationDB
import java.io.FileInputStream
import java.security.Security
import java.util.Arrays
import javax.inject.Inject as Injected
import timber.log.Timber as LogTrees

class NdiApplication : InjectedApplication(), WorkConfiguration.Provider, common.Clock {

    companion object {
        /**
         * Only touched inside the block posted to the main looper, so reads and writes happen on
         * one thread.
         */
        private var currentToast: Toast? = null

        fun showToast(
            message: String,
            application: Application,
            duration: Int = Toast.LENGTH_SHORT,
            cancelPrevious: Boolean = false,
            onShown: ((Toast) -> Unit)? = null
        ) {
            // Only the last toast shown through this helper can be cancelled. The cancel runs on
            // the main looper, just before the new toast is shown.
            val show: () -> Unit = {
                if (cancelPrevious) {
                    currentToast?.cancel()
                    currentToast = null
                }
                val toast = Toast.makeText(application, message, duration)
                currentToast = toast
                toast.show()
                onShown?.invoke(toast)
            }
            // Posting lets callers ask for a toast from any thread, but the toast shows later, so
            // onShown runs after showToast has already returned.
            Handler(application.mainLooper).post(show)
        }

        /**
         * Tries three sources in turn and returns null only when all of them fail.
         */
        private fun currentProcessName(): String? {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Application.getProcessName()
            }

            try {
                // Below API 28 it calls the static ActivityThread.currentProcessName through
                // reflection; any failure or a non-String result falls through silently.
                val activityThreadClass = Class.forName("android.app.ActivityThread")
                val methodNameGetter = activityThreadClass.getDeclaredMethod("currentProcessName")
                val name = methodNameGetter.invoke(null)
                if (name is String) return name
            } catch (e: Exception) {
            }

            // Fall back to the process command line, without its NUL padding
            return try {
                // cmdline holds the arguments separated by NUL bytes; because bytes are signed,
                // the filter keeps only values 1 to 127, so the name is read as ASCII.
                FileInputStream("/proc/${Process.myPid()}/cmdline")
                    .use { it.buffered().readBytes() }
                    .filter { it > 0 }
                    .toByteArray()
                    .inputStream()
                    .reader(Charsets.UTF_8)
                    // readText
                    .use { it.readText() }
            } catch (e: Throwable) {
                // A null name fails the package-name check in onCreate, so nothing is initialised.
                null
            }
        }

        /**
         * Timber tree that forwards warnings and more severe messages to the injected crash
         * reporter.
         */
        class CrashlyticsTree(private val app: NdiApplication) : LogTrees.Tree() {
            override fun log(
                priority: Int,
                tag: String?,
                message: String,
                t: Throwable?
            ) {
                // Verbose, debug and info messages are not reported
                if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) {
                    // Only WARN, ERROR and ASSERT get past this point.
                    return
                }

                if (t == null) {
                    // Without a throwable, the message is wrapped in a new Exception so it is
                    // still recorded as a non-fatal.
                    app.notifyBackend.recordException(Exception(message))
                    return
                }

                // The three type checks are independent, so a throwable matching several types
                // sends one event per match, and it is then always recorded once below.
                if (t is ObError) {
                    ErrorEvents.report(app.notifyBackend, "ob_error", "error", t.message)
                }
                if (t is AuthError) {
                    ErrorEvents.report(app.notifyBackend, "auth_error", "error", t.message)
                }
                if (t is FeatureError) {
                    ErrorEvents.report(app.notifyBackend, "feature_error", "error", t.message)
                }
                app.notifyBackend.recordException(t)
            }
        }
    }

    /**
     * Only prints uncaught failures from coroutines in scope; nothing is reported or rethrown.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }
    /**
     * The scope has no dispatcher of its own, so every launch below names Dispatchers.IO.
     */
    val scope = CoroutineScope(SupervisorJob() + exceptionHandler)

    @Injected
    lateinit var preferences: SharedPreferences
    /**
     * Null until onCreate builds the clock, and stays null in other processes, where
     * networkTimeMillis uses device time.
     */
    var ntpClock: NtpClock? = null

    var sessionTracker: SessionTracker? = null

    @Injected
    lateinit var lifecycleObserver: BackForeGrdAppLifecycleObserver

    @Injected
    lateinit var authDb: AuthPushNotificationDB

    @Injected
    lateinit var proxy: InjectingWorkerFactory

    var passStore: PassStore? = null

    var startupHook: StartupHook? = null

    var counter: Int = 0

    // home: the dashboard's state: false once Back leaves the app from its root screen; true while
    // the dashboard shows a root screen (home or the enrolment reminder).
    @Volatile
    var appActive = true

    @Volatile
    var atRootDestination = false

    @Injected
    lateinit var notifyBackend: CrashReporter

    @Injected
    lateinit var stateFlow: MutableStateFlow<Boolean>

    /**
     * Created on first use in onCreate. WorkManager reads workManagerConfiguration, whose getter
     * needs the injected proxy.
     */
    private val iconHolder: WorkScheduler by lazy { WorkScheduler.getInstance(this) }

    /**
     * Built lazily and registered once near the end of onCreate.
     */
    private val customActionReceiver: Application.ActivityLifecycleCallbacks by lazy {
        ActivityLifecycleTracker("ActivityLifecycle", this)
    }

    var accessGuard: AccessGuard? = null

    // The start-up notices the transparent dialog host shows once a process (web task): set when the
    // maintenance notice, the optional update or the side-load notice has been answered;
    // maintenanceInfo holds the notice's text and id.
    var isMaintenanceShown: Boolean = false
    var maintenanceInfo: Pair<String?, String?> = Pair(null, null)
    var isOptionalUpdateShown: Boolean = false
    var isAppAlreadySideLoaded: Boolean = false

    // hosts: the notice drawer's state: the message drawer's phase and the message it shows, and a
    // drawer that a step-up request superseded (an acknowledgement drawer kept with the screen it
    // was shown over, to show again).
    var messageDrawerState: Pair<sg.zentanix.model.MessageDrawerAppState, String?> =
        Pair(sg.zentanix.model.MessageDrawerAppState.NOT_STARTED, null)
    /**
     * The private setter means only savePendingDrawer changes it, and nothing in this class resets
     * it to null.
     */
    var pendingDrawer: Pair<sg.zentanix.core.model.NoticeBottomSheetDrawerObject, Int?>? = null
        private set
    var drawerSupersededByRequest: Boolean = false
        private set

    fun savePendingDrawer(drawer: Pair<sg.zentanix.core.model.NoticeBottomSheetDrawerObject, Int?>) {
        pendingDrawer = drawer
    }

    fun setDrawerSuperseded(superseded: Boolean) {
        drawerSupersededByRequest = superseded
    }

    /**
     * Builds a new configuration on every read, with the injected factory so workers get their
     * dependencies; reading it before injection throws because proxy is lateinit.
     */
    override val workManagerConfiguration: WorkConfiguration
        get() {
            val builder = WorkConfiguration.Builder()
            builder.setWorkerFactory(proxy)
            return builder.build()
        }

    /**
     * Falls back to device time in three cases: the clock is null, it returns no NTP time (for
     * example before a sync), or it throws.
     */
    fun networkTimeMillis(): Long {
        return try {
            ntpClock?.getCurrentNtpTimeMs() ?: System.currentTimeMillis()
        } catch (e: Exception) {
            System.currentTimeMillis()
        }
    }

    // hosts: the app's clock as the workers read it (the MyInfo worker casts its context to Clock)
    override fun now(): Long = networkTimeMillis()

    override fun onCreate() {
        // A secondary process such as "package:worker", or a null name, skips everything,
        // including super.onCreate.
        val s = currentProcessName()
        // Only the main process initialises the application
        if (packageName == s) {
            // Runs first because the lateinit injected fields are read later in this block.
            super.onCreate()
            // Does nothing when no hook was set before onCreate.
            startupHook?.onStart()

            // EarlyStartupWork runs on IO at the same time as the rest of onCreate, so it cannot
            // rely on anything set up below.
            scope.launch(Dispatchers.IO, block = EarlyStartupWork(this))

            // The provider's signing certificates are not in this tree: the empty list lets no
            // provider pass the check, so the emoji font is not fetched and EmojiCompat fails its
            // load (its callback, o.InitCallback, logs that).
            val coreFontsRequest = FontRequest(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                "Noto Color Emoji Compat",
                emptyList()
            )
            val coreFontsProvider = EmojiFontConfig(
                applicationContext,
                coreFontsRequest
            )
            // With replace-all on, EmojiCompat replaces every emoji it can render, not only those
            // the system font lacks.
            val config = coreFontsProvider.setReplaceAll(true)
            EmojiSupport.init(
                config.registerInitCallback(
                    o.InitCallback()
                )
            )

            StateSaver.setEnabledForAllActivitiesAndSupportFragments(
                this as Application,
                true
            )

            ApplicationInitializer.init(this)

            // Planted only after ApplicationInitializer.init, so Timber logs written before this
            // line do not reach the crash reporter through this tree.
            LogTrees.plant(Companion.CrashlyticsTree(this))

            // Hosts the Kronos clock queries when syncing.
            val q: List<String> = Arrays.asList(
                "0.sg.pool.ntp.org",
                "1.sg.pool.ntp.org",
                "2.sg.pool.ntp.org",
                "3.sg.pool.ntp.org",
                "time.google.com",
                "time.apple.com"
            )

            // Canceller is passed in the sync-listener position of the factory call.
            val clock = SyncedClockFactory.createKronosClock(
                this,
                Canceller(this),
                q
            )
            // Does not block; until the first sync succeeds, networkTimeMillis returns device
            // time.
            clock.syncInBackground()

            // Removes older ServerTimeWorker jobs. REPLACE then cancels any existing
            // KronosTimeSyncWorker and enqueues the new request on every start.
            iconHolder.cancelAllWorkByTag("ServerTimeWorker")
            iconHolder.enqueueUniquePeriodicWork(
                "KronosTimeSyncWorker",
                PeriodicWorkPolicy.REPLACE,
                IdManager.createTimeSyncWorkRequest()
            )
            // Assigned only after scheduling, so now() reads device time until this line runs.
            ntpClock = clock
            // Cancels the NDIReminderWorker unique job on every main-process start.
            iconHolder.cancelUniqueWork("NDIReminderWorker")

            scope.launch(exceptionHandler + Dispatchers.IO) {
                // The target class is resolved from an encoded name and called reflectively
                val target = (HiddenClasses.load(653, 27, 20558.toChar()) as Class<*>)
                    .getField("INotificationSideChannel")
                    .get(null)
                // Passed through reflection as a Function1, matching the parameter type in the
                // getMethod lookup.
                val callback: (Boolean) -> Unit = PushSetupCallback(this@NdiApplication)
                try {
                    (HiddenClasses.load(653, 27, 20558.toChar()) as Class<*>)
                        .getMethod("INotificationSideChannel\$Default", Function1::class.java)
                        .invoke(target, callback)
                } catch (t: Throwable) {
                    // Reflective invoke wraps the callee's exception in InvocationTargetException;
                    // rethrowing the cause makes exceptionHandler print the real error.
                    throw t.cause ?: t
                }
            }

            // passStore is only set from outside this class; when it is null, no purge is
            // launched.
            if (passStore != null) {
                scope.launch(exceptionHandler + Dispatchers.IO) {
                    val purged = passStore?.purgeExpired()
                    val purgeSummary = "Purged $purged SE passes"
                }
            }

            // One-time migration: a stored value containing "appId" has every occurrence replaced
            // by "venueId", so a value with "appId" twice gets "venueId" twice, and later starts
            // find no "appId" and skip the rewrite.
            val sharedPrefKeyValue = preferences.getString("RESOURCE_HUB_CARD", null)
            if (!sharedPrefKeyValue.isNullOrBlank() && sharedPrefKeyValue.contains("appId")) {
                // apply() writes to disk asynchronously, but the in-memory value changes at once
                // for the reads that follow.
                preferences.edit().putString(
                    "RESOURCE_HUB_CARD",
                    sharedPrefKeyValue.replace("appId", "venueId")
                ).apply()
            }

            // Runs after the migration, so it sees the rewritten RESOURCE_HUB_CARD value.
            AppSetup.applyPreferences(preferences)
            AppSetup.attachReporter(this, notifyBackend)

            // Gives the observer foreground and background events for the whole process rather
            // than for single activities.
            ProcessOwner.get().lifecycle.addObserver(lifecycleObserver)

            // LateStartupWork is launched only after preferences, the reporter and the lifecycle
            // observer are in place.
            scope.launch(Dispatchers.IO + exceptionHandler, block = LateStartupWork(this))

            registerActivityLifecycleCallbacks(customActionReceiver)

            // Must be first so it overrides the default providers.
            Security.insertProviderAt(
                Conscrypt.newProviderBuilder().setName("Conscrypt").build(),
                1
            )
            Security.getProviders().joinToString(separator = ",") { it.getName() }
        }
    }

    /**
     * This override and the three below only delegate to the superclass and change no behaviour.
     */
    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
    }

    override fun getApplicationContext(): Context {
        return super.getApplicationContext()
    }

    override fun getBaseContext(): Context {
        return super.getBaseContext()
    }

    override fun getResources(): Resources {
        return super.getResources()
    }
}
