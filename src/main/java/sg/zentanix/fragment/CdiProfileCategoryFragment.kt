package sg.zentanix.fragment

import sg.zentanix.sp.R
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

@Composable
internal fun SearchSection(
    modifier: Modifier,
    onSearchFocusChanged: (Boolean) -> Unit,
) {
    // The caller's modifier is appended after the default full width and fixed search-bar height.
    SearchBarTextButton(
        modifier = Modifier.fillMaxWidth()
            .height(dimensionResource(R.dimen.height_search_bar))
            .then(modifier),
        style = MaterialTheme.typography.body1,
        fontColor = MaterialTheme.colors.onSurface,
        text = stringResource(R.string.searchNdi),
        onClick = {
            onSearchFocusChanged(true)
        },
        colorContainer = MaterialTheme.extraColors.colorWhiteSearchBar,
        contentDescription = stringResource(R.string.searchNdi)
    )
}

@Composable
internal fun CategoryDataList(
    modifier: Modifier = Modifier,
    loadingState: CPLoadingState,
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
    // This is null whenever the response is null, which falls through to the empty branch below.
    val dataList = searchResponse?.entityData
    LazyColumn(
        modifier = modifier,
        state = lazyListState,
    ) {
        // Order matters: a search in progress shows only the loading item, even when data from an
        // earlier response is still present.
        when {
            loadingState == CPLoadingState.SEARCHING -> {
                item { LoadingIndicatorItem() }
            }
            // A null or empty entity list shows nothing at all, including no footer and no bottom
            // spacer.
            !dataList.isNullOrEmpty() -> {
                title?.let { item { TitleItem(title) } }
                // The search entry shows only when the response enables it and search mode is off.
                // A null response counts as disabled.
                if (searchResponse?.searchFlag == true && !searchMode) {
                    item { SearchItem(onSearchFocusChanged) }
                }
                // Keys must be unique within the LazyColumn, and Compose throws on duplicates, so
                // two cards with equal hash codes cannot appear in the same list.
                items(dataList, key = { it.hashCode() }) { card ->
                    CategoryCardItem(
                        card = card,
                        searchResponse = searchResponse,
                        debouncer = debouncer,
                        onViewNotes = onViewNotes,
                        onViewAll = onViewAll
                    )
                }
                // The footer follows the last card and the spacer stays at the very end, so the
                // footer is never hidden under the bottom edge.
                item { FooterItem(loadingState, searchResponse, enContext, debouncer, onShowHideCategories) }
                item { BottomSpacerItem() }
            }
            else -> {}
        }
    }
}

@Composable
internal fun SubCategoryDataCard(
    modifier: Modifier = Modifier,
    card: CPSubCategoryCard,
    highlightText: String?,
    onViewNotes: (CPSubCategoryDetails, CPSubCategoryCard) -> Unit,
    onViewAll: (CPSubCategoryDetails, CPSubCategoryCard) -> Unit,
) {
    // Only vertical padding is applied here. Each child sets its own horizontal inset, and the
    // divider keeps its right edge flush.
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
        // A null detail list renders an empty padded column. Item types not handled below are
        // skipped silently.
        card.cardDetails?.forEach { details ->
            // Item types: 0 label with value, 6 section title, 2 note, 3 divider, 4 view all
            when (details.itemType) {
                0 -> CardDetailLabelValue(details, highlightText)
                6 -> {
                    // A section title without a label draws nothing and takes no space.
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
    // Hidden fields display maskedValue instead of the raw value. A null value becomes an empty
    // string.
    val value = if (cardDetail.hidden) cardDetail.maskedValue ?: cardDetail.value.orEmpty() else cardDetail.value.orEmpty()
    // Hidden fields get a generic spoken description, so screen readers never read out the
    // underlying value.
    val contentDesc = if (cardDetail.hidden) {
        stringResource(R.string.hiddenFieldValue)
    } else {
        cardDetail.value.orEmpty()
    }
    // With no term, the text is plain. Otherwise the matching term keeps the same colour and is
    // only set in bold.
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
            color = MaterialTheme.colors.onSurface,
            termToHighlight = highlightText,
            highlightColor = MaterialTheme.colors.onSurface,
            highlightFontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h6,
        )
    }
}

@Composable
private fun CardDetailShowAll(
    cardDetail: CPSubCategoryDetails,
    card: CPSubCategoryCard,
    onViewAll: (CPSubCategoryDetails, CPSubCategoryCard) -> Unit,
) {
    // Without a label, no button is drawn, so the label also serves as the switch for this row.
    cardDetail.label?.let {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // The parent card is passed along with the detail, so the handler knows which
            // subcategory to expand.
            TextButton(onClick = { onViewAll(cardDetail, card) }) {
                Text(
                    text = it,
                    modifier = Modifier.padding(MaterialTheme.spacing.spacing05),
                    color = MaterialTheme.colors.primary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.button,
                )
                // Only itemState 1 adds the expand icon. Any other state shows the text alone.
                if (cardDetail.itemState == 1) {
                    Icon(
                        painter = painterResource(R.drawable.ic_expand),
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

@Composable
fun CardDetailNote(
    cardDetail: CPSubCategoryDetails,
    card: CPSubCategoryCard,
    onViewNotes: (CPSubCategoryDetails, CPSubCategoryCard) -> Unit,
) {
    // The notes button appears only when value is non-null. That value is both the visible text
    // and the icon's description.
    cardDetail.value?.let {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // The parent card is passed along so the handler can open the notes for the right
            // subcategory.
            TextButton(onClick = { onViewNotes(cardDetail, card) }) {
                Icon(
                    painter = painterResource(R.drawable.ic_cp_notes),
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

@Composable
internal fun LoadingShimmeringScreen(contentPadding: PaddingValues) {
    // The placeholder has one short block on the background colour followed by two four-row blocks
    // on the surface colour.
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

@Composable
internal fun AllCategoriesHidden(
    debouncer: DebouncedClickCallback,
    onShowHideCategories: () -> Unit,
) {
    // The button only reports the tap. Reopening the category preferences is left to the caller.
    InfoScreen(
        title = stringResource(R.string.allCategoriesHiddenTitle),
        description = stringResource(R.string.allCategoriesHiddenDesc),
        buttonText = stringResource(R.string.managePreference),
        buttonIconId = R.drawable.ic_edit,
        debouncer = debouncer,
        onButtonClicked = { onShowHideCategories() },
    )
}
