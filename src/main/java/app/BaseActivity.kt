package app

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.DialogFragment
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import common.ThemeProvider
import o.AppStore
import o.NotificationIntents
import java.io.IOException
import java.nio.channels.FileChannel
import java.security.MessageDigest
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import o.AnalyticsTracker
import sg.zentanix.model.MaintenanceAppUpdateSubject
import sg.zentanix.model.UpdateMaintenanceObject
import sg.zentanix.sp.R

abstract class BaseActivity : SecureActivity() {

    @Inject
    @field:Named("APP_UPDATE_NOTIFICATION_MAINTENANCE_SUBJECT")
    lateinit var subject: MutableStateFlow<MaintenanceAppUpdateSubject>

    @Inject
    @field:Named("TOKEN_DELINK_SUBJECT")
    lateinit var tokenDelinkState: MutableStateFlow<Int>

    @Volatile
    var mediaItem = false
    lateinit var updateMaintenance: UpdateMaintenanceObject

    @Inject
    @field:Named("AUTH_REQUEST_COUNT_SUBJECT")
    lateinit var authRequestCount: MutableStateFlow<Int>

    @Inject
    @field:Named("AUTH_DOWNLOAD_STATE_SUBJECT")
    lateinit var authDownloadState: MutableStateFlow<Int>

    var counter = 51

    // home: what the dashboards take from their base: the app's analytics tracker (injected), the
    // application, and the controller of the screen's navigation host once the screen attaches it.
    @Inject
    lateinit var analytics: AnalyticsTracker

    val app: NdiApplication get() = application as NdiApplication

    // hosts: what the lock and message screens take from their base: the app's store (the graph
    // sets it), their top bar, the end of the session and the notification settings.
    var appUpdateManager: AppStore? = null

    /** Makes [toolbar] the screen's action bar. */
    fun setUpToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
    }

    /** Shows [title] on the screen's top bar (through its action bar where the bar is one). */
    fun setToolbarTitle(toolbarLayout: LayoutAppBarBinding, title: CharSequence?) {
        val actionBar = supportActionBar
        if (actionBar != null) actionBar.title = title else ThemeProvider.setToolbarTitle(title, toolbarLayout.toolbar)
    }

    /** Ends the user's session: every screen of the app's task closes. */
    fun endSession() {
        ActivityCompat.finishAffinity(this)
    }

    /** Opens the settings where the user turns the app's notifications on. */
    open fun openNotificationSettings() {
        startActivity(NotificationIntents.createIntent(packageName, Manifest.permission.POST_NOTIFICATIONS, application))
    }

    private var navController: NavController? = null

    fun attachNavController(controller: NavController) {
        navController = controller
    }

    fun findNavController(): NavController? = navController

    protected open fun observeAuthRequests() {
        authDownloadState.onEach { onAuthDownloadStateChanged(it) }.catch { }
            .launchIn(activityScope())

        // A StateFlow hands its current value to each new collector, so this runs at once with the
        // current count and then on every change.
        authRequestCount.onEach { openPushAuthentication() }.launchIn(activityScope())
    }

    open fun openPushAuthentication() {
        // Only a positive count opens the push-authentication flow; zero or a negative count
        // leaves the screen as it is.
        if (authRequestCount.value > 0) {
            HostActivity.launch(
                this,
                R.navigation.push_authentication_navigation,
                -1,
                null,
                2130772010,
                android.R.anim.fade_out,
                android.R.anim.fade_in,
                2130772014
            )
        }
    }

    protected open fun checkAppLock() {
        // A missing key reads as 0, which falls through to observing auth requests. Set-up (-1)
        // and locked (1) navigate away instead.
        when (sharedPreferences.getInt("APP_LOCKED", 0)) {
            -1 -> navigateToSetup(ActivityOptionsCompat.makeCustomAnimation(this, 2130772012, android.R.anim.fade_out))

            1 -> navigateToLockScreen(ActivityOptionsCompat.makeCustomAnimation(this, 2130772012, android.R.anim.fade_out))

            else -> onBaseEvent()
        }
    }

    protected open fun observeTokenDelink() {
        tokenDelinkState.onEach { state ->
            when (state) {
                // states that need no action
                -11, -10, -2, -1, 1, 3 -> Unit
                2 -> resetApp(1, "826-T400")
                // The same reason can pair with different error codes, and -21 to -23 share reason
                // 5, so keep both values when editing.
                5 -> resetApp(3, "826-T100")
                -20 -> resetApp(4, "826-T100")
                -21 -> resetApp(5, "826-T400")
                -22 -> resetApp(5, "826-T401")
                -23 -> resetApp(5, "826-T402")
                // unknown states are ignored
                else -> Unit
            }
        }.catch { }.launchIn(activityScope())
    }

    fun resetApp(resetReason: Int, errorCode: String) {
        val intent = Intent(this, AppResetActivity::class.java)
        intent.putExtra("APP_RESET_REASON", resetReason)
        intent.putExtra("APP_RESET_ERROR_CODE", errorCode)
        // Clearing the task leaves the reset screen as the only activity, so Back cannot return to
        // this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val options = ActivityOptionsCompat.makeCustomAnimation(this, 2130772010, android.R.anim.fade_out)
        ActivityCompat.startActivity(this, intent, options.toBundle())
        finish()
    }

    public override fun onResume() {
        super.onResume()
        setupSecondaryFeature()
        setupPrimaryFeature()

        subject.onEach { }.catch { }.launchIn(activityScope())

        deviceSecurityState.onEach { }.catch { }.launchIn(activityScope())

        threatResultState.onEach { }.catch { }.launchIn(activityScope())
    }

    protected open fun onAuthDownloadStateChanged(state: Int) {
    }

    /** The token de-link watch on each resume; a screen started without it (HostActivity's flag 1) skips it. */
    protected open fun setupPrimaryFeature() {
        observeTokenDelink()
    }

    /**
     * The app lock's check on each resume, before the watch; a screen started without it
     * (HostActivity's flag 2, as the lock screen opens contact us and the deactivation) skips it.
     */
    protected open fun setupSecondaryFeature() {
        checkAppLock()
    }

    /**
     * The push-authentication watch of an unlocked app; the navigation host, which shows that flow
     * itself, overrides it with nothing (else each host it opens would open another).
     */
    protected open fun onBaseEvent() {
        observeAuthRequests()
    }

    /** A hook of the screens on this base; the base itself does nothing there. */
    protected open fun onBaseCallback() {
    }

    /** Closes the dialogs this screen shows: at once, or once the screen may change its fragments. */
    protected open fun dismissAll(immediate: Boolean) {
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is DialogFragment) {
                if (immediate) fragment.dismissNow() else fragment.dismissAllowingStateLoss()
            }
        }
    }

    public override fun attachBaseContext(context: Context) {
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

    public override fun onPause() {
        super.onPause()
    }

    /**
     * Hashes a window of the channel; size() reports the window length, not the file length.
     */
    class Default(private val state: FileChannel, private val start: Long, private val size: Long) : DigestSource {
        override fun size(): Long {
            return size
        }

        @Throws(IOException::class)
        override fun feedDigests(digests: Array<MessageDigest>, offset: Long, size: Int) {
            // The offset is relative to start: start=100, offset=20, size=8 maps bytes 100+20 to
            // 127.
            val state = this.state.map(FileChannel.MapMode.READ_ONLY, this.start + offset, size.toLong())
            state.load()
            for (digest in digests) {
                // update() consumes the buffer, so it is rewound so every digest hashes the whole
                // window.
                state.position(0)
                digest.update(state)
            }
        }
    }
}
