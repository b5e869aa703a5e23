/*
 * Shows the terms screen for several onboarding flows as a Compose view inside a Hilt fragment,
 * where the user must tick three clauses and scroll before the button bar acts. The process in the
 * navigation arguments picks which nav-graph-scoped view model supplies the name, NRIC and event
 * logging, falling back to stored preferences otherwise. onCreateView must run first: it stores
 * the registration object, wires the status observer and, through composition, creates the dialog
 * state that showCustomDialog writes to. Back presses either close the activity for app links or
 * pop the back stack, and the subscriber agreement opens as a PDF through an app chooser.
 */
package sg.zentanix.fragment

import androidx.navigation.fragment.NavHostFragment
import sg.zentanix.sp.R
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.app.ActivityCompat
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.google.accompanist.themeadapter.material.createMdcTheme
import common.DateFormatter
import app.NdiApplication as App
import o.AppLinkChecker as BackPressChecks
import common.DialogFactory
import common.DialogFactory as DialogHandler
import common.DisplayUtils
import common.ThemeProvider
import common.aBc_
import common.findNavControllerOrNull
import androidx.compose.foundation.layout.navigationBarsPadding as withBottomInsets
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState
import sg.zentanix.core.ui.components.SecondaryPrimaryButtonBar
import sg.zentanix.core.ui.components.SurfaceBottomGradient
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.model.OnboardingProcess
import sg.zentanix.model.RegistrationObject
import sg.zentanix.viewModel.CertRenewalProcessViewModel
import sg.zentanix.viewModel.DSOnboardingProcessViewModel
import sg.zentanix.viewModel.PreOnboardingViewModel

@AndroidEntryPoint
class NDITermsFragment : Hilt_NDITermsFragment() {
    override val fragmentId: Int get() = R.id.ndiTermsFragment

    /**
     * Scoped to the main navigation graph, so it is shared with other destinations of that graph;
     * within this class it is reached only through viewModel.
     */
    internal val tutorialViewModel: PreOnboardingViewModel by hiltNavGraphViewModels(
        R.id.main_nav_graph
    )
    /**
     * The delegate is lazy, and a graph-scoped view model needs its graph on the back stack; this
     * class reads this one only when the process is DIGITAL_SIGNING_OB.
     */
    internal val dsObViewModel: DSOnboardingProcessViewModel by hiltNavGraphViewModels(
        R.id.digitalSigningOnboardingNavigation
    )
    /**
     * Read in this class only when the process is AUTH_RENEWAL_OB, for the name, the NRIC and
     * logging.
     */
    internal val certRenewalViewModel: CertRenewalProcessViewModel by hiltNavGraphViewModels(
        R.id.certRenewDrawer
    )

    /**
     * Null for every process except the two tutorial flows, so each call through it uses ?. and
     * does nothing for the other processes.
     */
    internal val viewModel by lazy {
        when (args.process) {
            OnboardingProcess.NEW_USER_OB,
            OnboardingProcess.FACIAL_VERIFICATION_OB -> tutorialViewModel

            else -> null
        }
    }

    /**
     * Resolved once on first read; for flows without a dedicated view model it uses the stored
     * user name, or an empty string when none is saved.
     */
    internal val fullname by lazy {
        when (args.process) {
            OnboardingProcess.DIGITAL_SIGNING_OB -> dsObViewModel.fullName()
            OnboardingProcess.AUTH_RENEWAL_OB -> certRenewalViewModel.fullName
            else -> securePref.aBc_().getString("user_name", null) ?: ""
        }
    }
    /**
     * Same selection as fullname, with the stored user_id as the fallback.
     */
    internal val nric by lazy {
        when (args.process) {
            OnboardingProcess.DIGITAL_SIGNING_OB -> dsObViewModel.nric()
            OnboardingProcess.AUTH_RENEWAL_OB -> certRenewalViewModel.nric
            else -> securePref.aBc_().getString("user_id", null) ?: ""
        }
    }

    /**
     * Stored flag, merged in onCreateView with the registration object's own MyInfo check.
     */
    private val hasMyinfo by lazy {
        securePref.aBc_().getBoolean("myinfo", false)
    }

    /**
     * Age comes from the stored dob, else from the dob of regObjFromNUOB, so the first read must
     * come after onCreateView has set that field; a null age counts as 0, so a missing dob gives
     * false and an age of 18 gives true.
     */
    internal val userIs18AndAbove by lazy {
        (DateFormatter.calculateAge(
            (requireActivity().application as App).now(),
            securePref.aBc_().getString("dob", null) ?: regObjFromNUOB?.dob
        ) ?: 0) >= 18
    }


    val args: NDITermsFragmentArgs by navArgs()

    /**
     * Both hold Compose states created in setContent; they stay null until the first composition,
     * and showCustomDialog does nothing before then.
     */
    internal var showDialog: MutableState<Boolean>? = null
    internal var dialogState: MutableState<DialogState>? = null

    /**
     * Copied from the navigation arguments in onCreateView and used as the dob fallback for the
     * age check.
     */
    var regObjFromNUOB: RegistrationObject? = null

    /**
     * App-link launches close the whole activity; otherwise only the four listed processes pop
     * back, and any other process ignores the press.
     */
    fun handleBackPress() {
        if (BackPressChecks.isAppLink(requireActivity())) {
            DialogHandler.closeActivity(requireActivity())
        } else {
            when (args.process) {
                OnboardingProcess.NEW_USER_OB,
                OnboardingProcess.FACIAL_VERIFICATION_OB,
                OnboardingProcess.DIGITAL_SIGNING_OB,
                OnboardingProcess.AUTH_RENEWAL_OB -> {
                    findNavControllerOrNull(this)?.popBackStack()
                }

                else -> Unit
            }
        }
    }

    /**
     * The field is copied to a local so the smart cast holds. A request made while a dialog is
     * already showing is dropped rather than replacing it, and the content is written before the
     * flag so the dialog first composes with the new text.
     */
    fun showCustomDialog(customDialog: DialogState) {
        val showDialog = showDialog
        if (showDialog != null && !showDialog.value) {
            dialogState?.value = customDialog
            showDialog.value = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val onboardingProcess = args.process
        val regObj = args.regObj
        regObjFromNUOB = regObj
        // True if either the registration object or the stored flag reports MyInfo.
        val userHasMyInfo = (regObj?.hasMyInfo() == true || hasMyinfo)

        //logging
        when (onboardingProcess) {
            // Each process logs its own event name; DIGITAL_SIGNING_OB and any other process log
            // nothing here.
            OnboardingProcess.NEW_USER_OB -> {
                viewModel?.logEvent("android_ob_terms_show")
            }

            OnboardingProcess.FACIAL_VERIFICATION_OB -> {
                viewModel?.logEvent("android_frob_terms_show")
            }

            OnboardingProcess.AUTH_RENEWAL_OB -> {
                certRenewalViewModel.logEvent("ob_terms_show")
            }

            else -> Unit
        }

        // Only the tutorial flows have a view model to observe; the observer is bound to the view
        // lifecycle, so it is removed when the view is destroyed.
        viewModel?.statusCode()?.observe(viewLifecycleOwner, Observer<Int?> {
            // a status of -999 is shown as an error dialog
            if (it != null && it == -999) {
                showCustomDialog(DialogFactory.createDialogState(requireContext()))
            }
        })

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view detaches, matching the observer above.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    viewLifecycleOwner
                )
            )

            setContent {
                val context = LocalContext.current
                val layoutDirection = LocalLayoutDirection.current
                // Reads the MDC theme from the context so Compose colors, typography and shapes
                // match the View theme.
                val (colors, typography, shapes) = createMdcTheme(
                    context = context,
                    layoutDirection = layoutDirection,
                )
                SpmCdiThemeFromMdcAdapter(
                    ThemeProvider.isDarkTheme(context),
                    colors = colors,
                    typography = typography,
                    shapes = shapes,
                ) {

                    // Stored in the fragment field so showCustomDialog, called from outside
                    // composition, can flip it.
                    showDialog = remember { mutableStateOf(false) }
                    // The dialog showCustomDialog opens (the expiry notice); its buttons go back.
                    showDialog?.let { show ->
                        dialogState = rememberDialogState(show)
                        dialogState?.let { state ->
                            TitleTextPopUpDialog(
                                title = state.value.dialogTitle,
                                bodyText = state.value.contentText,
                                show = show,
                                positiveButton = state.value.positiveText,
                                negativeButton = state.value.negativeText,
                                dismissOnClickOutside = state.value.dismissOnClickOutside,
                                debouncer = debouncer,
                                onButtonClick = ExpiryDialogClickHandler(state, this@NDITermsFragment),
                            )
                        }
                    }
                    // Each clause owns one flag, and all three must be true to enable proceeding.
                    val clause1State = remember { mutableStateOf(false) }
                    val clause2State = remember { mutableStateOf(false) }
                    val clause3State = remember { mutableStateOf(false) }

                    // Builds the screen content as a lambda and invokes it at once with zero
                    // padding.
                    NDITermsContentLambda(
                        this@NDITermsFragment,
                        onboardingProcess,
                        clause1State,
                        clause2State,
                        clause3State,
                        userHasMyInfo,
                    )(PaddingValues())
                }
            }
        }
    }

    @Composable
    internal fun NDITermsScreen(
        contentPadding: PaddingValues,
        onboardingProcess: OnboardingProcess,
        clause1State: MutableState<Boolean>,
        clause2State: MutableState<Boolean>,
        clause3State: MutableState<Boolean>,
        userHasMyInfo: Boolean,
        readMoreClicked: () -> Unit,
        buttonClicked: (Boolean) -> Unit,
    ) {

        // Keyed on the three clause values, so the state is rebuilt whenever any of them toggles;
        // for example true, true, false yields false, and ticking the third clause rebuilds it as
        // true.
        val btnProceedEnabled = remember(
            clause1State.value,
            clause2State.value,
            clause3State.value
        ) { mutableStateOf(clause1State.value && clause2State.value && clause3State.value) }
        // Set once the button bar has scrolled the list; it is also passed to the items builder.
        val hasScrolled = remember { mutableStateOf(false) }

        val coroutineScope = rememberCoroutineScope()
        val listState = rememberLazyListState()

        Column {

            // weight(1f) gives the list all the height the button bar leaves, keeping the bar at
            // the bottom.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .background(MaterialTheme.colors.surface)
            ) {

                // Only the top of contentPadding is applied.
                LazyColumn(
                    modifier = Modifier.padding(
                        top = contentPadding.calculateTopPadding()
                    ), state = listState
                ) {

                    NDITermsItemsBuilder(
                        onboardingProcess,
                        userHasMyInfo,
                        this@NDITermsFragment,
                        clause1State,
                        hasScrolled,
                        clause2State,
                        clause3State,
                        btnProceedEnabled,
                        readMoreClicked,
                    )(this)
                }


                // Drawn after the list, so it overlays the list's bottom edge.
                SurfaceBottomGradient(Modifier.align(Alignment.BottomCenter))

            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.surface)
                    .withBottomInsets()
            ) {

                // The grey gradient marks the disabled state, but the bar still receives taps.
                val btnColor = when {
                    btnProceedEnabled.value -> MaterialTheme.extraColors.gradient5060

                    else -> MaterialTheme.extraColors.greyGradient5060
                }

                SecondaryPrimaryButtonBar(
                    modifier = Modifier.fillMaxWidth(),
                    primaryButtonText = stringResource(R.string.terms_proceed),
                    primaryButtonGradient = btnColor,
                    primaryButtonContentDesc = stringResource(
                        if (btnProceedEnabled.value) R.string.terms_proceed
                        else R.string.terms_proceed_disabled
                    ),
                    secondaryButtonText = stringResource(R.string.terms_secondary_action),
                    debouncer = debouncer,
                ) { isPrimary ->
                    if (btnProceedEnabled.value
                        && hasScrolled.value
                    ) buttonClicked.invoke(isPrimary)
                    else {
                        // Both buttons share this gate: until all clauses are ticked and the list
                        // has been scrolled, a tap scrolls to item index 2 instead. For example,
                        // with all clauses ticked but no scroll yet, the first tap scrolls and the
                        // second calls buttonClicked with isPrimary.
                        coroutineScope.launch {
                            listState.animateScrollToItem(2)
                            // Set only after the animation ends, since animateScrollToItem
                            // suspends until then.
                            hasScrolled.value = true
                        }
                    }
                }
            }
        }
    }


    /**
     * Resets a user-locked orientation when the current destination is [R.id.orientationCheckDestination].
     */
    override fun onResume() {
        super.onResume()
        // Reads the current back stack entry from this fragment's nav controller.
        val currentDestin = NavHostFragment.findNavController(this).currentBackStackEntry
        if (currentDestin?.destination?.id == R.id.orientationCheckDestination) {
            // Only user-chosen portrait or landscape locks are reset; any other requested
            // orientation stays.
            if (requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE ||
                requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
            )
                DisplayUtils.resetOrientation(requireActivity())
        }
    }

    fun openSubscriberAgreement(isOverSeas: Boolean) {
        // isOverSeas chooses which of the two agreement documents opens.
        subAgreementUsingChooser(isOverSeas)
    }

    private fun subAgreementUsingChooser(isOverSeas: Boolean) {
        try {
            // Picks one of two fixed PDF addresses by isOverSeas.
            val webpage = Uri.parse(
                if (isOverSeas) "https://www.nca.gov.sg/repository/Subscriber-Agreement.pdf"
                else "https://www.nca.gov.sg/repository/Subscriber-Agreement-SFA.pdf"
            )
            val target = Intent(Intent.ACTION_VIEW)
                .setDataAndType(webpage, "application/pdf")
            // A chooser lets the user pick the viewer each time instead of going straight to a
            // default app.
            val chooserIntent = Intent.createChooser(target, getString(R.string.open_with))
            ActivityCompat.startActivity(requireContext(), chooserIntent, null)
        } catch (e: Exception) {
            // Any exception while parsing or launching ends here as a toast, so the screen stays
            // up.
            App.showToast(
                getString(R.string.open_document_failed), requireActivity().application, 1
            )
        }
    }
}
