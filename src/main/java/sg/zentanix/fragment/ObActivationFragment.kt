/*
 * Shows the activation loading screen during onboarding and routes the user onward by watching two
 * view models. The status pair from the nav-graph-scoped OnboardingProcessViewModel picks one of
 * four outcomes: a dialog, a failure screen, the success screen, or the start of the signing
 * onboarding. The signing onboarding runs on DSOnboardingProcessViewModel, and its own state
 * stream then leads to success or to a failure screen. Dialogs are shown by writing into two
 * Compose state holders that exist only after the content is first composed, so dialog requests
 * made before that do nothing.
 */
package sg.zentanix.fragment

import androidx.activity.compose.BackHandler
import androidx.navigation.fragment.NavHostFragment
import javax.inject.Inject
import sg.zentanix.sp.R
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Process
import android.text.AndroidCharacter
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.google.accompanist.themeadapter.material.createMdcTheme
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Method
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import common.DialogFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import timber.log.Timber
import o.ReflectionCache
import common.navigateSafely
import common.ThemeProvider
import o.TokenDelink
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.rememberDialogState
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.model.OnboardingProcess
import sg.zentanix.viewModel.DSOnboardingProcessViewModel
import sg.zentanix.viewModel.DSOnboardingProcessViewModel.OnboardingState
import sg.zentanix.viewModel.OnboardingProcessViewModel

@AndroidEntryPoint
class ObActivationFragment: Hilt_ObActivationFragment() {
    override val fragmentId: Int
        get() = R.id.obActivationFragment

    // Scoped to the onboarding nav graph so the instance is shared across its fragments
    private val viewModel: OnboardingProcessViewModel by hiltNavGraphViewModels(R.id.onboardingNavGraph)

    /**
     * Unlike viewModel, this instance is scoped to this fragment alone rather than the whole nav
     * graph, so its signing onboarding state is not shared with the graph's other screens.
     */
    private val dsobViewModel: DSOnboardingProcessViewModel by viewModels()

    /**
     * Computed once, on first read, which happens on the 400 status path, and reused for the
     * fragment's lifetime; a missing "myinfo" entry reads as false.
     */
    private val userHasMyInfo: Boolean by lazy {
        val securePref = securePref
        // The preferences accessor is resolved reflectively and cached
        val preferences = try {
            // The Method is looked up in the cache under a fixed key; only on a miss is the class
            // loaded and its no-argument method fetched, then stored for later reads.
            var accessor = ReflectionCache.methods[791017621]
            if (accessor == null) {
                accessor = (ReflectionCache.loadClass(
                    (Process.getGidForName("") + 1).toChar(),
                    KeyEvent.keyCodeFromString("") + 5,
                    AndroidCharacter.getMirror('0').code + 487
                ) as Class<*>).getMethod("aBc_")
                ReflectionCache.methods[791017621] = accessor
            }
            (accessor as Method).invoke(securePref) as SharedPreferences
        } catch (e: Throwable) {
            // A failure inside a reflectively invoked method arrives wrapped, so its cause is
            // rethrown when present and callers see the underlying exception instead of the
            // wrapper.
            throw e.cause ?: e
        }
        preferences.getBoolean("myinfo", false)
    }

    /**
     * Both point at Compose state created inside setContent and are rewritten on each
     * recomposition of that block; while showDialog is still null, showCustomDialog silently does
     * nothing.
     */
    private var showDialog: MutableState<Boolean>? = null
    private var dialogState: MutableState<DialogState>? = null

    @Inject
    lateinit var tokenDelinkStateFlow: StateFlow<TokenDelink.State>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Collection starts before the view is returned; both collectors run in the view lifecycle
        // scope, so they end when the view is destroyed.
        observeProcessStatus()
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle instead of the
            // window, so the content is released when the view is torn down.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val context = LocalContext.current
                val layoutDirection = LocalLayoutDirection.current
                // Builds the Compose colors, typography and shapes from the Material theme
                // attributes of the current context.
                val (colors, typography, shapes) = createMdcTheme(context, layoutDirection)
                SpmCdiThemeFromMdcAdapter(
                    ThemeProvider.isDarkTheme(context),
                    colors = colors,
                    typography = typography,
                    shapes = shapes
                ) {
                    // Dialog state
                    showDialog = rememberSaveable { mutableStateOf(false) }

                    // Initialize DialogState only after showDialog is ready
                    showDialog?.let {
                        // The visibility flag survives recreation through rememberSaveable, and
                        // the dialog content is remembered against that flag; buttons on dialogs
                        // whose tag matches neither branch below do nothing.
                        dialogState = rememberDialogState(show = it)

                        // Check if dialogState is not null
                        dialogState?.let { dialog ->
                            // Renders dialog
                            TitleTextPopUpDialog(
                                title = dialog.value.dialogTitle,
                                bodyText = dialog.value.contentText,
                                show = it,
                                positiveButton = dialog.value.positiveText,
                                negativeButton = dialog.value.negativeText,
                                dismissOnClickOutside = dialog.value.dismissOnClickOutside,
                                debouncer = debouncer,
                                onButtonClick = onClick@{ clickType ->
                                    when (dialog.value.dialogTag) {
                                        "OB_EXPIRY_DIALOG" -> {
                                            // Either button on the expiry dialog leaves this
                                            // screen by popping the back stack.
                                            NavHostFragment.findNavController(this@ObActivationFragment).popBackStack()
                                            return@onClick
                                        }

                                        "NO_NETWORK_DIALOG_TAG" -> {
                                            when (clickType) {
                                                is PopUpClickType.POSITIVE -> {
                                                    // The positive button repeats the same dispatch that
                                                    // onStart runs on the view model, the negative
                                                    // button leaves the screen, and other click types
                                                    // are ignored.
                                                    val args = arrayOf<Any?>(viewModel)
                                                    OnboardingProcessViewModel.dispatch(args, -717539210, 717539218, System.identityHashCode(args[0]))
                                                }
                                                is PopUpClickType.NEGATIVE -> NavHostFragment.findNavController(this@ObActivationFragment).popBackStack()
                                                else -> {}
                                            }
                                            return@onClick
                                        }
                                    }
                                },
                            )
                        }
                    }

                    // The handler is enabled and empty, so system back presses are consumed and
                    // cannot leave this screen while it is composed.
                    BackHandler(true) {}

                    // Renders content
                    LargeScreenSupport(
                        content = ComposableSingletonsObActivationFragment.activationLoadingScreen)
                }
            }
        }
    }

    private fun observeProcessStatus() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and restarted when it starts again, so
            // statuses are acted on only while visible; collectLatest abandons handling of an
            // older value once a newer one arrives.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.processStatusFlow().collectLatest {
                    Timber.d("Debug -- %s (info) -- %s", "ObActivationFragment", "processStatus: ${it.first}")
                    // Branches are tried in order, so -999 opens the expiry dialog even though it
                    // also lies in the negative range below; any other value from 0 to 999 except
                    // 400 is ignored.
                    when (it.first) {
                        in 1000 .. Int.MAX_VALUE -> {
                            noNetworkDialog()
                        }
                        -999 -> {
                            showExpiredDialog()
                        }

                        in Int.MIN_VALUE .. -1 -> {
                            // For example, status (-5, null) in the update flow navigates with
                            // error code "A920" and failure type 8; the new-user flow gives 7 and
                            // any other flow gives 10.
                            val action = ObActivationFragmentDirections.actionObActivationFragmentToObFailureUnusableFragment(
                                errorCode = it.second ?: "A920",
                                failureType = if (viewModel.isUpdateFlow()) 8 else if (viewModel.isNewUserFlow()) 7 else 10
                            )
                            navigateSafely(NavHostFragment.findNavController(this@ObActivationFragment), action, R.id.obFailureUnusableFragment, DialogFactory.defaultNavOptions())
                        }

                        // 400 is the only success status; what follows depends on the preference
                        // flag and the view model.
                        400 -> {
                            onOnboardingSuccess()
                        }
                    }
                }
            }
        }

        // Reads processStatus as Compose snapshot state, so each change emits a (state, errorCode)
        // pair, and distinctUntilChanged stops a repeated identical pair from navigating twice.
        snapshotFlow { dsobViewModel.processStatus }
            .distinctUntilChanged()
            .onEach { (state, errorCode) ->
                Timber.d("Debug -- %s (info) -- %s", "DSOnboardingProcessViewModel", "processStatus: $state")
                when (state) {
                    OnboardingState.DS_ONBOARDING_SUCCESS -> {
                        // The end event is recorded only for the new-user and facial verification
                        // processes, matching where startDsobProcess records the start event.
                        if (viewModel.onboardingProcess() == OnboardingProcess.NEW_USER_OB || viewModel.onboardingProcess() == OnboardingProcess.FACIAL_VERIFICATION_OB) {
                            viewModel.trackEvent("ob_sign_end_1g2")
                        }
                        viewModel.stopProcess()
                        navigateToSuccess()
                    }

                    // A successful registration start moves straight on to the onboarding step.
                    OnboardingState.DS_REG_START_SUCCESS -> {
                        dsobViewModel.startOnboarding()
                    }

                    // Fatal states and the network or server failures below take the same route:
                    // the process is stopped, then the failure screen is shown with the given
                    // code, or "A920" when there is none.
                    OnboardingState.DS_REG_FATAL_ERROR,
                    OnboardingState.DS_CERT_FATAL_ERROR,
                    OnboardingState.PROCESS_FATAL
                    -> {
                        viewModel.stopProcess()
                        val action = ObActivationFragmentDirections.actionObActivationFragmentToDSOnboardingFailureFragment(errorCode = errorCode ?: "A920")
                        navigateSafely(NavHostFragment.findNavController(this@ObActivationFragment), action, R.id.dsOnboardingFailureFragment, DialogFactory.defaultNavOptions())
                    }

                    OnboardingState.DS_CERT_NO_INTERNET,
                    OnboardingState.DS_REG_NO_INTERNET,
                    OnboardingState.DS_GET_REGREF_400,
                    OnboardingState.DS_GET_REGREF_500,
                    OnboardingState.DS_ASPTOKEN_RESPONSE_FAILED_400,
                    OnboardingState.DS_ASPTOKEN_RESPONSE_FAILED_500,
                    OnboardingState.DS_CERT_DOWNLOAD_FAILED_400,
                    OnboardingState.DS_CERT_DOWNLOAD_FAILED_500,
                    OnboardingState.NDI_ACTIVATION_FAILED_400,
                    OnboardingState.NDI_ACTIVATION_FAILED_500,
                    OnboardingState.ONBOARDING_EXPIRED
                    -> {
                        viewModel.stopProcess()
                        val action = ObActivationFragmentDirections.actionObActivationFragmentToDSOnboardingFailureFragment(errorCode = errorCode ?: "A920")
                        navigateSafely(NavHostFragment.findNavController(this@ObActivationFragment), action, R.id.dsOnboardingFailureFragment, DialogFactory.defaultNavOptions())
                    }

                    else -> {

                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Only a user with the "myinfo" flag, for whom the view model also allows it, goes through the
     * signing onboarding; every other case goes straight to the success screen.
     */
    private fun onOnboardingSuccess() {
        if (userHasMyInfo) {
            if (viewModel.shouldStartDsob()) {
                startDsobProcess()
            }
            else {
                // OB and activation success
                navigateToSuccess()
            }
        }
        else {
            navigateToSuccess()
        }
    }

    /**
     * The steps are called in order: the id step, the process step, and then the process view
     * model is told the signing onboarding has begun.
     */
    private fun startDsobProcess() {
        if (viewModel.onboardingProcess() == OnboardingProcess.NEW_USER_OB || viewModel.onboardingProcess() == OnboardingProcess.FACIAL_VERIFICATION_OB) {
            viewModel.trackEvent("ob_sign_start_1g2")
        }
        // The signing onboarding's registration (the user's ids, then its reference); its success
        // starts the certificate step above.
        dsobViewModel.startWithId()
        dsobViewModel.startWithProcess()
        viewModel.onDsobStarted()
    }

    override fun onStart() {
        super.onStart()
        val args = arrayOf<Any?>(viewModel)
        // Runs on every start, including a return from the background, and passes the view model
        // along with its identity hash.
        OnboardingProcessViewModel.dispatch(args, -717539210, 717539218, System.identityHashCode(args[0]))
    }

    private fun navigateToSuccess() {
        val action = ObActivationFragmentDirections.actionObActivationFragmentToObActivationSuccessFragment()
        // The success screen is reached either from status 400 or from DS_ONBOARDING_SUCCESS.
        navigateSafely(NavHostFragment.findNavController(this@ObActivationFragment), action, R.id.obActivationSuccessFragment, DialogFactory.defaultNavOptions())
    }

    /**
     * Does nothing while a dialog is already visible, so a second request cannot replace the
     * content on screen.
     */
    private fun showCustomDialog(dialog: DialogState) {
        showDialog?.let { dialogRef ->
            if (!dialogRef.value) {
                dialogState?.value = dialog
                dialogRef.value = true
            }
        }
    }

    internal fun showExpiredDialog() {
        if (viewModel.canShowExpiredDialog()) {
            // Hiding first lets showCustomDialog pass its visibility check, so the expiry dialog
            // replaces any open dialog, such as the no-network one.
            showDialog?.value = false    // Hides dialog

            showCustomDialog(DialogFactory.createDialogState(requireContext()))
        }
    }

    /**
     * Because showCustomDialog skips requests while a dialog is open, repeated statuses of 1000 or
     * more show this dialog once rather than stacking it; its tag is the one the button handler
     * matches for retry or leave.
     */
    internal fun noNetworkDialog() {
        val title = getString(R.string.NO_NETWORK_DIALOG_CONTENT_TITLE)
        val contentText = getString(R.string.NO_NETWORK_DIALOG_CONTENT_TEXT)
        val positiveText = getString(R.string.NO_NETWORK_DIALOG_CONTENT_POSITIVE_TEXT)
        val negativeText = getString(R.string.NO_NETWORK_DIALOG_CONTENT_NEGATIVE_TEXT)

        return showCustomDialog(
            DialogState(
                dialogTitle = title,
                contentText = contentText,
                positiveText = positiveText,
                negativeText = negativeText,
                dialogTag = "NO_NETWORK_DIALOG_TAG"
            )
        )
    }

    companion object
}
