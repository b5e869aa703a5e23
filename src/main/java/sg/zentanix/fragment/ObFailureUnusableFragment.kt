/*
 * Shows a failure screen for an error and sends the user on from it. onCreateView picks the
 * header, description and button texts from the navigation arguments failureType and errorCode. It
 * then hosts a Compose NotificationDrawerScreen whose showing and hiding is driven by one
 * MutableTransitionState. Back press and the button only record a close reason in closeFragment
 * and start the hide animation; the navigation itself runs later in the ComposableStateCallback,
 * which branches on that reason. The button action then branches again on failureType: pop the
 * back stack, close the activity, open the contact-us or explainer screen, or compose a helpdesk
 * email.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.fragment.NavHostFragment
import timber.log.Timber
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.evernote.android.state.State
import com.google.accompanist.themeadapter.material.createMdcTheme
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import o.AppStore
import common.DialogFactory
import o.EmailTemplates
import common.ErrorReporter
import o.NameSanitizer
import common.NavigationDispatcher
import common.NavigationEvent
import common.findNavControllerOrNull
import common.aBc_
import common.ThemeProvider
import o.TokenDelink
import sg.zentanix.core.ui.components.ComposableStateCallback
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.screens.NotificationDrawerScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.viewModel.ContactUsFragmentViewModel
import o.AppResources

class ObFailureUnusableFragment : Hilt_ObFailureUnusableFragment() {

    /**
     * Used only in sendEmailToHelpdesk, to build the email intent.
     */
    private val viewModel: ContactUsFragmentViewModel by viewModels()
    /**
     * Supplies failureType, which selects the texts and the button action, and errorCode. The code
     * goes into the description, the compatibility report tag, the email and the contact-us
     * arguments.
     */
    val args: ObFailureUnusableFragmentArgs by navArgs()
    @State
    var closeFragment: Int = -1

    /**
     * Injected through its setter. While it is null, the canCheckIntegrity checks fail, so no
     * compatibility report is sent and T991/T992 codes get the generic texts.
     */
    @set:Inject
    var appStore: AppStore? = null

    @Inject lateinit var tokenDelinkStateFlow: StateFlow<TokenDelink.State>

    /**
     * Reports this screen's navigation destination id.
     */
    override val fragmentId: Int get() = AppResources.NavIds.obFailureUnusableFragment

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val errorCode = args.errorCode
        // Runs on every view creation, before the texts are chosen, and applies to any error code.
        // For errorCode "T991" the tag is "dev_comp_ob_fail_T991".
        if (appStore?.canCheckIntegrity() == true) {
            ErrorReporter.errorDeviceCompatibility(String.format("dev_comp_ob_fail_%s", args.errorCode), true)
        }

        // Declared without values. Every when branch assigns all three, which lets the compiler
        // accept them as vals.
        val headerText: String
        val descText: String
        val buttonText: String
        // Types 1 to 3 differ only in their description. Types 4, 5 and 6 get button labels that
        // match their own actions in handleButtonClick. Types 7 and 8 and unknown types use the
        // close label.
        when (args.failureType) {
            1 -> {
                headerText = getString(AppResources.StringIds.failureHeader)
                descText = getString(AppResources.StringIds.failureType1Description, errorCode)
                buttonText = getString(AppResources.StringIds.dismissButton)
            }

            2 -> {
                headerText = getString(AppResources.StringIds.failureHeader)
                descText = getString(AppResources.StringIds.failureType2Description, errorCode)
                buttonText = getString(AppResources.StringIds.dismissButton)
            }

            3 -> {
                headerText = getString(AppResources.StringIds.failureHeader)
                descText = getString(AppResources.StringIds.failureType3Description, errorCode)
                buttonText = getString(AppResources.StringIds.dismissButton)
            }

            4 -> {
                headerText = getString(AppResources.StringIds.failureHeader)
                descText = getString(AppResources.StringIds.failureType4Description, errorCode)
                buttonText = getString(AppResources.StringIds.emailHelpdeskButton)
            }

            5 -> {
                headerText = getString(AppResources.StringIds.failureHeader)
                descText = getString(AppResources.StringIds.failureType5Description, errorCode)
                buttonText = getString(AppResources.StringIds.contactUsButton)
            }

            // The type 6 description takes two format arguments: a separate string resource first,
            // then the error code.
            6 -> {
                headerText = getString(AppResources.StringIds.failureType6Header)
                descText = getString(
                    AppResources.StringIds.failureType6Description,
                    getString(AppResources.StringIds.failureType6DescriptionArgument),
                    errorCode
                )
                buttonText = getString(AppResources.StringIds.firebaseErrorExplainerButton)
            }

            7 -> {
                headerText = getString(AppResources.StringIds.genericFailureHeader)
                descText = getString(AppResources.StringIds.failureType7Description, errorCode)
                buttonText = getString(AppResources.StringIds.closeButton)
            }

            8 -> {
                headerText = getString(AppResources.StringIds.failureType8Header)
                descText = getString(AppResources.StringIds.failureType8Description, errorCode)
                buttonText = getString(AppResources.StringIds.closeButton)
            }

            else -> {
                // For unknown types, codes containing T991 or T992 show the device-compatibility
                // texts only when appStore allows integrity checks; every other case uses the
                // generic texts. For example, type 0 with "X-T992" and a null appStore gives the
                // generic header.
                if (!errorCode.contains("T991") && !errorCode.contains("T992")) {
                    headerText = getString(AppResources.StringIds.genericFailureHeader)
                    descText = getString(AppResources.StringIds.genericFailureDescription, errorCode)
                } else if (appStore?.canCheckIntegrity() == true) {
                    headerText = getString(AppResources.StringIds.deviceCompatibilityFailureHeader)
                    descText = getString(AppResources.StringIds.deviceCompatibilityFailureDescription, errorCode)
                } else {
                    headerText = getString(AppResources.StringIds.genericFailureHeader)
                    descText = getString(AppResources.StringIds.genericFailureDescription, errorCode)
                }
                buttonText = getString(AppResources.StringIds.closeButton)
            }
        }

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not the
            // fragment's own, so a recreated view gets a fresh composition.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                val context = LocalContext.current
                // Converts the context's View-based MDC theme into Compose colors, typography and
                // shapes, then applies them together with a dark-theme flag.
                val (colors, typography, shapes) = createMdcTheme(
                    context = context,
                    layoutDirection = LocalLayoutDirection.current
                )
                SpmCdiThemeFromMdcAdapter(
                    ThemeProvider.isDarkTheme(context),
                    colors = colors,
                    typography = typography,
                    shapes = shapes
                ) {
                    // Starts hidden (false) and is remembered across recompositions. The
                    // DisposableEffect below flips it to shown so the screen animates in.
                    val notificationDrawerScreenAnimationState = remember {
                        MutableTransitionState(initialState = false)
                    }
                    // closeFragment: 0 = closed by back press, 1 = closed by the button
                    ComposableStateCallback(
                        notificationDrawerScreenAnimationState.currentState,
                        false
                    ) {
                        // Branches on the recorded reason. With -1, as before any input, neither
                        // branch runs.
                        when (closeFragment) {
                            0 -> {
                                // Cleared before acting so the same request cannot run twice if
                                // the callback fires again.
                                closeFragment = -1
                                Timber.d(
                                    "Debug -- %s (info) -- %s",
                                    "NotificationDrawerScreenAnimationListener",
                                    "expected state happened and handled"
                                )
                                // For type 7, back press matches the button by closing the whole
                                // activity. Other types pop this destination, and nothing happens
                                // if no NavController is found.
                                if (args.failureType == 7) {
                                    DialogFactory.closeActivity(requireActivity())
                                } else {
                                    findNavControllerOrNull(this@ObFailureUnusableFragment)
                                        ?.popBackStack()
                                }
                            }

                            1 -> {
                                closeFragment = -1
                                Timber.d(
                                    "Debug -- %s (info) -- %s",
                                    "NotificationDrawerScreenAnimationListener",
                                    "expected state happened and handled"
                                )
                                // The button action runs here, after the hide animation, not in
                                // the click handler.
                                handleButtonClick()
                            }
                        }
                    }
                    // Back press does not navigate directly. It records reason 0 and starts the
                    // hide animation, leaving navigation to the callback above.
                    BackHandler(enabled = true) {
                        closeFragment = 0
                        notificationDrawerScreenAnimationState.targetState = false
                    }
                    LargeScreenSupport {
                        NotificationDrawerScreen(
                            headerText = headerText,
                            descText = descText,
                            buttonText = buttonText,
                            backgroundColor = MaterialTheme.extraColors.errorBackground,
                            debouncer = debouncer,
                            mutableTransitionState = notificationDrawerScreenAnimationState
                        ) { _ ->
                            closeFragment = 1
                            // Setting the target to false starts the exit animation, and the
                            // callback then runs the button action.
                            notificationDrawerScreenAnimationState.targetState = false
                        }
                    }
                    DisposableEffect(Unit) {
                        // Keyed on Unit, so it runs once when it enters the composition. With
                        // currentState false, the target becomes true and the screen animates in;
                        // onDispose has nothing to undo.
                        notificationDrawerScreenAnimationState.targetState = !notificationDrawerScreenAnimationState.currentState
                        onDispose { }
                    }
                }
            }
        }
    }

    /**
     * Types 1 to 3, type 8 and unknown types only pop this screen.
     */
    private fun handleButtonClick() {
        when (args.failureType) {
            6 -> {
                goToFirebaseErrorExplainer()
            }

            7 -> {
                DialogFactory.closeActivity(requireActivity())
            }

            4 -> {
                sendEmailToHelpdesk()
            }

            5 -> {
                goToContactUsFragment()
            }

            else -> {
                // Unlike the back-press path, this uses NavHostFragment.findNavController, which
                // throws IllegalStateException when no NavController is found.
                NavHostFragment.findNavController(this@ObFailureUnusableFragment).popBackStack()
            }
        }
    }

    private fun goToContactUsFragment() {
        NavigationDispatcher.dispatch(
            NavHostFragment.findNavController(this),
            NavigationEvent.NavigateTo(
                navOptions = DialogFactory.buildUponBottomInFadeOutNavOptions {
                    // Pops up to and including contactUsPopUpTarget before contact-us opens. The
                    // error code is passed along with a first argument of 0.
                    popUpTo(AppResources.NavIds.contactUsPopUpTarget) { inclusive = true }
                },
                args = ContactUsFragmentArgs(0, errorCode = args.errorCode)
            )
        )
    }

    /**
     * Passes string resource ids rather than text, so the explainer screen resolves them itself.
     */
    private fun goToFirebaseErrorExplainer() {
        NavigationDispatcher.dispatch(
            NavHostFragment.findNavController(this),
            NavigationEvent.NavigateTo(
                args = ExplainerFragmentArgs(
                    textTitleResId = AppResources.StringIds.firebaseErrorExplainerHeader,
                    textResId = AppResources.StringIds.firebaseErrorExplainerDescription
                )
            )
        )
    }

    private fun sendEmailToHelpdesk() {
        val currentContext = context
        // Does nothing when the fragment has no activity application or no context.
        if (activity?.application != null && currentContext != null) {
            val preferences: SharedPreferences = securePref.aBc_()
            // A missing name is read as an empty string before sanitizing.
            val userName = preferences.getString("user_name", "")
            val sanitizedUserName = NameSanitizer.sanitize(userName)

            val emailSubject = EmailTemplates.buildSubject(
                context = requireContext(),
                companyName = getString(AppResources.StringIds.helpdeskEmailTitle),
                errorCode = args.errorCode,
                userName = sanitizedUserName
            )
            val emailBody = EmailTemplates.buildBody(
                context = requireContext(),
                securePref = securePref,
                errorCode = args.errorCode
            )
            val emailHtmlBody = EmailTemplates.buildHtmlBody(
                context = requireContext(),
                securePref = securePref,
                errorCode = args.errorCode
            )
            // Runs in lifecycleScope, so it is cancelled with the fragment's lifecycle.
            // currentContext was captured earlier so it can be used after the suspension.
            lifecycleScope.launch {
                run {
                    try {
                        // The intent is built on the IO dispatcher. Starting the activity happens
                        // back in lifecycleScope's main-thread context.
                        val emailIntent = withContext(Dispatchers.IO) {
                            viewModel.createIntent(emailSubject, emailBody, emailHtmlBody)
                        }
                        ActivityCompat.startActivity(currentContext, emailIntent, null)
                    } catch (error: Exception) {
                        // Cancellation is rethrown so the coroutine stops normally. Any other
                        // failure, such as no app able to handle the intent, is only logged.
                        if (error is CancellationException) throw error
                        Timber.e(
                            error,
                            "Debug -- %s error occurred, exception message -- %s",
                            SEND_EMAIL_TO_HELPDESK,
                            "Error: $error"
                        )
                    }
                }
            }
        }
    }

    override fun setSystemBarColor() {
        // we don't want to set the system bar color here
    }

    companion object {
        /**
         * Name used in the helpdesk email error log.
         */
        private const val SEND_EMAIL_TO_HELPDESK = "sendEmailToHelpdesk"
    }

}
