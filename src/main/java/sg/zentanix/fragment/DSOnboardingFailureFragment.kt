package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.accompanist.themeadapter.material.createMdcTheme
import common.DialogFactory
import common.ThemeProvider
import common.navigateSafely
import dagger.hilt.android.AndroidEntryPoint
import o.AppStore
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.PrimaryButton
import sg.zentanix.core.ui.components.screens.IllustrationPageScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.ui.theme.extraColors

/**
 * The end of a failed activation of the signing onboarding (ObActivationFragment moves here with
 * the failure's code): the failure and its code, and the step-by-step guide through the graph's
 * action. System back is taken and does nothing (the pieces' back action holds no screen), so the
 * user leaves through the guide or the top bar.
 */
@AndroidEntryPoint
class DSOnboardingFailureFragment : Hilt_DSOnboardingFailureFragment() {

    private val args: DSOnboardingFailureFragmentArgs by navArgs()

    /** The app's store, set by the fragment graph (DSOnboardingFailureFragment_MembersInjector). */
    var appStore: AppStore? = null

    override val fragmentId: Int get() = R.id.dsOnboardingFailureFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val context = LocalContext.current
                val (colors, typography, shapes) =
                    createMdcTheme(context = context, layoutDirection = LocalLayoutDirection.current)
                SpmCdiThemeFromMdcAdapter(ThemeProvider.isDarkTheme(context), colors = colors, typography = typography, shapes = shapes) {
                    BackHandler(true) {}
                    LargeScreenSupport {
                        BasicScreenScaffold(
                            debouncer = debouncer,
                            topAppBarBackIconClick = { findNavController().popBackStack() },
                        ) { paddings ->
                            IllustrationPageScreen(
                                modifier = Modifier.padding(top = paddings.calculateTopPadding()),
                                imageAsset = R.color.dsOnboardingFailureIllustration,
                                contentDescription = "",
                                textContent = {
                                    Text(
                                        text = stringResource(R.string.dsOnboardingFailureTitle),
                                        style = MaterialTheme.typography.h2,
                                        color = MaterialTheme.colors.onSurface,
                                    )
                                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.titleSpacing)))
                                    Text(
                                        text = stringResource(R.string.dsOnboardingFailureDescription, args.errorCode),
                                        style = MaterialTheme.typography.body1,
                                        color = MaterialTheme.extraColors.secondaryOnSurface,
                                    )
                                },
                                buttonContent = {
                                    PrimaryButton(
                                        modifier = Modifier.fillMaxWidth(),
                                        buttonText = stringResource(R.string.dsOnboardingFailureGuideButton),
                                        debouncer = debouncer,
                                        onClick = ::openStepByStepGuide,
                                    )
                                },
                            )
                        }
                    }
                }
            }
        }

    private fun openStepByStepGuide() {
        findNavController().navigateSafely(
            DSOnboardingFailureFragmentDirections.actionDSOnboardingFailureFragmentToStepByStepGuideFragment(),
            R.id.stepByStepGuideFragment,
            DialogFactory.defaultNavOptions(),
        )
    }
}
