/*
 * Shows the onboarding screen that asks the user to enable or skip biometric login, as a Compose
 * UI hosted in a fragment. Either button records the choice in the onboarding view model and then
 * navigates to the activation screen. While the view is at least STARTED, the fragment collects
 * the view model's error flow, and an error code of -999 opens a dialog through showCustomDialog.
 * That method writes into the dialogState and showDialog holders, which only the composition
 * assigns. The dialog's callback navigates up only when the dialog's tag is "OB_EXPIRY_DIALOG".
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import com.google.accompanist.themeadapter.material.createMdcTheme

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import o.AppResources
import common.DialogFactory
import common.ThemeProvider
import common.navigateSafely

import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.PrimaryButton
import sg.zentanix.core.ui.components.TertiaryButton
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState
import sg.zentanix.core.ui.components.screens.IllustrationPageScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.viewModel.OnboardingProcessViewModel

/**
 * Onboarding flow: biometrics set up
 */
@AndroidEntryPoint
class ObFingerprintSetupFragment : Hilt_ObFingerprintSetupFragment() {
    /**
     * Scoped to the onboarding navigation graph rather than to this fragment, so every destination
     * in that graph that asks for it this way gets the same instance, and values set here outlive
     * this screen.
     */
    private val viewModel: OnboardingProcessViewModel by hiltNavGraphViewModels(AppResources.NavIds.onboardingNavGraph)
    /**
     * Null until the first composition assigns it. While it is null, showCustomDialog cannot set
     * dialog content.
     */
    private var dialogState: MutableState<DialogState>? = null
    /**
     * Backed by rememberSaveable, so its value survives configuration changes. It stays null
     * before the first composition, and any dialog request made then is ignored.
     */
    private var showDialog: MutableState<Boolean>? = null

    /**
     * Returns this screen's navigation id from AppResources.
     */
    override val fragmentId: Int get() = AppResources.NavIds.obFingerprintSetupScreen

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Launched on the view lifecycle, so collection stops for good when the view is destroyed,
        // even if the fragment itself lives on.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is STARTED or later. It is cancelled below that
            // state and restarted when the view is started again.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each value is a pair whose first element is an error code. collectLatest cancels
                // unfinished handling of a previous value when a newer one arrives, and every code
                // other than -999 is ignored.
                viewModel.errorFlow().collectLatest { data ->
                    when (data.first) {
                        -999 -> {
                            showCustomDialog(
                                DialogFactory.createDialogState(requireContext())
                            )
                        }
                    }
                }
            }
        }
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, which
            // matches the fragment's view lifetime rather than window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val context = LocalContext.current
                // Reads the MDC theme from the context and converts it into Compose colors,
                // typography and shapes. These are then passed to the app theme together with the
                // dark-mode flag.
                val (colors, typography, shapes) = createMdcTheme(
                    context = context,
                    layoutDirection = LocalLayoutDirection.current,
                )
                SpmCdiThemeFromMdcAdapter(
                    ThemeProvider.isDarkTheme(context),
                    colors = colors,
                    typography = typography,
                    shapes = shapes
                ) {
                    // Runs on every recomposition of this block, but rememberSaveable returns the
                    // same state object each time, so the field keeps pointing at one holder.
                    showDialog = rememberSaveable { mutableStateOf(false) }
                    showDialog?.run {
                        // The dialog state is tied to the show flag. Both fields must be set here
                        // before showCustomDialog can display anything.
                        dialogState = rememberDialogState(show = this)
                        dialogState?.let { state ->
                            TitleTextPopUpDialog(
                                title = state.value.dialogTitle,
                                bodyText = state.value.contentText,
                                show = this,
                                positiveButton = state.value.positiveText,
                                negativeButton = state.value.negativeText,
                                dismissOnClickOutside = state.value.dismissOnClickOutside,
                                debouncer = debouncer
                            ) { _ ->
                                if (state.value.dialogTag == "OB_EXPIRY_DIALOG") {
                                    // Leaves this screen when the dismissed dialog carries the
                                    // expiry tag. Dialogs with any other tag leave navigation
                                    // unchanged, whichever button was pressed.
                                    findNavController().navigateUp()
                                }
                            }
                        }
                    }
                    // Back presses are consumed without any action on this screen
                    BackHandler(true) {}
                    LargeScreenSupport {
                        val mExitDialogState = remember {
                            mutableStateOf(false)
                        }

                        BasicScreenScaffold(
                            debouncer = debouncer,
                            topAppBarTitleNeeded = false
                        ) { padding ->
                            // show the image on top and the buttons on below
                            val modifier = Modifier.padding(top = padding.calculateTopPadding())
                            // The illustration sits below the scaffold's top padding, and the
                            // enable and skip buttons stack under it.
                            IllustrationPageScreen(
                                modifier,
                                imageAsset = AppResources.DrawableIds.iconSetUpFingerprintAuthentication,
                                contentDescription = "",
                                textContent = ComposableSingletonsObFingerprintSetupFragment.fingerprintSetupTitle,
                                buttonContent = {
                                    Column(
                                        modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.screenHorizontalPadding)),
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start
                                    ) {
                                        // Enabling stores true and skipping stores false. Both
                                        // continue to the same activation screen.
                                        PrimaryButton(
                                            modifier = Modifier.fillMaxWidth(),
                                            buttonText = stringResource(id = AppResources.StringIds.enableBiometricsLabel),
                                            debouncer = debouncer,
                                            onClick = { enableBiometricsChoice(true) }
                                        )

                                        Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing02))

                                        TertiaryButton(
                                            modifier = Modifier.fillMaxWidth(),
                                            buttonText = stringResource(id = AppResources.StringIds.skipBiometricsLabel),
                                            debouncer = debouncer,
                                            onClick = { enableBiometricsChoice(false) }
                                        )
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks if the dialog is being shown before sets it's value and showing the dialog
     */
    private fun showCustomDialog(dialogState: DialogState) {
        showDialog?.apply {
            // If a dialog is already showing, a new request is dropped instead of replacing it, so
            // two -999 errors in a row produce one dialog.
            if (!value) {
                // Qualified with the class name because the parameter shadows the field. The
                // content is set before the flag, so the dialog first appears with the new values.
                this@ObFingerprintSetupFragment.dialogState?.value = dialogState
                value = true
            }
        }
    }

    private fun enableBiometricsChoice(enableBiometricsForLogin: Boolean) {
        // The choice is stored in the graph-scoped view model before navigating, so it outlives
        // this fragment once the screen is left.
        viewModel.setBiometricsChoice(enableBiometricsForLogin)
        val action =
            ObFingerprintSetupFragmentDirections.actionObFingerprintSetupFragmentToObActivationFragment()
        // Passes this screen's destination id and the default navigation options along with the
        // generated action to the navigateSafely helper.
        findNavController().navigateSafely(
            action,
            AppResources.NavIds.obFingerprintSetupDestination,
            DialogFactory.defaultNavOptions()
        )
    }
}
