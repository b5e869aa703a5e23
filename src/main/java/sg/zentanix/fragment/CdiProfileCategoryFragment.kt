/*
 * Shows one category of a corporate profile as a paged, searchable list of sub-category cards
 * inside a fragment that hosts a Compose screen. The fragment's authentication callbacks set
 * localAuthenticated and start loading through the view model. Loading state and response then
 * flow down to CategoryDataList, which chooses between a searching shimmer and the card list with
 * its footer. Card taps, debounced, come back up to the fragment. It opens a notes dialog, or
 * navigates back to this same destination for a sub-category, for search mode or for the show/hide
 * screen, whose result key it registers before leaving.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.google.accompanist.themeadapter.material.createMdcTheme
import common.DialogFactory
import common.ThemeProvider
import common.safeNavigate
import java.util.Locale
import o.LocalAuthManager
import resources.ResourceIds
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.core.ui.components.TertiaryButton
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.model.CPQueryParam
import sg.zentanix.viewModel.CdiProfileCategoryFragmentViewModel
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.SearchBarTextButton
import sg.zentanix.core.ui.components.TextWithHighlightedTerm
import sg.zentanix.core.ui.components.screens.InfoScreen
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.model.CPCategoryCard
import sg.zentanix.model.CPCategorySearchResponse
import sg.zentanix.model.CPLoadingState
import sg.zentanix.model.CPSubCategoryCard
import sg.zentanix.model.CPSubCategoryDetails
import o.AppResources

/**
 * The caller's modifier is chained after the fixed width and height, so padding passed in (as
 * CategoryDataList does) pads inside the bar's set height rather than growing it. Tapping never
 * edits text here; it only reports true, which the fragment turns into navigation to a search-mode
 * copy of this screen.
 */
@Composable
internal fun SearchSection(
    modifier: Modifier,
    onSearchFocusChanged: (Boolean) -> Unit,
) {
    SearchBarTextButton(
        modifier = Modifier.fillMaxWidth()
            .height(dimensionResource(ResourceIds.dimen.height_search_bar))
            .then(modifier),
        textStyle = MaterialTheme.typography.body1,
        textColor = MaterialTheme.colors.onSurface,
        searchBarHint = stringResource(AppResources.string.searchNdi),
        onClick = {
            onSearchFocusChanged(true)
        },
        color = MaterialTheme.extraColors.colorWhiteSearchBar,
        searchBarContentDescription = stringResource(AppResources.string.searchNdi)
    )
}

/**
 * Only the SEARCHING state and a non-empty list draw anything. A null response, a null list or an
 * empty list leaves the LazyColumn empty. For example, LOADING_MORE with ten cards gives an
 * optional title, an optional search bar, ten CategoryCardItem rows, a footer showing a shimmer
 * and the bottom spacer.
 */
@Composable
internal fun CategoryDataList(
    modifier: Modifier = Modifier,
    loadingState: CPLoadingState?,
    searchResponse: CPCategorySearchResponse?,
    title: String?,
    enContext: Context,
    lazyListState: LazyListState,
    debouncer: DebouncedClickCallback,
    onViewNotes: (CPSubCategoryDetails, CPSubCategoryCard, CPCategoryCard) -> Unit,
    onViewAll: (CPSubCategoryDetails, CPSubCategoryCard, CPCategoryCard) -> Unit,
    onShowHideCategories: (String) -> Unit,
    onSearchFocusChanged: (Boolean) -> Unit,
    searchMode: Boolean,
) {
    // Null whenever searchResponse is null, which sends the when below to its empty branch.
    val dataList = searchResponse?.entityData
    LazyColumn(
        modifier = modifier,
        state = lazyListState,
    ) {
        when {
            // Checked before the data branch, so a running search hides any earlier result list
            // behind a single shimmer item.
            loadingState == CPLoadingState.SEARCHING -> {
                item(content = CdiProfileCategoryFragmentComposables.searchingShimmerItem)
            }
            !dataList.isNullOrEmpty() -> {
                // The value CategoryTitleItem(title) returns is invoked with this item's scope as
                // its argument; a null title adds no item.
                title?.let { item { CategoryTitleItem(title)(this) } }
                // The inline search bar appears only when the server allows search and this screen
                // is not already in search mode, where the scaffold's top bar holds the search
                // field.
                if (searchResponse?.searchFlag == true && !searchMode) {
                    item { SearchSection(Modifier.padding(MaterialTheme.spacing.spacing07), onSearchFocusChanged) }
                }
                // Each card is keyed by its hashCode, which ties the item's remembered state and
                // scroll position to that value.
                items(dataList, key = { it.hashCode() }) { card ->
                    CategoryCardItem(
                        card = card,
                        searchResponse = searchResponse,
                        debouncer = debouncer,
                        onViewNotes = onViewNotes,
                        onViewAll = onViewAll
                    )
                }
                // The footer always follows the cards, carrying the paging shimmer, the last-page
                // message and the show/hide button.
                item { FooterItem(loadingState, searchResponse, enContext, debouncer, onShowHideCategories) }
                item(content = CdiProfileCategoryFragmentComposables.bottomSpacerItem)
            }
            else -> {}
        }
    }
}

/**
 * Each detail is drawn in list order by its itemType, and any other itemType draws nothing. A null
 * cardDetails leaves only the surface-coloured, vertically padded column. Callbacks here take only
 * the detail and sub-card; CategoryCardItem adds the parent card.
 */
@Composable
internal fun SubCategoryDataCard(
    modifier: Modifier = Modifier,
    card: CPSubCategoryCard,
    highlightText: String?,
    onViewNotes: (CPSubCategoryDetails, CPSubCategoryCard) -> Unit,
    onViewAll: (CPSubCategoryDetails, CPSubCategoryCard) -> Unit,
) {
    // Only vertical padding is set on the column; each row adds its own horizontal insets.
    Column(
        modifier = modifier
            .background(MaterialTheme.colors.surface)
            .padding(
                start = 0.dp,
                top = MaterialTheme.spacing.spacing04,
                end = 0.dp,
                bottom = MaterialTheme.spacing.spacing04
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        card.cardDetails?.forEach { details ->
            // Item types: 0 label with value, 6 section title, 2 note, 3 divider, 4 view all
            when (details.itemType) {
                0 -> CardDetailLabelValue(details, highlightText)
                // A section title with a null label draws nothing.
                6 -> {
                    details.label?.let {
                        Text(
                            text = it,
                            modifier = Modifier.fillMaxWidth()
                                .padding(
                                    start = MaterialTheme.spacing.spacing07,
                                    top = MaterialTheme.spacing.spacing03,
                                    end = MaterialTheme.spacing.spacing07,
                                    bottom = MaterialTheme.spacing.spacing03,
                                ),
                            color = MaterialTheme.colors.primary,
                            style = MaterialTheme.typography.overline,
                        )
                    }
                }
                2 -> CardDetailNote(details, card, onViewNotes)
                3 -> {
                    Divider(
                        modifier = Modifier.padding(
                            start = MaterialTheme.spacing.spacing07,
                            top = MaterialTheme.spacing.spacing04,
                            end = 0.dp,
                            bottom = MaterialTheme.spacing.spacing04
                        ),
                        color = MaterialTheme.extraColors.divider,
                        thickness = 1.dp,
                    )
                }
                4 -> CardDetailShowAll(details, card, onViewAll)
            }
        }
    }
}

/**
 * Draws the label in the secondary colour, then the value in h6 under it. When a search term is
 * given, that term is drawn bold inside the value.
 */
@Composable
private fun CardDetailLabelValue(cardDetail: CPSubCategoryDetails, highlightText: String?) {
    cardDetail.label?.let {
        Text(
            text = it,
            modifier = Modifier
                .padding(
                    start = MaterialTheme.spacing.spacing07,
                    top = MaterialTheme.spacing.spacing03,
                    end = MaterialTheme.spacing.spacing07,
                    bottom = 0.dp
                ),
            color = MaterialTheme.extraColors.secondaryOnSurface,
            style = MaterialTheme.extraTypography.labelBase,
        )
    }
    // For a hidden field the masked value is preferred. Example: hidden with maskedValue "****"
    // shows "****". Hidden with maskedValue null falls back to the plain value, and a null value
    // shows "".
    val value = if (cardDetail.hidden) cardDetail.maskedValue ?: cardDetail.value.orEmpty() else cardDetail.value.orEmpty()
    // For a hidden field, screen readers announce the fixed hiddenFieldValue string instead of the
    // visible text, masked or not.
    val contentDesc = if (cardDetail.hidden) {
        stringResource(AppResources.string.hiddenFieldValue)
    } else {
        cardDetail.value.orEmpty()
    }
    // The highlight uses the same colour as the rest of the text, so a matched term differs only
    // by its bold weight.
    if (highlightText == null) {
        Text(
            text = value,
            modifier =
            Modifier
                .padding(
                    start = MaterialTheme.spacing.spacing07,
                    top = MaterialTheme.spacing.spacing02,
                    end = MaterialTheme.spacing.spacing07,
                    bottom = MaterialTheme.spacing.spacing03
                )
                .semantics { contentDescription = contentDesc },
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.h6,
        )
    } else {
        TextWithHighlightedTerm(
            modifier = Modifier
                .padding(
                    start = MaterialTheme.spacing.spacing07,
                    top = MaterialTheme.spacing.spacing02,
                    end = MaterialTheme.spacing.spacing07,
                    bottom = MaterialTheme.spacing.spacing03
                )
                .semantics { contentDescription = contentDesc },
            text = value,
            textColor = MaterialTheme.colors.onSurface,
            highlightTerm = highlightText,
            highlightColor = MaterialTheme.colors.onSurface,
            highlightFontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h6,
        )
    }
}

/**
 * Draws nothing when the label is null. A tap passes this detail and its sub-card up. The expand
 * icon, labelled for accessibility with the same text, is added only when itemState is exactly 1.
 */
@Composable
private fun CardDetailShowAll(
    cardDetail: CPSubCategoryDetails,
    card: CPSubCategoryCard,
    onViewAll: (CPSubCategoryDetails, CPSubCategoryCard) -> Unit,
) {
    cardDetail.label?.let {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            TextButton(onClick = { onViewAll(cardDetail, card) }) {
                Text(
                    text = it,
                    modifier = Modifier.padding(MaterialTheme.spacing.spacing05),
                    color = MaterialTheme.colors.primary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.button,
                )
                if (cardDetail.itemState == 1) {
                    Icon(
                        painter = painterResource(ResourceIds.drawable.ic_expand),
                        contentDescription = it,
                        modifier = Modifier
                            .width(18.dp)
                            .height(18.dp)
                            .padding(end = 8.dp),
                        tint = MaterialTheme.colors.primary
                    )
                }
            }
        }
    }
}

/**
 * Unlike the other rows, this reads the detail's value rather than its label, both as the button
 * text and as the icon's content description. A null value draws nothing.
 */
@Composable
fun CardDetailNote(
    cardDetail: CPSubCategoryDetails,
    card: CPSubCategoryCard,
    onViewNotes: (CPSubCategoryDetails, CPSubCategoryCard) -> Unit,
) {
    cardDetail.value?.let {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            TextButton(onClick = { onViewNotes(cardDetail, card) }) {
                Icon(
                    painter = painterResource(AppResources.drawable.ic_cp_notes),
                    contentDescription = it,
                    modifier = Modifier.padding(
                        start = MaterialTheme.spacing.spacing07,
                        top = MaterialTheme.spacing.spacing05,
                        end = 0.dp,
                        bottom = MaterialTheme.spacing.spacing05
                    ),
                    tint = MaterialTheme.colors.primary
                )
                Text(
                    text = it,
                    modifier = Modifier.padding(
                        start = MaterialTheme.spacing.spacing03,
                        top = MaterialTheme.spacing.spacing05,
                        end = MaterialTheme.spacing.spacing07,
                        bottom = MaterialTheme.spacing.spacing05
                    ),
                    color = MaterialTheme.colors.primary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.button,
                )
            }
        }
    }
}

/**
 * Three shimmer blocks stacked inside the scaffold's padding. The first is called with 1 plus
 * spacing and background-colour arguments, and the next two with 4 on the surface colour.
 */
@Composable
internal fun LoadingShimmeringScreen(contentPadding: PaddingValues) {
    Column(
        modifier = Modifier.padding(contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MyInfoShimmerContent(
            1,
            MaterialTheme.spacing.spacing03,
            MaterialTheme.colors.background,
            MaterialTheme.spacing.spacing03
        )
        MyInfoShimmerContent(
            4,
            backgroundColor = MaterialTheme.colors.surface,
        )
        MyInfoShimmerContent(
            4,
            backgroundColor = MaterialTheme.colors.surface,
        )
    }
}

/**
 * A full info screen with one button. Its callback takes no argument, unlike FooterItem's, which
 * passes its English label.
 */
@Composable
internal fun AllCategoriesHidden(
    debouncer: DebouncedClickCallback,
    onShowHideCategories: () -> Unit,
) {
    InfoScreen(
        headerText = stringResource(AppResources.string.allCategoriesHiddenTitle),
        descText = stringResource(AppResources.string.allCategoriesHiddenDesc),
        buttonText = stringResource(AppResources.string.managePreference),
        imageDrawable = R.drawable.cdi_profile_unavailable,
        debouncer = debouncer,
        buttonOnClick = { onShowHideCategories() },
    )
}

/** One sub-category block of the list: its title over its cards (SubCategoryDataCard). */
@Composable
private fun CategoryCardItem(
    card: CPCategoryCard,
    searchResponse: CPCategorySearchResponse?,
    debouncer: DebouncedClickCallback,
    onViewNotes: (CPSubCategoryDetails, CPSubCategoryCard, CPCategoryCard) -> Unit,
    onViewAll: (CPSubCategoryDetails, CPSubCategoryCard, CPCategoryCard) -> Unit,
) {
    // The bottom padding separates consecutive sub-category blocks.
    Column(modifier = Modifier.fillMaxWidth().padding(bottom = MaterialTheme.spacing.spacing05)) {
        card.subCategoryTitle?.let {
            Text(
                text = it,
                modifier = Modifier.padding(
                    start = MaterialTheme.spacing.spacing07,
                    top = MaterialTheme.spacing.spacing05,
                    end = MaterialTheme.spacing.spacing07,
                    bottom = MaterialTheme.spacing.spacing03
                ),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h6,
            )
        }
        // Every sub-card gets the same search term. Both callbacks are wrapped in the debouncer
        // and extended with the enclosing card, so the fragment receives the parent's cardId and
        // subCategoryTitle.
        card.subCategoryCards?.forEach { subCard ->
            SubCategoryDataCard(
                card = subCard,
                highlightText = searchResponse?.highlightText,
                onViewNotes = { details, sub -> debouncer.onClick { onViewNotes(details, sub, card) } },
                onViewAll = { details, sub -> debouncer.onClick { onViewAll(details, sub, card) } },
            )
        }
    }
}

/**
 * Under the last card: more cards on their way (LOADING_MORE), the server's last-page message, and
 * for a category whose sub-categories may be hidden, the way to the show/hide choice.
 */
@Composable
private fun FooterItem(
    loadingState: CPLoadingState?,
    searchResponse: CPCategorySearchResponse?,
    enContext: Context,
    debouncer: DebouncedClickCallback,
    onShowHideCategories: (String) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // The paging shimmer and the last-page message exclude each other. Example: recordNo 20
        // with LOAD_SUCCESS shows neither; recordNo null shows the server's message if it sent
        // one.
        if (loadingState == CPLoadingState.LOADING_MORE) {
            MyInfoShimmerContent(2)
        } else if (searchResponse?.recordNo == null) {
            searchResponse?.searchMessageLastRecord?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(MaterialTheme.spacing.spacing07),
                    color = MaterialTheme.extraColors.secondaryOnBackground,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2,
                )
            }
        }
        // The label is read through the English context, so the button shows English text on any
        // device locale, and that same string is passed to the callback.
        if (searchResponse?.hideable == true) {
            val label = enContext.getString(R.string.managePreference)
            TertiaryButton(
                buttonText = label,
                iconResId = R.drawable.ic_edit,
                debouncer = debouncer,
            ) { onShowHideCategories(label) }
        }
    }
}

/**
 * The corporate profile's category screen (a protected feature): the sub-categories of one category
 * of an entity (or of one sub-category), read a page at a time, searchable, with the user's hidden
 * sub-categories left out; drawn by its pieces (CdiProfileCategoryContent, its content, screen
 * content and list).
 */
class CdiProfileCategoryFragment : Hilt_CdiProfileCategoryFragment() {

    /**
     * Also handed to NavResultListenerAndClear in setFragmentResultListeners.
     */
    override val fragmentId: Int get() = R.id.cdiProfileCategoryFragment

    override val currentFeature: LocalAuthManager.Feature get() = LocalAuthManager.Feature.CDI

    /**
     * Passed into SpmCdiThemeFromMdcAdapter when the content is composed.
     */
    override val cdiMode: Boolean = true

    /**
     * Scoped to this fragment, so its load state and last query outlive view recreation; popBack
     * clears that state when leaving.
     */
    val viewModel: CdiProfileCategoryFragmentViewModel by viewModels()

    /**
     * Carries the entity and category ids, an optional sub-category id (-1 for none), the titles,
     * two flags and an optional search response handed over.
     */
    val args: CdiProfileCategoryFragmentArgs by navArgs()

    // Texts the screen shows in English whatever the device's language.
    val enContext: Context by lazy {
        // The configuration is copied so the fragment's own resources keep the device locale.
        val configuration = android.content.res.Configuration(requireContext().resources.configuration)
        configuration.setLocale(Locale.ENGLISH)
        requireContext().createConfigurationContext(configuration)
    }

    /** Whether the user has passed the feature's local authentication; nothing is shown before. */
    val localAuthenticated: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Both stay null until assigned. showCustomDialog returns while showDialog is null and writes
     * dialogState only when it is non-null.
     */
    var showDialog: MutableState<Boolean>? = null
    var dialogState: MutableState<DialogState>? = null

    override fun setSystemBarColor() {
    }

    /**
     * Setting this false hides the screen's content until authentication passes again.
     */
    override fun notAuthenticatedState() {
        localAuthenticated.value = false
    }

    /** Once passed: a search's result handed over is shown, otherwise the category is read. */
    override fun authenticatedState() {
        // Set first, so the content is shown before any load starts.
        localAuthenticated.value = true
        val handedOver = args.searchResponse
        if (handedOver != null) {
            viewModel.onCategoryLoaded(handedOver)
        } else if (args.queryAtStart && viewModel.getLoadState() == null) {
            viewModel.loadCategory(query())
        }
    }

    /**
     * Failing authentication leaves the screen through popBack, which also clears the view model's
     * load state.
     */
    override fun authenticationFailedState() {
        popBack()
    }

    /**
     * The theme wrapper lets createMdcTheme read cdiProfileTheme's attributes from LocalContext.
     * The composition is disposed with the view's lifecycle, so each onCreateView builds a fresh
     * one while the view model keeps the data.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(ContextThemeWrapper(requireContext(), ResourceIds.StyleIds.cdiProfileTheme)).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val (colors, typography, shapes) = createMdcTheme(LocalContext.current, LocalLayoutDirection.current)
                SpmCdiThemeFromMdcAdapter(ThemeProvider.isDarkTheme(LocalContext.current), cdiMode, colors, typography, shapes) {
                    // CdiProfileCategoryContent(this) returns a composable function that is
                    // invoked at once.
                    CdiProfileCategoryContent(this@CdiProfileCategoryFragment)()
                }
            }
        }

    /**
     * A sub-category id of -1 becomes null. Example: subCategoryId -1 and no arguments give
     * CPQueryParam(uen, categoryId, null, null, null), the first page of the whole category.
     */
    private fun query(searchTerm: String? = null, recordNo: Int? = null) = CPQueryParam(
        args.uen, args.categoryId, args.subCategoryId.takeIf { it != -1 }, searchTerm, recordNo
    )

    /** The screen under its top bar (the search field in search mode) with its body for [loadingState]. */
    @Composable
    fun CdiProfileCategoryScreen(
        loadingState: Pair<CPLoadingState, Any?>?,
        searchTextField: MutableState<String>,
        searchResponse: CPCategorySearchResponse?
    ) {
        // One list state is shared by the app bar title, the app bar elevation and the list
        // itself.
        val lazyListState = rememberLazyListState()
        val appBarTitle = remember { derivedStateOf(CdiProfileCategoryAppBarTitleLambda(lazyListState, this)) }
        // True once the list has moved, which gives the app bar spacing01 elevation instead of
        // 0.dp.
        val scrolled = remember { derivedStateOf(CdiProfileCategoryFirstVisibleItemLambda(lazyListState)) }
        val searchErrorState = remember(calculation = CdiProfileCategoryErrorStateInit)
        val errorText = enContext.getString(R.string.cdi_category_search_error)
        // loadingState and searchResponse are plain parameters, not State objects, so
        // derivedStateOf cannot see them change. Keying remember on them rebuilds the derived
        // message whenever either changes.
        val searchMessage = remember(loadingState, searchResponse) {
            derivedStateOf(CdiProfileCategorySearchMessageLambda(errorText, loadingState, searchResponse, searchErrorState))
        }
        // A blank term such as "  " only sets the error flag. A non-blank term clears it and
        // searches with no recordNo, so the results start again from the first page.
        BasicScreenScaffold(
            debouncer = debouncer,
            topAppBarTitle = appBarTitle,
            topAppBarElevation = if (scrolled.value) MaterialTheme.spacing.spacing01 else 0.dp,
            topAppBarBackIconClick = { popBack() },
            searchMode = args.searchMode,
            searchTextField = searchTextField,
            onSearch = { term ->
                searchErrorState.value = term.isBlank()
                if (term.isNotBlank()) viewModel.loadCategory(query(searchTerm = term))
            }
        ) { padding ->
            CdiProfileCategoryScreenContent(loadingState, this, searchResponse, lazyListState, searchMessage)(padding)
        }
    }

    /** The next page, once the last card shows and the server said more remain. */
    fun onLoadMore() {
        // A null recordNo from the last response means the server reported no further page.
        val next = viewModel.getCategoryResponse()?.recordNo ?: return
        // Only after a successful load, so no second page request starts while one is loading or
        // after an error.
        if (viewModel.getLoadState()?.first != CPLoadingState.LOAD_SUCCESS) return
        // Copying the last query keeps its search term and ids and changes only recordNo. Example:
        // recordNo 20 turns the last query into the same query with recordNo 20.
        viewModel.loadCategory(viewModel.getQueryParam()?.copy(recordNo = next) ?: query(recordNo = next))
    }

    /** A sub-category's notes, in a dialog. */
    fun onViewNotes(details: CPSubCategoryDetails, subCard: CPSubCategoryCard, card: CPCategoryCard) {
        // The title prefers the note's value over the sub-category title. Each nested detail
        // becomes one line of its non-null parts joined by ": ". Example: label "Date" with value
        // "1 Jan" gives "Date: 1 Jan", a null value gives "Date", and both null give an empty
        // line.
        showCustomDialog(
            DialogState(
                dialogTitle = details.value ?: card.subCategoryTitle,
                contentText = details.cardDetails.orEmpty().joinToString("\n") { listOfNotNull(it.label, it.value).joinToString(": ") },
                positiveText = enContext.getString(R.string.common_close),
                negativeText = null,
                neutralText = null,
                dialogTag = "CP_DLG_TAG_NOTES"
            )
        )
    }

    /** All of a sub-category: this screen again for that sub-category. */
    fun onViewAll(details: CPSubCategoryDetails, subCard: CPSubCategoryCard, card: CPCategoryCard) {
        // Opens this same destination with the parent card's cardId as the sub-category id and its
        // subCategoryTitle as both titles, with the flags true then false and no response handed
        // over.
        safeNavigate(
            NavHostFragment.findNavController(this),
            CdiProfileCategoryFragmentDirections.actionCdiProfileCategoryFragmentToCdiProfileCategoryFragment(
                args.uen, args.categoryId, card.cardId, card.subCategoryTitle, card.subCategoryTitle, true, false, null
            ),
            R.id.cdiProfileCategoryFragment,
            DialogFactory.defaultNavOptions()
        )
    }

    /** The search bar tapped: this category again in search mode. */
    fun onSearchFocusChanged(focused: Boolean) {
        // Only a gain of focus navigates; losing focus is ignored.
        if (!focused) return
        // Reopens the current category and titles with the flags false then true, which is how the
        // inline search bar leads to search mode.
        safeNavigate(
            NavHostFragment.findNavController(this),
            CdiProfileCategoryFragmentDirections.actionCdiProfileCategoryFragmentToCdiProfileCategoryFragment(
                args.uen, args.categoryId, args.subCategoryId, args.title, args.appBarTitle, false, true, null
            ),
            R.id.cdiProfileCategoryFragment,
            DialogFactory.defaultNavOptions()
        )
    }

    /** The show/hide choice's result (sent when asked for below): a change reads the category again. */
    override fun setFragmentResultListeners() {
        // The base listeners are set up first. This method only adds the show/hide listener on top
        // of them.
        super.setFragmentResultListeners()
        // Among the registered keys, only SHOW_HIDE_CHANGED gets this listener. Other keys are
        // left as the base set them up.
        fragmentResultListeners?.filter { it == SHOW_HIDE_CHANGED }?.forEach {
            setFragmentResultListener(it, NavResultListenerAndClear(this, NavHostFragment.findNavController(this), fragmentId, it, this))
        }
    }

    /** The show/hide choice of the profile's sub-categories. */
    fun onShowHideCategories() {
        // The result key is registered before leaving, ahead of any result the show/hide screen
        // sends back.
        startFragmentResultListener(SHOW_HIDE_CHANGED)
        safeNavigate(
            NavHostFragment.findNavController(this),
            CdiProfileCategoryFragmentDirections.actionCdiProfileCategoryFragmentToCdiProfileShowHideCategoriesFragment(true),
            R.id.cdiProfileShowHideCategoriesFragment,
            DialogFactory.defaultNavOptions()
        )
    }

    fun showCustomDialog(data: DialogState) {
        // Nothing while no dialog host is composed or one is showing: the later dialog is dropped.
        if (showDialog == null || showDialog!!.value) return
        // The content is set before the flag, so the host shows the new dialog's data at the
        // moment it opens.
        dialogState?.value = data
        showDialog!!.value = true
    }

    /**
     * Only tags handled here react. The notes dialog's tag falls through, so closing it does
     * nothing more.
     */
    fun onDialogClick(tag: String?, click: PopUpClickType?) {
        when (tag) {
            "CP_DLG_TAG_NETWORK_ERROR" -> when (click) {
                is PopUpClickType.POSITIVE -> {
                    // The retry first clears the failed state, then repeats the last query, or the
                    // first page when none was stored.
                    viewModel.clearLoadState()
                    viewModel.loadCategory(viewModel.getQueryParam() ?: query())
                }
                is PopUpClickType.NEGATIVE -> popBack()
                else -> {}
            }
            "CP_DLG_TAG_NOT_FOUND", "CP_DLG_TAG_GENERIC" -> popBack()
        }
    }

    /**
     * Clears the load state before popping, so returning to a kept view model does not keep a
     * finished or failed state.
     */
    private fun popBack() {
        viewModel.clearLoadState()
        NavHostFragment.findNavController(this).popBackStack()
    }

    private companion object {
        /**
         * The same key string is used by startFragmentResultListener and by the filter in
         * setFragmentResultListeners.
         */
        const val SHOW_HIDE_CHANGED = "CDI_PROFILE_SHOW_HIDE_CATEGORY_CHANGED"
    }
}
