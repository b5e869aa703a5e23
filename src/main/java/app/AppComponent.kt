package app

import android.content.SharedPreferences
import androidx.work.ListenableWorker
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import common.StorageModule
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import o.Initializer
import o.WorkerCreator
import sg.zentanix.BackForeGrdAppLifecycleObserver
import sg.zentanix.db.AuthPushNotificationDB

/**
 * The app-level dependency graph: one instance per process, made by [InjectedApplication]. Each
 * singleton is made on first use from the first commit's modules; [inject] fills the
 * application's injected fields.
 */
class AppComponent(private val app: NdiApplication) {

    val preferences: SharedPreferences by lazy { StorageModule.preferencesFor(app) }

    val editor: SharedPreferences.Editor by lazy { StorageModule.editorFor(preferences) }

    val authPushNotificationDb: AuthPushNotificationDB by lazy { StorageModule.pushNotificationDatabaseFor(app) }

    /**
     * Firebase's start-up provider initialises the default app before the application is made;
     * initializeApp returns that app, or makes it where no provider ran (the Robolectric host
     * installs none unless asked).
     */
    val crashReporter: FirebaseCrashlytics by lazy {
        FirebaseApp.initializeApp(app)
        FirebaseCrashlytics.getInstance()
    }

    /** DEXGUARD_DEBUGGABLE_STATE_SUBJECT */
    val debuggableState: MutableStateFlow<Boolean> by lazy { Initializer.debuggableStateSubject() }

    /** TOKEN_DELINK_SUBJECT */
    val tokenDelinkState: MutableStateFlow<Int> by lazy { Initializer.tokenDelinkSubject() }

    /** The creators of the workers that take dependencies, by worker class name. */
    private val workerCreators: Map<String, Provider<WorkerCreator<out ListenableWorker>>> = emptyMap()

    val workerFactory: InjectingWorkerFactory by lazy { InjectingWorkerFactory(workerCreators) }

    val lifecycleObserver: BackForeGrdAppLifecycleObserver by lazy {
        BackForeGrdAppLifecycleObserver(app, preferences, editor, tokenDelinkState)
    }

    fun inject(target: NdiApplication) {
        target.preferences = preferences
        target.lifecycleObserver = lifecycleObserver
        target.authDb = authPushNotificationDb
        target.proxy = workerFactory
        target.notifyBackend = crashReporter
        target.stateFlow = debuggableState
    }
}
