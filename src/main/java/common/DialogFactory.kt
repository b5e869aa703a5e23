package common

import sg.zentanix.model.NavComponentCustomDialogFragmentArguments

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import sg.zentanix.fragment.GenericDeviceStatusFragmentArgs
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.fragment.NavCompCustomDialogFragmentArgs
import sg.zentanix.model.DialogType
import sg.zentanix.sp.R

/**
 * The screens' navigation transitions, as NavOptions for NavController.navigate; the message dialog
 * that screens open through the navigation graph; and the ways a flow leaves its activity.
 */
object DialogFactory {

    /**
     * Opens the store page of the browser [packageName] through [appStore] (the no-browser screen's
     * offer), for a result when [forResult] is set; nothing without a store.
     */
    fun openBrowser(appStore: o.AppStore?, activity: Activity, forResult: Boolean, packageName: String) {
        appStore?.launchStore(activity, packageName, if (forResult) BROWSER_STORE_REQUEST_CODE else null)
    }

    private const val BROWSER_STORE_REQUEST_CODE = 8001

    /**
     * settings: opens the system's biometric enrolment (the security settings before Android 11),
     * where the user can add the fingerprint the app's biometric login needs.
     */
    fun openBiometricSettings(activity: Activity, analytics: o.AnalyticsTracker?) {
        val intent = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            Intent(android.provider.Settings.ACTION_BIOMETRIC_ENROLL)
        } else {
            Intent(android.provider.Settings.ACTION_SECURITY_SETTINGS)
        }
        analytics?.logEvent("misc", "event", "open_biometric_settings")
        activity.startActivity(intent)
    }

    /** The navigation component's default transitions: the new screen fades in, back slides the old one in from the left. */
    fun defaultNavOptions(): NavOptions =
        buildUpon(R.anim.enter_anim, R.anim.exit, R.anim.pop_enter_anim, R.anim.pop_exit_anim) {}

    /** The new screen slides in from the right and pushes the old one out to the left; back reverses it. */
    fun rightInLeftOutNavOptions(): NavOptions = buildUponRightInLeftOutNavOptions {}

    /** Screens cross-fade both ways. */
    fun fadeNavOptions(): NavOptions = buildUponFadeInFadeOutNavOptions {}

    /** home: the new screen slides in from the right and pushes the old one out; back reverses it. */
    fun slideNavOptions(): NavOptions = buildUponRightInLeftOutNavOptions {}

    /** home: a modal screen rises from the bottom over the faded old one. */
    fun modalNavOptions(): NavOptions = buildUponBottomInFadeOutNavOptions {}

    /** facial: a side step of a flow (the tutorial from the face scan): the new screen slides in from the right over the faded old one. */
    fun secondaryNavOptions(): NavOptions = buildUponRightInFadeOutNavOptions {}

    /** signing: back to the home tab, cross-fading, with the caller's own options (pop-ups) added. */
    fun homeNavOptions(block: NavOptionsBuilder.() -> Unit): NavOptions = buildUponFadeInFadeOutNavOptions(block)

    /** signing: the signing onboarding's welcome slides in from the right; back reverses it. */
    fun dsWelcomeNavOptions(block: NavOptionsBuilder.() -> Unit): NavOptions = buildUponRightInLeftOutNavOptions(block)

    /** signing: contact us opens as a side step: it slides in from the right over the faded screen. */
    fun contactUsNavOptions(block: NavOptionsBuilder.() -> Unit): NavOptions = buildUponRightInFadeOutNavOptions(block)

    /** facial: opens the app's page in the system settings, where the user can allow the camera. */
    fun gotoSystemCameraSettings(activity: Activity) {
        activity.startActivity(
            Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.fromParts("package", activity.packageName, null))
        )
    }

    /**
     * home: shows what waits for the user's next screen: the upcoming-maintenance notice that the
     * app holds and has not shown yet (then marked shown).
     */
    fun showPendingDialogs(activity: Activity, navController: NavController) {
        val application = activity.application as? app.NdiApplication ?: return
        val message = application.maintenanceInfo.first
        if (message.isNullOrBlank() || application.isMaintenanceShown) return
        showDialog(activity, navController, message = message)
        application.isMaintenanceShown = true
    }

    /** The new screen slides in from the right, the old one out to the left, then [block] adds the pop-up target and flags. */
    fun buildUponRightInLeftOutNavOptions(block: NavOptionsBuilder.() -> Unit): NavOptions =
        buildUpon(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right, block)

    /** The new screen slides in from the left (going back in a flow), then [block]. */
    fun buildUponLeftInRightOutNavOptions(block: NavOptionsBuilder.() -> Unit): NavOptions =
        buildUpon(R.anim.slide_in_left, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_left, block)

    /** Screens cross-fade both ways, then [block]. */
    fun buildUponFadeInFadeOutNavOptions(block: NavOptionsBuilder.() -> Unit): NavOptions =
        buildUpon(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out, block)

    /** The new screen slides in from the right while the old one fades, then [block]. */
    fun buildUponRightInFadeOutNavOptions(block: NavOptionsBuilder.() -> Unit): NavOptions =
        buildUpon(R.anim.slide_in_right, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_right, block)

    /** cdi: a switch to another corporate account's home: screens cross-fade, then [block] (its pop-up target). */
    fun uenSwitchNavOptions(block: NavOptionsBuilder.() -> Unit): NavOptions = buildUponFadeInFadeOutNavOptions(block)

    /** cdi: a switch back to the personal home: screens cross-fade, then [block] (its pop-up target). */
    fun singpassSwitchNavOptions(block: NavOptionsBuilder.() -> Unit): NavOptions = buildUponFadeInFadeOutNavOptions(block)

    /** The new screen rises from the bottom over the faded old one (a modal screen), then [block]. */
    fun buildUponBottomInFadeOutNavOptions(block: NavOptionsBuilder.() -> Unit): NavOptions =
        buildUpon(R.anim.modal_pop_in, R.anim.modal_pop_out, R.anim.fade_in, R.anim.slide_down, block)

    private fun buildUpon(enter: Int, exit: Int, popEnter: Int, popExit: Int, block: NavOptionsBuilder.() -> Unit): NavOptions =
        navOptions {
            anim {
                this.enter = enter
                this.exit = exit
                this.popEnter = popEnter
                this.popExit = popExit
            }
            block()
        }

    /**
     * Opens the graph's message dialog (NavCompCustomDialogFragment) over the current screen: [message]
     * under [title] (none when null) and an OK button that closes it. Nothing waits for its result.
     */
    fun showDialog(context: Context, navController: NavController, title: String? = null, message: String) {
        val args = NavCompCustomDialogFragmentArgs(
            dialogTitle = title,
            contentText = message,
            positiveText = context.getString(R.string.ok),
            cancelable = true,
            cancelableOnOutsideTouch = true,
            ownFragmentTag = MESSAGE_DIALOG_TAG,
            dialogType = DialogType.GENERIC.id
        )
        navController.navigate(R.id.navCompCustomDialogFragment, args.toBundle())
    }

    /**
     * The onboarding screens' expiry dialog: the onboarding session has run out and must start
     * again. Its tag, OB_EXPIRY_DIALOG, is what the screens' click handlers check to leave.
     */
    fun createDialogState(context: Context): DialogState = DialogState(
        dialogTitle = context.getString(R.string.expiryDialogTitle),
        contentText = context.getString(R.string.expiryDialogMessage),
        positiveText = context.getString(R.string.expiryDialogButton),
        negativeText = null,
        neutralText = null,
        dialogTag = "OB_EXPIRY_DIALOG"
    )

    /** The signing onboarding's expiry dialog: [createDialogState] naming when the session ran out. */
    fun getDsExpiryDialog(context: Context, displayDate: String): DialogState =
        createDialogState(context).copy(contentText = context.getString(R.string.dsExpiryDialogMessage, displayDate))

    /**
     * dsauth: the notice that the app is not set up on this device (a screen that needs a set-up app
     * shows it); [tag] tells the screen's click handler that it is this notice. Its showing is
     * logged.
     */
    fun buildDialog(context: Context, tag: String, analytics: o.AnalyticsTracker): DialogState {
        analytics.trackEvent("misc", "event", "android_not_setup")
        return DialogState(
            dialogTitle = context.getString(R.string.app_not_setup_title),
            contentText = context.getString(R.string.notSetupMessage),
            positiveText = context.getString(R.string.app_not_setup_continue),
            negativeText = context.getString(R.string.button_cancel),
            dialogTag = tag
        )
    }

    /**
     * The onboarding's expiry dialog as a navigation dialog's arguments (the web registration shows
     * it through NavCompCustomDialogFragment); its tag, OB_EXPIRY_DIALOG, is what the screen's
     * result listener checks to leave.
     */
    fun buildArguments(context: Context): NavComponentCustomDialogFragmentArguments.GenericDialog =
        NavComponentCustomDialogFragmentArguments.GenericDialog(
            dialogTitle = context.getString(R.string.expiryDialogTitle),
            contentText = context.getString(R.string.expiryDialogMessage),
            positiveText = context.getString(R.string.expiryDialogButton),
            ownFragmentTag = "OB_EXPIRY_DIALOG"
        )

    /**
     * onbfrag: an error dialog's arguments for the graph's dialog (NavCompCustomDialogFragment):
     * [message] under the error title, with an OK button that closes it.
     */
    fun errorDialogArgs(context: Context, message: String): NavComponentCustomDialogFragmentArguments.GenericDialog =
        NavComponentCustomDialogFragmentArguments.GenericDialog(
            dialogTitle = context.getString(R.string.error_title),
            contentText = message,
            positiveText = context.getString(R.string.ok),
        )

    /** Leaves the app: this activity and the ones below it in its task close. */
    fun closeApp(activity: Activity) = activity.finishAffinity()

    /** Closes this screen's activity; the one below it shows again. */
    fun closeActivity(activity: Activity) = activity.finish()

    /**
     * Ends a flow that another app started through an app link: the activity's task is removed,
     * so the user is back in the app that sent them.
     */
    fun closeAppLink(activity: Activity) = activity.finishAndRemoveTask()

    /** Closes the activity, as [closeAppLink] when the flow came from an app link. */
    fun finishActivity(activity: Activity, appLink: Boolean = false) =
        if (appLink) closeAppLink(activity) else closeActivity(activity)

    /**
     * Opens the dashboard over the activities above it in the task; with [finish] the calling
     * activity closes, so back does not return to it.
     */
    fun launchDashboard(activity: Activity, finish: Boolean) {
        val intent = Intent().setClassName(activity, "sg.zentanix.activity.DashBoardActivity")
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.startActivity(intent)
        if (finish) activity.finish()
    }

    /**
     * Leaves a status screen: through [back] when given, else the app starts again from its launcher
     * and its checks run anew.
     */
    fun showLeaveDialog(activity: Activity, back: ((Activity) -> Unit)? = null) {
        if (back != null) return back(activity)
        activity.packageManager.getLaunchIntentForPackage(activity.packageName)
            ?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            ?.let(activity::startActivity)
        activity.finishAffinity()
    }

    /** Closes the app from a status screen through [close]. */
    fun showCloseDialog(activity: Activity, close: (Activity) -> Unit) = close(activity)

    /** Back on a status screen that can't be passed: the app closes. */
    fun showBackDialog(activity: Activity) = closeApp(activity)

    /**
     * Opens the device status screen (the graphs' genericDeviceStatus) on [args] in
     * [activity]'s navigation host; with [closeCurrent] the screen that asked leaves the back
     * stack, so the status screen's back does not return to it.
     */
    fun showGenericDeviceStatus(activity: Activity, args: GenericDeviceStatusFragmentArgs, closeCurrent: Boolean) {
        val navController = navControllerOf(activity) ?: return
        val current = navController.currentDestination?.id
        val options = if (closeCurrent && current != null) navOptions { popUpTo(current) { inclusive = true } } else null
        navController.navigate(R.id.genericDeviceStatus, args.toBundle(), options)
    }

    /**
     * The PIN screens' error screen: the device status screen with the general error. A [flagged]
     * error (the entry was flagged as not made by the user) closes the app from there; any other
     * goes back to the screen that asked.
     */
    fun showErrorScreen(activity: Activity, flagged: Boolean) = showGenericDeviceStatus(
        activity,
        GenericDeviceStatusFragmentArgs(
            message = activity.getString(R.string.login_error_title),
            subMessage = activity.getString(if (flagged) R.string.login_error_flagged_message else R.string.login_error_message),
            buttonText = activity.getString(R.string.ok),
            buttonAction = if (flagged) "CLOSE_APP" else "GO_BACK",
        ),
        false,
    )

    /** The navigation host of [activity]: its primary navigation fragment, else its first host. */
    private fun navControllerOf(activity: Activity): NavController? {
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager ?: return null
        val host = fragments.primaryNavigationFragment as? NavHostFragment
            ?: fragments.fragments.firstOrNull { it is NavHostFragment } as? NavHostFragment
        return host?.navController
    }

    // qrscan: the QR scan screen's "app not set up" dialog and its answers, and its camera permission.

    /**
     * Asks the user of an app that has no account yet to set it up before scanning: the graph's
     * message dialog under [tag] (Set up: code 33; Cancel: 22), whose answer comes back to the
     * screen's "DIALOG_ACTION" result.
     */
    fun showAppNotSetup(navController: NavController, context: Context, tag: String, analytics: o.AnalyticsTracker?) {
        analytics?.logEvent("misc", "event", "android_not_setup")
        val args = NavCompCustomDialogFragmentArgs(
            dialogTitle = context.getString(R.string.qr_scan_app_not_setup_title),
            contentText = context.getString(R.string.qr_scan_app_not_setup_message),
            positiveText = context.getString(R.string.qr_scan_app_not_setup_continue),
            negativeText = context.getString(R.string.qr_scan_app_not_setup_cancel),
            cancelable = false,
            cancelableOnOutsideTouch = false,
            ownFragmentTag = tag,
            dialogType = DialogType.GENERIC.id
        )
        navController.navigate(R.id.navCompCustomDialogFragment, args.toBundle())
    }

    /** The user goes on to set the app up: it starts again from its launcher, which leads there. */
    fun showSetupDialog(activity: Activity) = showLeaveDialog(activity)

    /** The user gives up the scan: its activity closes. */
    fun showCancelDialog(activity: Activity) = closeActivity(activity)

    /** The camera permission can only be granted in the system settings now: they open on the app's page. */
    fun showGrantDialog(activity: Activity) = gotoSystemCameraSettings(activity)

    private const val MESSAGE_DIALOG_TAG = "MESSAGE_DIALOG_FRAG_TAG"
}
