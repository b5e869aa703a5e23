/*
 * Shows a full-screen Compose page for an app that has to be reset, and drives that reset through
 * ResetAppFragmentViewModel. On each composition it reads viewModel.resetState to choose a network
 * or general error dialog, a leave dialog, or a loading screen. Otherwise it builds an
 * illustration page whose image, texts and button label come from the appResetReason navigation
 * argument. The page's button runs onButtonClick, which either shows the leave dialog or calls
 * resetDevice; resetDevice logs the reason and then asks the view model to recover. The showDialog
 * and dialogState fields are filled during composition and then read by showCustomDialog, so no
 * dialog can appear before the first composition.
 */
package sg.zentanix.fragment

import androidx.activity.compose.BackHandler
import androidx.navigation.fragment.NavHostFragment
import sg.zentanix.sp.R
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.accompanist.themeadapter.material.createMdcTheme
import common.DialogFactory
import sg.zentanix.sp.R as CoreR
import common.ErrorReporter
import common.NavigationDispatcher
import common.NavigationEvent
import o.ReflectionCache
import common.ThemeProvider
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Method
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.core.ui.components.PrimaryButton
import sg.zentanix.core.ui.components.TextFromHtml
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState
import sg.zentanix.core.ui.components.screens.IllustrationPageScreen
import sg.zentanix.core.ui.components.screens.IndeterminateLoadingScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.viewModel.ResetAppFragmentViewModel

/**
 * Hilt's entry-point annotation, together with the Hilt_AppPermanentResetFragment superclass, lets
 * this fragment receive Hilt injection, including the view model obtained through viewModels
 * below.
 */
@AndroidEntryPoint
class AppPermanentResetFragment : Hilt_AppPermanentResetFragment() {
    /**
     * Scoped to this fragment. Its resetState is the integer read during composition to choose
     * between dialogs, loading and the reason page, and recoverFromError is called at the end of
     * every reset attempt.
     */
    private val viewModel: ResetAppFragmentViewModel by viewModels()
    /**
     * appResetReason is a string parsed into AppResetReason. appResetErrorCode is an optional code
     * that is formatted into messages and passed on to the contact screen.
     */
    private val args: AppPermanentResetFragmentArgs by navArgs()

    /**
     * Holds the remembered show flag once the content has composed. It is null before that, which
     * makes showCustomDialog do nothing until then.
     */
    private var showDialog: MutableState<Boolean>? = null
    /**
     * Content of the single shared dialog. showCustomDialog replaces it before raising showDialog,
     * and the button handler reads its dialogTag to decide what the positive button does.
     */
    private var dialogState: MutableState<DialogState>? = null

    /**
     * Overrides the base class's fragmentId with this screen's navigation destination id.
     */
    override val fragmentId: Int get() = R.id.appPermanentResetFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The whole UI is a single ComposeView rather than an inflated layout, so inflater and
        // container go unused.
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed. This
            // ties the composition to the fragment's view rather than to the fragment instance.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                val context = LocalContext.current
                val direction = LocalLayoutDirection.current
                // Converts the context's Material Components theme attributes into Compose colors,
                // typography and shapes, so the page matches the View-based theme. Dark mode is
                // decided separately by ThemeProvider.
                val (colors, type, shapes) = createMdcTheme(context, direction)
                SpmCdiThemeFromMdcAdapter(
                    colors = colors,
                    darkTheme = ThemeProvider.isDarkTheme(context),
                    typography = type,
                    shapes = shapes
                ) {
                    // State for showing/hiding the dialog
                    showDialog = rememberSaveable {
                        mutableStateOf(false)
                    }
                    showDialog?.run {
                        // Create DialogState
                        dialogState = rememberDialogState(show = this)
                        // Render the dialog
                        dialogState?.let {
                            // Composed on every pass and handed the same show state that
                            // showCustomDialog sets to true. Its texts are read from dialogState
                            // each time it recomposes.
                            TitleTextPopUpDialog(
                                title = it.value.dialogTitle,
                                bodyText = it.value.contentText,
                                positiveButton = it.value.positiveText,
                                negativeButton = it.value.negativeText,
                                dismissOnClickOutside = it.value.dismissOnClickOutside,
                                show = this,
                                onButtonClick = { clickType ->
                                    when (clickType) {
                                        is PopUpClickType.POSITIVE -> {
                                            // What the positive button does depends on which
                                            // dialog is open. For the network dialog it retries
                                            // the reset through resetDevice, and for the general
                                            // error dialog it goes to the dashboard. Any other tag
                                            // does nothing.
                                            when (it.value.dialogTag) {
                                                "NETWORK_CONNECTION_DIALOG_FRAG_TAG" -> resetDevice()
                                                "GENERAL_ERROR_DIALOG_FRAG_TAG" -> {
                                                    DialogFactory.launchDashboard(requireActivity(), true)
                                                }
                                            }
                                        }

                                        is PopUpClickType.NEGATIVE -> {
                                            // Only the network dialog is given a negative text.
                                            // Cancelling it leaves for the dashboard, just as
                                            // Close does on the general error dialog.
                                            DialogFactory.launchDashboard(requireActivity(), true)
                                        }

                                        else -> {}
                                    }

                                },
                                debouncer = debouncer,
                            )
                        }
                    }
                    // An enabled BackHandler with an empty body consumes system back presses, so
                    // back does nothing while this page is composed.
                    BackHandler(true) {
                    }
                    LargeScreenSupport {
                        // State codes as read here: 1000 or more is a network error, any negative
                        // value a general error, 30 a reset in progress, and 31 or 32 deactivated.
                        // For example, 1004 shows the retry dialog over the reason page, 31 shows
                        // the loading screen plus the leave dialog, and 0 shows only the reason
                        // page.
                        val resetState = viewModel.resetState
                        val networkError = resetState >= 1000
                        val resetInProgress = resetState == 30
                        val genericError = resetState < 0
                        val isDeactivated = resetState == 31 || resetState == 32
                        if (isDeactivated) {
                            // Clears the APP_LOCKED entry once deactivation is reported. This runs
                            // again on every recomposition while the state stays at 31 or 32.
                            editor.remove("APP_LOCKED").apply()
                        }
                        when {
                            // The three ranges do not overlap, so at most one branch runs.
                            // showCustomDialog ignores a request while a dialog is already
                            // visible, so recomposing with the error still set leaves the open
                            // dialog untouched.
                            networkError -> {
                                showCustomDialog(
                                    dialogTitle = getString(R.string.r067),
                                    contentText = getString(R.string.connection_error_msg_508),
                                    positiveText = getString(R.string.btn_retry),
                                    negativeText = getString(R.string.btn_cancel_v2),
                                    dismissOnClickOutside = false,
                                    dialogTag = "NETWORK_CONNECTION_DIALOG_FRAG_TAG"
                                )
                            }

                            // Gets only a Close button because negativeText is null, and that
                            // button's positive action goes to the dashboard.
                            genericError -> {
                                showCustomDialog(
                                    dialogTitle = getString(R.string.r052),
                                    contentText = getString(R.string.r002),
                                    positiveText = getString(R.string.btn_close),
                                    negativeText = null,
                                    dismissOnClickOutside = false,
                                    dialogTag = "GENERAL_ERROR_DIALOG_FRAG_TAG"
                                )
                            }

                            isDeactivated -> {
                                // Called from composition, so it is invoked again on each
                                // recomposition while the state stays at 31 or 32.
                                DialogFactory.showLeaveDialog(requireActivity())
                            }
                        }
                        // Switches with animation between two children keyed by this Boolean. True
                        // shows the loading screen for a reset in progress or a deactivated app;
                        // false shows the reason page.
                        AnimatedContent(
                            isDeactivated || resetInProgress
                        ) { isLoading ->
                            if (isLoading) {
                                IndeterminateLoadingScreen(
                                    modifier = Modifier.fillMaxSize(),
                                    loadingText = stringResource(R.string.vg02),
                                    drawableResId = R.drawable.ic_loading,
                                    drawableSize = dimensionResource(CoreR.dimen.loading_icon_size)
                                )
                            } else {
                                val loadingState = remember { mutableStateOf(false) }
                                BasicScreenScaffold(
                                    debouncer = debouncer,
                                    topAppBarTitleNeeded = false,
                                    showTopAppBarBackIcon = remember { mutableStateOf(false) }
                                ) { contentPadding ->

                                    val appResetReason =
                                        args.appResetReason.takeIf { it.isNotBlank() }?.let {
                                            // A blank argument skips parsing, and an unknown name
                                            // throws IllegalArgumentException; both give null. For
                                            // example, "REASON_DELINKED" parses, while "" or
                                            // "reason_delinked" (different case) fall to the
                                            // default page.
                                            try {
                                                AppResetReason.valueOf(it)
                                            } catch (e: IllegalArgumentException) {
                                                null
                                            }
                                        }

                                    // REASON_WRONG_PASSCODE has no branch here, so it shares the
                                    // default lock page with null: ic_lock_screen, the vd13 title,
                                    // the vd15 message and the r003 button.
                                    val content = when (appResetReason) {
                                        AppResetReason.REASON_DELINKED -> {
                                            setupViewsForAppDelink()
                                        }

                                        // Both expiry reasons share one page, whose button label
                                        // is r027.
                                        AppResetReason.REASON_TOKEN_EXPIRED, AppResetReason.REASON_AUTH_CERT_EXPIRED -> {
                                            setupViewsForTokenExpired()
                                        }

                                        AppResetReason.REASON_AUTH_CERT_REVOKED -> {
                                            setupViewsForAuthCertRevoked()
                                        }

                                        AppResetReason.REASON_KEY_VALIDITY_SET -> {
                                            setupViewsForKeyValiditySet()
                                        }

                                        else -> {
                                            IllustrationPageContent(
                                                imgRes = CoreR.drawable.ic_lock_screen,
                                                title = stringResource(R.string.vd13),
                                                message = stringResource(R.string.vd15),
                                                primaryButtonText = R.string.r003
                                            )
                                        }
                                    }
                                    // Destructuring follows the data class's constructor order.
                                    // Reordering IllustrationPageContent's properties would swap
                                    // these values, and the two Int fields could swap without any
                                    // type error.
                                    val (imgRes, title, message, messageAction, primaryButtonText) = content
                                    // Top padding comes from the scaffold's content padding. A
                                    // hyperlink click in the message runs messageAction, which
                                    // only the delink page sets, so links on the other pages do
                                    // nothing.
                                    IllustrationPageScreen(
                                        modifier = Modifier.padding(top = contentPadding.calculateTopPadding()),
                                        imageAsset = imgRes,
                                        contentDescription = "",
                                        textContent = {
                                            Text(
                                                text = title,
                                                color = MaterialTheme.colors.onSurface,
                                                style = MaterialTheme.typography.h2
                                            )
                                            Spacer(
                                                Modifier.height(
                                                    dimensionResource(CoreR.dimen.title_message_spacing)
                                                )
                                            )
                                            TextFromHtml(
                                                textColor = MaterialTheme.extraColors.secondaryOnSurface,
                                                text = message,
                                                style = MaterialTheme.typography.body1,
                                                debouncer = debouncer,
                                                hyperlinkClick = { messageAction?.invoke() }
                                            )
                                        },
                                        buttonContent = {
                                            PrimaryButton(
                                                modifier = Modifier
                                                    .padding(
                                                        horizontal = dimensionResource(
                                                            CoreR.dimen.button_horizontal_padding
                                                        )
                                                    )
                                                    .fillMaxWidth(),
                                                buttonText = stringResource(primaryButtonText),
                                                debouncer = debouncer,
                                                onClick = {
                                                    onButtonClick()
                                                }
                                            )
                                        }
                                    )

                                }
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Decides what the page's primary button does. It first reads a Boolean from a singleton taken
     * from the INSTANCE field of a class loaded through ReflectionCache. When that is false, the
     * stored user_id decides between leaving and resetting.
     */
    private fun onButtonClick() {
        // The object and the methods below are resolved reflectively
        val manager = (ReflectionCache.loadClass(
            ExpandableListView.getPackedPositionGroup(0L).toChar(),
            6 - SystemClock.elapsedRealtime().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 },
            530 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        ) as Class<*>).getField("INSTANCE").get(null)
        // Resolved Method objects are cached in ReflectionCache.methodCache under a fixed integer
        // key, so the class lookup runs only on the first click. The result is then read by
        // invoking the cached method on manager.
        val hasActiveClients = try {
            var method = ReflectionCache.methodCache[-291928669]
            if (method == null) {
                val uptimeMillis = SystemClock.uptimeMillis()
                method = (ReflectionCache.loadClass(
                    ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar(),
                    4 - ExpandableListView.getPackedPositionChild(0L),
                    Process.getGidForName("") + 531
                ) as Class<*>).getMethod("beG")
                ReflectionCache.methodCache[-291928669] = method
            }
            (method as Method).invoke(manager) as Boolean
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the called method in
            // InvocationTargetException, so rethrowing the cause surfaces the underlying
            // exception. An exception with no cause is rethrown as is.
            throw e.cause ?: e
        }
        if (!hasActiveClients) {
            val securePreferences = securePref
            // Same cache-then-invoke pattern under a different key, here invoked on securePref to
            // obtain the SharedPreferences that hold user_id.
            val preferences = try {
                var method = ReflectionCache.methodCache[791017621]
                if (method == null) {
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    method = (ReflectionCache.loadClass(
                        ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 1).toChar(),
                        5 - KeyEvent.keyCodeFromString(""),
                        ViewConfiguration.getScrollFriction()
                            .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 534
                    ) as Class<*>).getMethod("aBc_")
                    ReflectionCache.methodCache[791017621] = method
                }
                (method as Method).invoke(securePreferences) as SharedPreferences
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // titleCache holds the stored user_id; null or blank means no user is recorded.
            val titleCache = preferences.getString("user_id", null)
            // With no user_id, the lock flag is cleared and the leave dialog is shown instead of a
            // reset. A stored id goes to resetDevice, as does a true result from the first
            // reflective call.
            if (titleCache.isNullOrBlank()) {
                editor.remove("APP_LOCKED").apply()
                DialogFactory.showLeaveDialog(requireActivity())
            } else {
                resetDevice()
            }
        } else {
            resetDevice()
        }
    }

    /**
     * Data for one reason page: an image, two texts, an optional action for links in the message,
     * and a button label resource that defaults to r003. Its property order matters for the
     * destructuring in onCreateView.
     */
    private data class IllustrationPageContent(
        val imgRes: Int,
        val title: String,
        val message: String,
        val messageAction: (() -> Unit)? = null,
        val primaryButtonText: Int = R.string.r003
    )

    /**
     * Builds the delink page. Its messageAction navigates, through this fragment's nav controller,
     * to the contact screen carrying appResetErrorCode, and the button keeps the default label.
     */
    private fun setupViewsForAppDelink(): IllustrationPageContent {
        val imgRes = CoreR.drawable.ic_app_delinked
        val title = getString(R.string.vw01)
        val description = getString(R.string.user_action_required)
        val openRegistrationFragment: () -> Unit = {
            NavigationDispatcher.dispatch(
                NavHostFragment.findNavController(this),
                NavigationEvent.NavigateTo(
                    args = ContactUsFragmentArgs(
                        errorCode = args.appResetErrorCode
                    )
                )
            )
        }
        return IllustrationPageContent(
            imgRes = imgRes,
            title = title,
            message = description,
            messageAction = openRegistrationFragment
        )
    }

    /**
     * When no error code arrives, "826-T100" is formatted into vd05 instead, and the button uses
     * r027.
     */
    private fun setupViewsForTokenExpired(): IllustrationPageContent {
        val errorCode = args.appResetErrorCode ?: "826-T100"
        val imgRes = CoreR.drawable.ic_lock_screen
        val title = getString(R.string.vd14)
        val description = getString(R.string.vd05, errorCode)
        return IllustrationPageContent(
            imgRes = imgRes,
            title = title,
            message = description,
            primaryButtonText = R.string.r027
        )
    }

    /**
     * Shares the lock image, the vw10 title and the "826-T400" fallback with
     * setupViewsForKeyValiditySet, but uses the vw09 message and the default button label.
     */
    private fun setupViewsForAuthCertRevoked(): IllustrationPageContent {
        val errorCode = args.appResetErrorCode ?: "826-T400"
        val imgRes = CoreR.drawable.ic_lock_screen
        val title = getString(R.string.vw10)
        val description = getString(R.string.vw09, errorCode)
        return IllustrationPageContent(
            imgRes = imgRes,
            title = title,
            message = description
        )
    }

    /**
     * Differs from the revoked page only in the vw08 message and the rTD5 button label.
     */
    private fun setupViewsForKeyValiditySet(): IllustrationPageContent {
        val errorCode = args.appResetErrorCode ?: "826-T400"
        val imgRes = CoreR.drawable.ic_lock_screen
        val title = getString(R.string.vw10)
        val description = getString(R.string.vw08, errorCode)
        return IllustrationPageContent(
            imgRes = imgRes,
            title = title,
            message = description,
            primaryButtonText = R.string.rTD5
        )
    }

    /**
     * Runs one reset attempt: it reports the deactivation to ErrorReporter, logs an analytics
     * event chosen by reason, then calls viewModel.recoverFromError. It is reached from the
     * primary button and from the network Retry, so each retry reports and logs again.
     */
    private fun resetDevice() {
        ErrorReporter.errorAppDeactivate("APP_PERM_LOCKED")
        // As in `onCreateView`, a blank or unknown reason parses to null and logs no analytics
        // event.
        val resetReason = try {
            AppResetReason.valueOf(args.appResetReason)
        } catch (e: IllegalArgumentException) {
            null
        }
        // Unlike the page selection, REASON_WRONG_PASSCODE has its own event here, and each expiry
        // reason logs separately even though they share a page. Null logs nothing.
        when (resetReason) {
            AppResetReason.REASON_DELINKED -> analytics.logEvent("token_delink_reset")
            AppResetReason.REASON_WRONG_PASSCODE -> analytics.logEvent("locked_app_reset")

            AppResetReason.REASON_TOKEN_EXPIRED -> analytics.logEvent("token_expired_reset")

            AppResetReason.REASON_AUTH_CERT_EXPIRED -> analytics.logEvent(
                "auth_cert_expired_reset"
            )

            AppResetReason.REASON_AUTH_CERT_REVOKED -> analytics.logEvent(
                "auth_cert_revoked_reset"
            )

            AppResetReason.REASON_KEY_VALIDITY_SET -> analytics.logEvent(
                "auth_key_validity_set_reset"
            )

            null -> {}
        }
        // Runs for every reason, including null.
        viewModel.recoverFromError()
    }

    /**
     * Function to open a custom dialog
     */
    private fun showCustomDialog(
        dialogTitle: String, contentText: String,
        positiveText: String, negativeText: String? = null,
        dismissOnClickOutside: Boolean = true,
        dialogTag: String
    ) {
        // Before the first composition showDialog is null and nothing happens. While a dialog is
        // showing, a new request is dropped, so a second error cannot replace the visible dialog's
        // texts.
        showDialog?.run {
            if (!this.value) {
                // Update the state to show the dialog
                dialogState?.value = DialogState(
                    dialogTitle = dialogTitle,
                    contentText = contentText,
                    positiveText = positiveText,
                    negativeText = negativeText,
                    dismissOnClickOutside = dismissOnClickOutside,
                    dialogTag = dialogTag,
                )
                // Raised only after the content is replaced, so the dialog never opens with the
                // previous dialog's texts.
                this.value = true
            }
        }
    }

    /**
     * Constant names must match the appResetReason argument strings exactly, because both parsing
     * sites use valueOf. Renaming a constant sends that reason to the default page and logs no
     * event for it.
     */
    enum class AppResetReason {
        REASON_WRONG_PASSCODE,
        REASON_DELINKED,
        REASON_TOKEN_EXPIRED,
        REASON_AUTH_CERT_EXPIRED,
        REASON_AUTH_CERT_REVOKED,
        REASON_KEY_VALIDITY_SET,
    }

    companion object
}
