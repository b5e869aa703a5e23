package sg.zentanix.activity

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import common.ActionDialog
import core.InitializationCallback
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import o.ActivityInitializer
import sg.zentanix.sp.R
import sg.zentanix.viewModel.InitializationActivityViewModel

/**
 * The launcher. Its view model runs the start checks (terms of use, notifications, app update and
 * maintenance, stored user) and posts one code per outcome; this activity shows the dialog or opens
 * the screen that each code asks for: the terms of use on a fresh install, then the dashboard's
 * graph (tutorial and onboarding for a new user, home for a registered one) or the app lock.
 */
class InitializationActivity : ActivityInitializer(), ActionDialog.OnActionListener {

    @Inject
    lateinit var preferences: SharedPreferences

    private val viewModel: InitializationActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_initialization)
        viewModel.initEvents().observe(this, InitializationCallback(this))
    }

    /** The launcher runs the lock checks itself (codes 22 and 23). */
    override fun checkAppLock() {
    }

    /** Where the start dialogs are shown. */
    fun read(): FragmentManager = supportFragmentManager

    override fun onAction(actionCode: Int, dialog: ActionDialog?, tag: String?): Boolean {
        if (tag == TOU_PRIVACY_DIALOG_FRAG_TAG) {
            when (actionCode) {
                // a link in the terms' message: the page opens over the dialog, which stays
                1 -> openLink(getString(R.string.msg_link_privacy_policy))
                2 -> openLink(getString(R.string.msg_link_terms_of_use))
                // accepted (the dialog closes itself); stored before the checks run, so the
                // terms are asked once. The dialog also reports 3 when a rotation dismisses it: no acceptance
                3 -> if (!isChangingConfigurations) {
                    preferences.edit().putBoolean("touAccept", true).apply()
                    viewModel.proceedAfterTermsAccepted()
                }
            }
            return true
        }
        dialog?.dismiss()
        when (tag) {
            APP_UPDATE_DIALOG_FRAG_TAG -> {
                if (actionCode == DialogInterface.BUTTON_POSITIVE) openStore() else viewModel.cancel()
            }
            NO_CONNECTION_DIALOG_FRAG_TAG -> {
                if (actionCode == DialogInterface.BUTTON_POSITIVE) viewModel.proceedAfterTermsAccepted() else finish()
            }
            APP_NOT_IN_STORE_DIALOG_FRAG_TAG, NOT_COMPATIBLE_OS_FRAG_TAG -> viewModel.cancel()
            else -> return false
        }
        return true
    }

    private fun openLink(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)))
    }

    private fun openStore() {
        val intent = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=$packageName"))
        startActivity(intent)
        finish()
    }

    /** Opens the settings where the user turns the app's notifications on. */
    @Suppress("UNCHECKED_CAST")
    override fun openNotificationSettings() {
        lifecycleScope.launch {
            val block = CancelNotificationCoroutine(
                packageName, Manifest.permission.POST_NOTIFICATIONS, this@InitializationActivity, null
            ) as suspend CoroutineScope.() -> Intent
            startActivity(withContext(Dispatchers.IO, block))
        }
    }

    private fun open(intent: Intent) {
        val options = ActivityOptionsCompat.makeCustomAnimation(this, android.R.anim.fade_in, android.R.anim.fade_out)
        ActivityCompat.startActivity(this, intent, options.toBundle())
        finish()
    }

    companion object {
        const val TOU_PRIVACY_DIALOG_FRAG_TAG = "TOU_PRIVACY_DIALOG_FRAG_TAG"
        const val APP_UPDATE_DIALOG_FRAG_TAG = "APP_UPDATE_DIALOG_FRAG_TAG"
        const val NO_CONNECTION_DIALOG_FRAG_TAG = "NO_CONNECTION_DIALOG_FRAG_TAG"
        const val APP_NOT_IN_STORE_DIALOG_FRAG_TAG = "APP_NOT_IN_STORE_DIALOG_FRAG_TAG"
        const val NOT_COMPATIBLE_OS_FRAG_TAG = "NOT_COMPATIBLE_OS_FRAG_TAG"

        /** Handles one code that the view model posts (see InitializationActivityViewModel). */
        @JvmStatic
        fun handleResult(activity: InitializationActivity, code: Int) {
            when (code) {
                // the terms of use are not accepted yet
                1 -> ShowTouDialog(activity).invoke()
                // not locked: a registered user (20), none stored yet (21) or one from an older
                // version (24). The dashboard's graph starts at home for an enrolled user and at
                // the tutorial and onboarding otherwise.
                20, 21, 24 -> activity.open(Intent().setClassName(activity, "sg.zentanix.activity.DashBoardActivity"))
                // locked (APP_LOCKED 1)
                22 -> activity.open(Intent().setClassName(activity, "app.LockActivity"))
                // set-up not finished (APP_LOCKED -1)
                23 -> activity.navigateToSetup(
                    ActivityOptionsCompat.makeCustomAnimation(activity, android.R.anim.fade_in, android.R.anim.fade_out)
                )
                // notifications are off
                41 -> activity.openNotificationSettings()
                // an update is offered
                53, 54 -> ShowUpdateDialog(activity).invoke()
                // the installed app is not the store's
                52 -> ShowAppNotInStoreDialog(activity).invoke()
                // the Android version is no longer supported
                59 -> ShowUnsupportedOsDialog(activity).invoke()
                // the update and maintenance check could not be made
                58, 60 -> ShowNoConnectionDialog(activity).invoke()
            }
        }
    }
}
