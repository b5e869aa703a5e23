package app

import android.content.Intent
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.lifecycleScope
import common.ActionDialog
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import sg.zentanix.model.ThreatResult

/**
 * The base of [BaseActivity]: the app's preferences (where the lock state is kept), the results of
 * the app's security checks, the screen's coroutine scope, the ways to the lock screen and to
 * the set-up that was left unfinished, and the answers to its dialogs' buttons. The lock screen
 * and the dashboard, themselves screens on this base, are opened by their manifest names.
 */
abstract class SecureActivity : AppCompatActivity(), ActionDialog.OnActionListener {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /** The debuggable-state check's result: true once the app is found debuggable. */
    @Inject
    @field:Named("DEXGUARD_DEBUGGABLE_STATE_SUBJECT")
    lateinit var deviceSecurityState: MutableStateFlow<Boolean>

    /** The threat check's latest result; null until a check has run. */
    @Inject
    lateinit var threatResultState: MutableStateFlow<ThreatResult?>

    private var resumedScope: CoroutineScope? = null

    /**
     * The scope of the screen's work while it is in front: the base starts its watches on each
     * resume, so the scope ends as the screen pauses (else each resume would add another watch).
     */
    fun activityScope(): CoroutineScope = resumedScope
        ?: CoroutineScope(lifecycleScope.coroutineContext + Job(lifecycleScope.coroutineContext[Job])).also { resumedScope = it }

    override fun onPause() {
        resumedScope?.cancel()
        resumedScope = null
        super.onPause()
    }

    /** The app is locked (APP_LOCKED 1): the lock screen takes the place of this screen. */
    fun navigateToLockScreen(options: ActivityOptionsCompat) {
        replaceWith(Intent().setClassName(this, "app.LockActivity"), options)
    }

    /**
     * The set-up is not finished (APP_LOCKED -1): the dashboard, whose graph starts at the
     * onboarding for a user not yet enrolled, takes the place of this screen.
     */
    fun navigateToSetup(options: ActivityOptionsCompat) {
        replaceWith(Intent().setClassName(this, "sg.zentanix.activity.DashBoardActivity"), options)
    }

    private fun replaceWith(intent: Intent, options: ActivityOptionsCompat) {
        ActivityCompat.startActivity(this, intent, options.toBundle())
        finish()
    }

    /**
     * The fragment shown in the screen's navigation host (or the screen's last visible fragment)
     * where it answers dialogs itself; null where none does.
     */
    fun fragmentReceiver(): ActionDialog.OnActionListener? {
        val host = supportFragmentManager.primaryNavigationFragment
            ?: supportFragmentManager.fragments.lastOrNull { it.isVisible && it !is ActionDialog }
        return (host?.childFragmentManager?.primaryNavigationFragment ?: host) as? ActionDialog.OnActionListener
    }

    /** A dialog's button that no screen handles is not handled here either. */
    override fun onAction(actionCode: Int, dialog: ActionDialog?, tag: String?): Boolean = false
}
