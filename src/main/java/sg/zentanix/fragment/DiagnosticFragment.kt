/*
 * Shows a diagnostics screen as Compose content inside a Hilt fragment. The view model supplies
 * the toolbar menu and a list of (type, text) entries. NORMAL entries show as centred plain text;
 * every other type shows as a card, and the type picks the card's background, its text colour and
 * what a tap does in the view model. The entry list, scroll state and a saveable pop-up flag are
 * read once per composition and shared by the list, the auto-scroll effect and the pop-up. A SEND
 * card sets the pop-up flag, and the pop-up's button clears it and leaves the screen.
 */
package sg.zentanix.fragment

import androidx.navigation.fragment.NavHostFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import o.AppResources.NavIds
import resources.ResourceIds.ColorIds
import resources.ResourceIds.DimenIds
import common.ThemeProvider
import com.google.accompanist.themeadapter.material.createMdcTheme
import dagger.hilt.android.AndroidEntryPoint
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.theme.ExtraThemeColors
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.viewModel.DiagnosticFragmentViewModel
import sg.zentanix.viewModel.DiagnosticFragmentViewModel.UiStateType

/**
 * Hilt injects this fragment through the generated base class, which also supplies the debouncer
 * shared by the scaffold and the pop-up.
 */
@AndroidEntryPoint
class DiagnosticFragment : Hilt_DiagnosticFragment() {
    /**
     * Navigation destination id this fragment reports through the overridden base property.
     */
    override val fragmentId: Int get() = NavIds.diagnosticFragment
    /**
     * Scoped to this fragment, so a configuration change keeps the same view model and its entry
     * list.
     */
    private val viewModel by viewModels<DiagnosticFragmentViewModel>()

    @OptIn(ExperimentalFoundationApi::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
        = ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view lifecycle, not the fragment, so it ends
            // when the view is torn down even if the fragment stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                val context = LocalContext.current
                // Builds Compose colours, typography and shapes from the MDC XML theme of the
                // context, so this screen matches the rest of the app.
                val (materialColors, materialTypography, shapes) = createMdcTheme(context, LocalLayoutDirection.current)
                SpmCdiThemeFromMdcAdapter(ThemeProvider.isDarkTheme(context), false, colors = materialColors, typography = materialTypography, shapes = shapes) {
                    // Extra colours for the normal entry types; the flag flips isLight, so it is
                    // true in a dark palette.
                    val extraColors = ExtraThemeColors.getExtraThemeColors(!MaterialTheme.colors.isLight)
                    // Second palette, requested with an extra true argument; its colours are used
                    // only for the CDI entry types below.
                    val cdiExtraColors = ExtraThemeColors.getExtraThemeColors(!MaterialTheme.colors.isLight, true)
                    LargeScreenSupport {
                        // Fetched once and kept across recompositions, so a later change in what
                        // the view model would return is not picked up here.
                        val menuItems = remember { viewModel.menuItems() }

                        // Read once per composition, so new entries appear only if this same list
                        // object is changed in place.
                        val listItems = remember { viewModel.uiStateItems() }
                        val scrollState = rememberLazyListState()

                        // Kept across recreation and configuration changes, so an open pop-up
                        // stays open.
                        val showPopUp = rememberSaveable { mutableStateOf(false) }

                        // Composed before the scaffold, and it shows or hides itself from
                        // showPopUp on each recomposition.
                        SendDetailsPopUp(showPopUp)
                        BasicScreenScaffold(
                            debouncer = debouncer,
                            topAppBarTitle = remember { mutableStateOf("Diagnostics") },
                            menuItems = menuItems,
                            topAppBarBackIconClick = { NavHostFragment.findNavController(this@DiagnosticFragment).popBackStack() },
                            menuItemClick = {
                                when (it.menuItemId) {
                                    // Only the finish menu item has an action; any other menu id
                                    // is ignored.
                                    NavIds.menuFinish -> viewModel.finish()
                                }
                            }
                        ) { paddingValues ->
                            // Keep the last entry in view once the run has ended or the details were sent
                            LaunchedEffect(listItems.size) {
                                // The effect re-runs whenever the list size changes. It requires
                                // at least one entry, because last() is called unguarded.
                                if (listItems.last().first == UiStateType.END || listItems.last().first == UiStateType.SEND) {
                                    // Index 0 is the leading spacer, so entry i sits at index i +
                                    // 1. With 3 entries, index 3 is the last entry and index 4 is
                                    // the trailing spacer.
                                    scrollState.animateScrollToItem(listItems.size)
                                }
                            }

                            // Top and bottom padding come from the scaffold, so the first and last
                            // rows are not hidden under its bars.
                            LazyColumn(
                                state = scrollState,
                                contentPadding = paddingValues,
                                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically)
                            ) {
                                // Spacer that offsets every entry index by one; the auto-scroll
                                // index above depends on this.
                                item { Spacer(modifier = Modifier.height(8.dp)) }
                                // An entry's first value chooses how it is drawn, and its second
                                // value is the text shown.
                                items(listItems) { item ->
                                    if (item.first == UiStateType.NORMAL) {
                                        // Plain text row with no click action, so NORMAL entries
                                        // cannot be tapped.
                                        Text(
                                            text = item.second,
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(
                                                    horizontal = dimensionResource(id = DimenIds.itemTextPadding),
                                                    vertical = dimensionResource(id = DimenIds.itemVerticalPadding)
                                                ),
                                            style = MaterialTheme.typography.body1,
                                            textAlign = TextAlign.Center,
                                            color = MaterialTheme.colors.onBackground
                                        )
                                    } else {
                                        // animateItem animates the card when entries are added or
                                        // moved, which is why the experimental API opt-in is
                                        // needed.
                                        Card(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(horizontal = dimensionResource(id = DimenIds.cardHorizontalPadding))
                                                .animateItem()
                                                .clickable {
                                                    // Maps the tapped card's type to a view model call.
                                                    // ERROR, SUCCESS, PROGRESS and PROGRESS_CDI fall to
                                                    // the empty branch and do nothing.
                                                    when (item.first) {
                                                        UiStateType.END -> viewModel.finish()
                                                        UiStateType.INITIAL -> viewModel.initialize(cdi = false)
                                                        UiStateType.INITIAL_CDI -> viewModel.initialize(cdi = true)
                                                        // Disables first, then pops the back stack, so the
                                                        // disable call is made before the screen leaves.
                                                        UiStateType.DISABLE -> run {
                                                            viewModel.disable()
                                                            NavHostFragment.findNavController(this@DiagnosticFragment).popBackStack()
                                                        }
                                                        // Only opens the pop-up; leaving the screen happens
                                                        // when the pop-up button is pressed.
                                                        UiStateType.SEND -> showPopUp.value = true
                                                        // Same as INITIAL but passes showDialog = false; the
                                                        // _CDI_ variant below also passes cdi = true.
                                                        UiStateType.INITIAL_NO_CLEAN_UP -> viewModel.initialize(cdi = false, showDialog = false)
                                                        UiStateType.INITIAL_CDI_NO_CLEAN_UP -> viewModel.initialize(cdi = true, showDialog = false)
                                                        // Without the cdi argument, this call uses the
                                                        // method's default for cdi.
                                                        UiStateType.CHECK_PROVISON_STATE -> viewModel.checkProvisionState()
                                                        UiStateType.CHECK_CDI_PROVISON_STATE -> viewModel.checkProvisionState(cdi = true)
                                                        UiStateType.CLEAN_UP -> viewModel.cleanUp()
                                                        else -> {}
                                                    }
                                                },
                                            backgroundColor = when (item.first) {
                                                // This when is an expression with no else, so it
                                                // must list every type; adding a type without a
                                                // colour will not compile.
                                                UiStateType.ERROR -> MaterialTheme.colors.error
                                                UiStateType.DISABLE -> MaterialTheme.colors.error
                                                UiStateType.SUCCESS -> extraColors.success
                                                // Non-CDI action and progress types use the brand
                                                // colour of the first palette.
                                                UiStateType.PROGRESS, UiStateType.INITIAL, UiStateType.INITIAL_NO_CLEAN_UP, UiStateType.CHECK_PROVISON_STATE -> extraColors.brand
                                                // The matching CDI types use the brand colour of the
                                                // second palette, so CDI cards differ only in
                                                // colour.
                                                UiStateType.PROGRESS_CDI, UiStateType.INITIAL_CDI, UiStateType.CHECK_CDI_PROVISON_STATE, UiStateType.INITIAL_CDI_NO_CLEAN_UP -> cdiExtraColors.brand
                                                // NORMAL never reaches this branch at runtime, but
                                                // it must be listed so the when covers every type.
                                                UiStateType.NORMAL, UiStateType.END, UiStateType.CLEAN_UP, UiStateType.SEND -> MaterialTheme.colors.surface
                                            }
                                        ) {
                                            // Padded inside the card instead of outside, so the
                                            // card colour shows around the text.
                                            Text(
                                                text = item.second,
                                                modifier = Modifier.padding(dimensionResource(id = DimenIds.itemTextPadding)),
                                                style = MaterialTheme.typography.body1,
                                                color = when (item.first) {
                                                    // Each text colour is paired with the background
                                                    // chosen above, such as onError on error, to keep
                                                    // the text readable.
                                                    UiStateType.ERROR -> MaterialTheme.colors.onError
                                                    UiStateType.DISABLE -> MaterialTheme.colors.onError
                                                    UiStateType.SUCCESS -> extraColors.onOverlay
                                                    UiStateType.PROGRESS, UiStateType.INITIAL, UiStateType.INITIAL_NO_CLEAN_UP, UiStateType.CHECK_PROVISON_STATE -> extraColors.onOverlay
                                                    UiStateType.PROGRESS_CDI, UiStateType.INITIAL_CDI, UiStateType.CHECK_CDI_PROVISON_STATE, UiStateType.INITIAL_CDI_NO_CLEAN_UP -> cdiExtraColors.onOverlay
                                                    // Also exhaustive with no else, so it has to be
                                                    // changed together with the background mapping.
                                                    UiStateType.CLEAN_UP, UiStateType.END, UiStateType.SEND, UiStateType.NORMAL -> MaterialTheme.colors.onSurface
                                                },
                                            )
                                        }
                                    }
                                }
                                // Trailing spacer that matches the leading one, so the last card
                                // does not touch the bottom padding.
                                item { Spacer(modifier = Modifier.height(8.dp)) }
                            }
                        }
                    }
                }
            }
        }

    /**
     * Pop-up shown after a SEND card is tapped; showPopUp is the same saveable flag the list
     * writes to.
     */
    @Composable
    private fun SendDetailsPopUp(showPopUp: MutableState<Boolean>) {
        // The body text is fixed here, and nothing from the view model reaches this dialog.
        // Pressing the button clears the flag before popping, so the dialog is closed before the
        // screen leaves.
        TitleTextPopUpDialog(
            title = "Diagnostics",
            bodyText = "Details sent!\nyour report ID is 12345",
            show = showPopUp,
            positiveButton = "ok",
            debouncer = debouncer,
            onButtonClick = {
                showPopUp.value = false
                NavHostFragment.findNavController(this@DiagnosticFragment).popBackStack()
            },
        )
    }
}
