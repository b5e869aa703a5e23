/*
 * Builds a help center screen inside a fragment by hosting Jetpack Compose content in a
 * ComposeView: a header, one or two sections of tutorial entries, and a footer with a contact
 * link. Which sections and entries appear depends on a boolean read once from securePref under the
 * key "myinfo". Each Section receives onTutorialSelected, which branches on an entry's string
 * resource id and navigates to the matching explainer destination. Back navigation and the footer
 * link find the NavController through the ComposeView, while tutorial navigation finds it through
 * the fragment.
 */
package sg.zentanix.fragment

import androidx.navigation.fragment.NavHostFragment
import sg.zentanix.sp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.google.accompanist.themeadapter.material.createMdcTheme
import androidx.navigation.Navigation as ViewNavigation
import common.DialogFactory
import common.aBc_
import common.navigateTo
import common.NavigationDispatcher
import common.NavigationEvent
import common.ThemeProvider
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.ui.theme.spacing

class HelpCenterFragment : Hilt_HelpCenterFragment() {
    /**
     * Read lazily on first access during the first composition and then cached for the life of
     * this fragment instance, so the list is not rebuilt if the stored flag changes while the
     * fragment exists. A missing key counts as false.
     */
    private val hasMyInfo by lazy {
        securePref.aBc_().getBoolean("myinfo", false)
    }

    override val fragmentId: Int get() = R.id.helpCenterFragment

    /**
     * No layout is inflated; the whole screen is a ComposeView, so inflater and container go
     * unused.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the view tree's lifecycle, so it is disposed when the fragment's
        // view is destroyed and built fresh on the next onCreateView, even if the fragment itself
        // stays on the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val context = LocalContext.current
            val direction = LocalLayoutDirection.current
            // createMdcTheme derives Compose colors, typography and shapes from the context's
            // Material Components theme, using the layout direction as well. The destructuring
            // order must match the order of its result.
            val (colors, typography, shapes) = createMdcTheme(context, direction)

            // Dark or light mode is chosen by ThemeProvider.isDarkTheme for this context. The
            // themed values above are passed in so the Compose content follows the surrounding
            // View theme.
            SpmCdiThemeFromMdcAdapter(
                darkTheme = ThemeProvider.isDarkTheme(context),
                colors = colors,
                typography = typography,
                shapes = shapes
            ) {
                // rememberLazyListState is backed by saveable state, so the scroll position
                // survives recomposition and restored view state.
                val lazyListState = rememberLazyListState()
                // The back icon looks up the NavController from this ComposeView and calls
                // navigateUp. The debouncer comes from the base class.
                BasicScreenScaffold(
                    debouncer = debouncer,
                    topAppBarBackIconClick = { ViewNavigation.findNavController(this@apply).navigateUp() },
                    content = { innerPadding ->
                        LazyColumn(
                            modifier = Modifier.fillMaxWidth(),
                            state = lazyListState,
                            contentPadding = innerPadding,
                        ) {
                            item {
                                Header()
                            }
                            // With hasMyInfo true the list holds two sections with four and three
                            // entries, seven tutorials in all. With false it holds a single
                            // general section with one entry.
                            if (hasMyInfo) {
                                item {
                                    // The order of the ids in items is kept as given. Each id must
                                    // also have a branch in onTutorialSelected, or selecting it
                                    // does nothing.
                                    Section(
                                        headerResId = R.string.help_center_section_myinfo,
                                        onTutorialSelected = ::onTutorialSelected,
                                        items = listOf(
                                            R.string.help_center_doc_wallet,
                                            R.string.help_center_myinfo_identity_wallet,
                                            R.string.help_center_myinfo_verify_identity,
                                            R.string.help_center_myinfo,
                                        ),
                                        debouncer = debouncer,
                                    )
                                }
                                // Digital signing and eService shortcuts appear only in this
                                // branch, so their cases in onTutorialSelected are reachable only
                                // when hasMyInfo is true.
                                item {
                                    Section(
                                        headerResId = R.string.help_center_section_general,
                                        onTutorialSelected = ::onTutorialSelected,
                                        items = listOf(
                                            R.string.help_center_step_by_step_guide,
                                            R.string.help_center_digital_signing,
                                            R.string.help_center_eservice_shortcuts,
                                        ),
                                        debouncer = debouncer,
                                    )
                                }
                            } else {
                                // Without MyInfo, the step-by-step guide is the only tutorial
                                // offered.
                                item {
                                    Section(
                                        headerResId = R.string.help_center_section_general,
                                        onTutorialSelected = ::onTutorialSelected,
                                        items = listOf(
                                            R.string.help_center_step_by_step_guide
                                        ),
                                        debouncer = debouncer,
                                    )
                                }
                            }
                            // Keeping the footer spacers and texts in one item makes them scroll
                            // as a single block at the end of the list.
                            item {
                                Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing07))

                                Text(
                                    modifier = Modifier
                                        .padding(horizontal = MaterialTheme.spacing.spacing07),
                                    text = stringResource(id = R.string.help_center_footer_title),
                                    style = MaterialTheme.typography.subtitle2,
                                    color = MaterialTheme.colors.onSurface
                                )

                                Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing04))
                                // clickable comes before padding in the modifier chain, so the tap
                                // target spans the full width including the horizontal padding.
                                // The tap dispatches a ContactUs event through
                                // NavigationDispatcher using the ComposeView's NavController.
                                Text(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable(onClick = {
                                            NavigationDispatcher.dispatch(
                                                ViewNavigation.findNavController(this@apply),
                                                NavigationEvent
                                                    .ContactUs()
                                            )
                                        })
                                        .padding(horizontal = dimensionResource(id = R.dimen.horizontal_padding)),
                                    text = stringResource(id = R.string.help_center_footer_action),
                                    style = MaterialTheme.typography.button,
                                    color = MaterialTheme.colors.secondary
                                )

                                // Bottom spacing after the contact link, matching the spacing07
                                // gap above the footer title.
                                Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing07))
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Each branch follows the same pattern: build the generated Directions action, then pass it
     * with the target destination id and DialogFactory.defaultNavOptions to navigateTo. The when
     * has no else branch, so an id without a case is ignored silently.
     */
    private fun onTutorialSelected(@StringRes titleResId: Int) {
        when (titleResId) {
            // The document wallet explainer is listed only in the MyInfo section.
            R.string.help_center_doc_wallet -> {
                val action =
                    HelpCenterFragmentDirections
                        .actionHelpCenterFragmentToDocWalletExplainerFragment()
                // The NavController here comes from the fragment through NavHostFragment rather
                // than from the view, unlike the back icon and footer link.
                NavHostFragment.findNavController(this).navigateTo(
                    action,
                    R.id.docWalletExplainerFragment,
                    DialogFactory.defaultNavOptions()
                )
            }

            // The identity wallet explainer is reachable only when hasMyInfo is true.
            R.string.help_center_myinfo_identity_wallet -> {
                val action =
                    HelpCenterFragmentDirections
                        .actionHelpCenterFragmentToMyInfoIdentityWalletExplainerFragment()
                NavHostFragment.findNavController(this).navigateTo(
                    action,
                    R.id.myInfoIdentityWalletExplainerFragment,
                    DialogFactory.defaultNavOptions()
                )
            }

            // The verify identity explainer is also limited to the MyInfo section.
            R.string.help_center_myinfo_verify_identity -> {
                val action =
                    HelpCenterFragmentDirections
                        .actionHelpCenterFragmentToMyInfoVerifyIdentityExplainerFragment()
                NavHostFragment.findNavController(this).navigateTo(
                    action,
                    R.id.myInfoVerifyIdentityExplainerFragment,
                    DialogFactory.defaultNavOptions()
                )
            }

            // help_center_myinfo is the last of the four MyInfo entries.
            R.string.help_center_myinfo -> {
                val action =
                    HelpCenterFragmentDirections
                        .actionHelpCenterFragmentToMyInfoExplainerFragment()
                NavHostFragment.findNavController(this).navigateTo(
                    action,
                    R.id.myInfoExplainerFragment,
                    DialogFactory.defaultNavOptions()
                )
            }

            // This is the only case reachable in both layouts, since the step-by-step guide is
            // listed in either general section.
            R.string.help_center_step_by_step_guide -> {
                val action =
                    HelpCenterFragmentDirections
                        .actionHelpCenterFragmentToStepByStepGuideFragment()
                NavHostFragment.findNavController(this).navigateTo(
                    action,
                    R.id.stepByStepGuideFragment,
                    DialogFactory.defaultNavOptions()
                )
            }

            // The digital signing explainer is reachable only through the three-entry general
            // section.
            R.string.help_center_digital_signing -> {
                val action =
                    HelpCenterFragmentDirections
                        .actionHelpCenterFragmentToDSExplainerFragment()
                NavHostFragment.findNavController(this).navigateTo(
                    action,
                    R.id.dsExplainerFragment,
                    DialogFactory.defaultNavOptions()
                )
            }

            // The eService shortcuts explainer is the last entry of that three-entry section.
            // Adding a new tutorial needs both an id in a Section list and a case here.
            R.string.help_center_eservice_shortcuts -> {
                val action =
                    HelpCenterFragmentDirections
                        .actionHelpCenterFragmentToEServiceShortcutsExplainerFragment()
                NavHostFragment.findNavController(this).navigateTo(
                    action,
                    R.id.eServiceShortcutsExplainerFragment,
                    DialogFactory.defaultNavOptions()
                )
            }
        }
    }
}
