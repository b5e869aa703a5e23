package sg.zentanix.activity

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.evernote.android.state.State
import com.evernote.android.state.StateSaver
import common.ActionDialog
import core.ActivityCanceller
import core.QrInitializationActivityBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sg.zentanix.sp.R
import sg.zentanix.viewModel.InitializationActivityViewModel

/**
 * The start through a QR code or link: the launcher's sibling. It runs the same start checks
 * (terms of use, app update and maintenance, notifications, stored user) through the launcher's
 * view model and answers each code with the QR start's own dialogs, then opens the dashboard's
 * graph, the app lock or the set-up as the launcher does.
 */
class QrInitializationActivity : QrInitializationActivityBase(), ActionDialog.OnActionListener {

    /** Kept across re-creation by its state saver. */
    @State
    var initVkeySdkCalled = 0

    @State
    var networkRetries = 0

    private val viewModel: InitializationActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StateSaver.restoreInstanceState(this, savedInstanceState)
        setContentView(R.layout.activity_initialization)
        viewModel.initEvents().observe(this, ActivityCanceller(this))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        StateSaver.saveInstanceState(this, outState)
    }

    /** The QR start runs the lock checks itself (codes 22 and 23). */
    override fun checkAppLock() {
    }

    /** Where the start dialogs are shown. */
    fun getFragmentHost(): FragmentManager = supportFragmentManager

    fun getDialogHost(): FragmentManager = supportFragmentManager

    fun dialogManager(): FragmentManager = supportFragmentManager

    override fun onAction(actionCode: Int, dialog: ActionDialog?, tag: String?): Boolean {
        if (tag == TOU_PRIVACY_DIALOG_FRAG_TAG) {
            when (actionCode) {
                1 -> openLink(getString(R.string.msg_link_privacy_policy))
                2 -> openLink(getString(R.string.msg_link_terms_of_use))
                // also reported when a rotation dismisses the dialog: no acceptance
                3 -> if (!isChangingConfigurations) {
                    sharedPreferences.edit().putBoolean("touAccept", true).apply()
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
                networkRetries++
                viewModel.proceedAfterTermsAccepted()
            }
            MAINTENANCE_SOON_DIALOG_FRAG_TAG -> viewModel.proceed()
            APP_NOT_IN_STORE_DIALOG_FRAG_TAG, NOT_COMPATIBLE_OS_FRAG_TAG -> viewModel.cancel()
            else -> return false
        }
        return true
    }

    private fun openLink(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)))
    }

    private fun openStore() {
        startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=$packageName")))
        finish()
    }

    /** Opens the settings where the user turns the app's notifications on. */
    @Suppress("UNCHECKED_CAST")
    override fun openNotificationSettings() {
        lifecycleScope.launch {
            val block = BuildIntentLambda(
                packageName, Manifest.permission.POST_NOTIFICATIONS, this@QrInitializationActivity, null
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
        const val MAINTENANCE_SOON_DIALOG_FRAG_TAG = "MAINTENANCE_SOON_DIALOG_FRAG_TAG"
        const val APP_NOT_IN_STORE_DIALOG_FRAG_TAG = "APP_NOT_IN_STORE_DIALOG_FRAG_TAG"
        const val NOT_COMPATIBLE_OS_FRAG_TAG = "NOT_COMPATIBLE_OS_FRAG_TAG"

        /** The view model that holds the maintenance notice the start was given. */
        @JvmStatic
        fun maintenanceState(activity: QrInitializationActivity): InitializationActivityViewModel = activity.viewModel

        /** Handles one code that the view model posts (see InitializationActivityViewModel). */
        @JvmStatic
        fun handleValue(activity: QrInitializationActivity, code: Int) {
            when (code) {
                // the terms of use are not accepted yet
                1 -> QrInitializationActivityTouPrivacyDialogLambda(activity).invoke()
                // not locked: the dashboard's graph (home for an enrolled user, the tutorial and
                // onboarding otherwise)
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
                53, 54 -> ShowQrUpdateDialog(activity).invoke()
                // the installed app is not the store's
                52 -> AppNotInStoreDialogAction(activity).invoke()
                // maintenance is coming
                56 -> MaintenanceSoonDialogAction(activity).invoke()
                // the Android version is no longer supported
                59 -> ShowNotCompatibleDialog(activity).invoke()
                // the update and maintenance check could not be made
                58, 60 -> NoConnectionDialogAction(activity).invoke()
            }
        }
    }
}
