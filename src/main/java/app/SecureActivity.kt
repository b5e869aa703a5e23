package app

import android.content.Intent
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import sg.zentanix.activity.DashBoardActivity
import sg.zentanix.model.ThreatResult

/**
 * The base of [BaseActivity]: the app's preferences (where the lock state is kept), the results of
 * the app's security checks, the screen's coroutine scope, and the ways to the lock screen and to
 * the set-up that was left unfinished.
 */
abstract class SecureActivity : AppCompatActivity() {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /** The debuggable-state check's result: true once the app is found debuggable. */
    @Inject
    @field:Named("DEXGUARD_DEBUGGABLE_STATE_SUBJECT")
    lateinit var deviceSecurityState: MutableStateFlow<Boolean>

    /** The threat check's latest result; null until a check has run. */
    @Inject
    lateinit var threatResultState: MutableStateFlow<ThreatResult?>

    /** The scope of the screen's work: cancelled when the screen is destroyed. */
    fun activityScope(): CoroutineScope = lifecycleScope

    /** The app is locked (APP_LOCKED 1): the lock screen takes the place of this screen. */
    fun navigateToLockScreen(options: ActivityOptionsCompat) {
        replaceWith(Intent(this, LockActivity::class.java), options)
    }

    /**
     * The set-up is not finished (APP_LOCKED -1): the dashboard, whose graph starts at the
     * onboarding for a user not yet enrolled, takes the place of this screen.
     */
    fun navigateToSetup(options: ActivityOptionsCompat) {
        replaceWith(Intent(this, DashBoardActivity::class.java), options)
    }

    private fun replaceWith(intent: Intent, options: ActivityOptionsCompat) {
        ActivityCompat.startActivity(this, intent, options.toBundle())
        finish()
    }
}
