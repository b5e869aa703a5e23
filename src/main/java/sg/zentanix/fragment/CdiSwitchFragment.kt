package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.google.accompanist.themeadapter.material.createMdcTheme
import common.HyperlinkHandler
import common.NavigationDispatcher
import common.NavigationEvent
import common.ThemeProvider
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import o.AccountListItem
import sg.zentanix.core.ui.components.DebouncedClickCallback
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.model.UenItem
import sg.zentanix.viewModel.CdiSwitchFragmentViewModel

/**
 * The account switch sheet: the personal profile and the corporate accounts (UEN) the user may act
 * for, searchable, drawn by its pieces (CdiSwitchScreen, CdiSwitchContentLazyColumnLambda,
 * AccountItemListBuilder, AccountItemContent). Picking an account makes it the app's current UEN
 * (none for the personal profile); a caller that asked for a result (fragmentResultApi) gets it
 * under "SWITCH_ACCOUNT" (the UEN's number, blank for the personal profile) and the sheet closes,
 * otherwise the sheet opens the chosen home itself.
 */
class CdiSwitchFragment : Hilt_CdiSwitchFragment() {

    val viewModel: CdiSwitchFragmentViewModel by viewModels()

    private val args: CdiSwitchFragmentArgs by navArgs()

    lateinit var mutableUenStateFlow: MutableStateFlow<UenItem?>

    lateinit var keyboardOpenState: MutableState<Boolean>

    val debouncer: DebouncedClickCallback by lazy { DebouncedClickCallback() }

    // The sheet is drawn in the corporate theme.
    val cdiMode: Boolean = true

    // Texts the sheet shows in English whatever the device's language.
    val enContext by lazy {
        val configuration = Configuration(requireContext().resources.configuration)
        configuration.setLocale(Locale.ENGLISH)
        requireContext().createConfigurationContext(configuration)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val (colors, typography, shapes) = createMdcTheme(LocalContext.current, LocalLayoutDirection.current)
                SpmCdiThemeFromMdcAdapter(ThemeProvider.isDarkTheme(LocalContext.current), cdiMode, colors, typography, shapes) {
                    CdiSwitchScreen(this@CdiSwitchFragment)()
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fetchAccountList()
    }

    /** Asks for the accounts again: the personal profile row shows the app's own icon and name. */
    fun fetchAccountList() {
        val appInfo = requireContext().applicationInfo
        val icon: Bitmap = requireContext().packageManager.getApplicationIcon(appInfo).toBitmap()
        viewModel.similar(icon, requireContext().packageManager.getApplicationLabel(appInfo).toString())
    }

    /** A link in an error text (the corporate service's pages) opens in a Custom Tab. */
    fun onLinkClicked(link: String) {
        HyperlinkHandler.openCustomTab(requireActivity(), R.color.color_primary_dark, link, null)
    }

    /** The picked account ([uen], null for the personal profile) becomes the app's current one. */
    internal fun onAccountSelected(uen: UenItem?) {
        mutableUenStateFlow.value = uen
        uen?.let { viewModel.updateLastUsedUen(it.uen_no) }
        val navController = NavHostFragment.findNavController(this)
        if (args.fragmentResultApi) {
            setFragmentResult("SWITCH_ACCOUNT", bundleOf("SWITCH_ACCOUNT" to uen?.uen_no.orEmpty()))
            navController.popBackStack()
        } else {
            NavigationDispatcher.dispatch(navController, if (uen != null) NavigationEvent.CdiHome() else NavigationEvent.Home())
        }
    }

    /** The sheet's list: its header with the search bar, then the accounts. */
    @Composable
    fun CdiSwitchContent(
        isLoadingState: State<Boolean>,
        lazyListState: LazyListState,
        itemsListBuilder: (LazyListScope) -> Unit
    ) {
        val searchTextState = rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue("")) }
        val searchTextField = remember(calculation = CdiSwitchContentSearchTextFieldLambda)
        val focusRequester = remember { FocusRequester() }
        val searchBarModifier = Modifier.fillMaxWidth().padding(bottom = MaterialTheme.spacing.spacing05)
        val searchBarShimmer = searchBarModifier.placeholder(
            true,
            color = MaterialTheme.extraColors.shimmerBackground,
            shape = MaterialTheme.shapes.small,
            highlight = PlaceholderHighlight.shimmer(MaterialTheme.extraColors.shimmerHighlight)
        )
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = lazyListState,
            content = CdiSwitchContentLazyColumnLambda(
                itemsListBuilder, this, searchTextState, isLoadingState, searchBarShimmer, searchBarModifier,
                focusRequester, searchTextField
            )
        )
    }

    /** The rows of the current state: one item a row (AccountItemContent), then the bottom space. */
    fun LazyListScope.accountItemListState(uiState: State<CdiSwitchFragmentViewModel.UiState?>) {
        val state = uiState.value ?: return
        val items = state.items
        items(
            items.size,
            null,
            CdiSwitchAccountItemLambda(CdiSwitchAccountItemTypeLambda, items)
        ) { index ->
            AccountItemContent(items, this@CdiSwitchFragment, state)(this, index)
        }
        item(content = CdiSwitchListBottomSpacer)
    }

    /**
     * One account: its name over its number (or the personal profile's label), marked when it is
     * the current one; a tap picks it.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun LazyItemScope.PersonalUenAcctItem(
        isUen: Boolean = false,
        title: String,
        numTitle: String,
        isSelectedUen: Boolean,
        uenAcct: UenItem? = null
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { debouncer.onClick { onAccountSelected(if (isUen) uenAcct else null) } }
                .padding(vertical = MaterialTheme.spacing.spacing05),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title, color = MaterialTheme.colors.onSurface, style = MaterialTheme.typography.body1)
                Text(text = numTitle, color = MaterialTheme.extraColors.secondaryOnSurface, style = MaterialTheme.typography.body2)
            }
            RadioButton(selected = isSelectedUen, onClick = null)
        }
    }
}
