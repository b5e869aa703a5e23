/*
 * Builds the Compose screen for one category of cards: shimmer bars while loading, then a lazy
 * list with an optional title, an optional sticky date header, one row per CategoryItem and a
 * trailing spacer. CategoryDataList chooses a composable for each item by card type.
 * CategoryDataCard walks a card's details and hands each one to a small row composable by
 * itemType. CategoryDataExpandableCard wraps a card in an ExpandableCard whose body reuses
 * CategoryDataCard, or asks for content when the card has no details yet. The caller owns the
 * shared state: stickyHeaderState (flipped by a scroll watcher), stickyHeaderSizeHeight (written
 * by the header's layout and read as the scroll offset) and expandableDataIdState, which must
 * already hold an entry for each expandable card's dataId.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import o.Analytics
import common.CategoryItem
import o.LocaleUtils
import common.trackEvent

import sg.zentanix.core.model.MyInfoCard
import sg.zentanix.core.model.MyInfoCardDetail
import sg.zentanix.core.model.MyInfoViewSource
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.ExpandableCard
import sg.zentanix.core.ui.components.TextFromHtml
import sg.zentanix.core.ui.components.UniversalImage
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.core.ui.theme.spacing

/**
 * Stacks three shimmer blocks. The first is one line on the screen background with the smaller
 * spacing03 above and below. The next two are four-line blocks on the surface colour with the
 * default spacing07 paddings, so 1 + 4 + 4 = 9 label/value bar pairs in all.
 */
@Composable
internal fun LoadingScreen(contentPadding: PaddingValues) {
    // contentPadding is applied as plain padding because this column does not scroll.
    Column(modifier = Modifier.padding(contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MyInfoShimmerContent(
            lines = 1,
            topPadding = MaterialTheme.spacing.spacing03,
            backgroundColor = MaterialTheme.colors.background,
            bottomContentPadding = MaterialTheme.spacing.spacing03,
        )
        MyInfoShimmerContent(
            lines = 4,
            backgroundColor = MaterialTheme.colors.surface,
        )
        MyInfoShimmerContent(
            lines = 4,
            backgroundColor = MaterialTheme.colors.surface,
        )
    }
}

/**
 * Draws `lines` pairs of empty one-line Texts, each covered by a shimmer placeholder: a short
 * label bar, then a full-width value bar. The top padding sits outside the background, so the gap
 * shows the parent's colour. The bottom padding sits inside it, so the block's colour runs on
 * below the last bar. If lines is 0 or negative, 1..lines is empty and only the padded, empty
 * column is drawn.
 */
@Composable
fun MyInfoShimmerContent(
    lines: Int,
    topPadding: Dp = MaterialTheme.spacing.spacing07,
    backgroundColor : Color = MaterialTheme.colors.surface,
    bottomContentPadding: Dp = MaterialTheme.spacing.spacing07)
{
    Column(
        modifier = Modifier
            .padding(top = topPadding)
            .background(backgroundColor)
            .padding(bottom = bottomContentPadding)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // One highlight object is built per block and shared by every bar in it.
        val highlight = PlaceholderHighlight.shimmer(highlightColor = MaterialTheme.extraColors.shimmerHighlight)
        // With lines = 4 this loop emits eight Texts: four short label bars and four full-width
        // value bars.
        for (index in 1..lines) {
            // The empty text still takes one line of labelSmall, which gives the bar its height.
            // width(200.dp) comes before padding, so the drawn bar is 200dp minus spacing07 on
            // each side.
            Text("",
                modifier = Modifier
                    .width(200.dp)
                    .padding(
                        start = MaterialTheme.spacing.spacing07,
                        top = MaterialTheme.spacing.spacing07,
                        end = MaterialTheme.spacing.spacing07
                    )
                    .placeholder(
                        visible = true,
                        color = MaterialTheme.extraColors.shimmerBackground,
                        shape = MaterialTheme.shapes.small,
                        highlight = highlight
                    ),
                maxLines = 1,
                style = MaterialTheme.extraTypography.labelSmall
            )
            // fillMaxWidth before padding makes this bar span the full row less spacing07 on each
            // side. Its smaller spacing03 top pairs it with the label bar above.
            Text("",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = MaterialTheme.spacing.spacing07,
                        top = MaterialTheme.spacing.spacing03,
                        end = MaterialTheme.spacing.spacing07
                    )
                    .placeholder(
                        visible = true,
                        color = MaterialTheme.extraColors.shimmerBackground,
                        shape = MaterialTheme.shapes.small,
                        highlight = highlight
                    ),
                maxLines = 1,
                style = MaterialTheme.extraTypography.labelBase
            )
        }
    }
}

/**
 * Lays out the scrolling list and keeps the sticky-header flag in step with scrolling. Card-level
 * note and view-all callbacks take two arguments; here they are wrapped to pass this screen's
 * title as the third. The opt-in is needed for stickyHeader. Ordering matters: the title item,
 * when present, comes first, then the header, then the data rows, then a spacer item.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun CategoryDataList(
    analytics: Analytics,
    dataList: List<CategoryItem>?,
    lastUpdateTime: String?,
    listState: LazyListState,
    stickyHeaderState: MutableState<Boolean>,
    stickyHeaderSizeHeight: MutableIntState,
    coroutineScope: CoroutineScope,
    contentPadding: PaddingValues,
    categoryId: Int,
    title: String?,
    debouncer: DebouncedClickCallback,
    onUpdateTitlebar: (Boolean) -> Unit,
    onViewNotes: (MyInfoCardDetail, MyInfoCard, String?) -> Unit,
    onViewAll: (MyInfoCardDetail, MyInfoCard, String?) -> Unit,
    onViewSource: (MyInfoViewSource) -> Unit,
    onShowHideCategories: (String) -> Unit,
    onHyperlinkClick: (String) -> Unit,
    onCachedDateExplainerClick: () -> Unit,
    expandableDataIdState: HashMap<String, Pair<Int, MutableState<Boolean>>>,
    fetchOnDemandContent: (String) -> Unit
) {
    // The top inset is removed from the scroll padding and applied instead as outer padding on the
    // LazyColumn, so the list's viewport starts below it. Start, end and bottom stay as content
    // padding that scrolls with the items.
    val paddingVal = PaddingValues(
        contentPadding.calculateStartPadding(LocalLayoutDirection.current),
        MaterialTheme.spacing.spacing00,
        contentPadding.calculateEndPadding(LocalLayoutDirection.current),
        contentPadding.calculateBottomPadding(),
    )
    // The three header styles are assigned once in one of the two branches below, chosen by
    // whether the list has scrolled past its first item.
    val dateEndPadding: Dp
    val dateColor: Color
    val dateTypo: TextStyle
    // When scrolled (true), the header gets onBackground text in subtitle2 with spacing07 end
    // padding. At rest it gets the secondary colour in body1 with spacing02.
    if (stickyHeaderState.value) {
        dateEndPadding = MaterialTheme.spacing.spacing07
        dateColor = MaterialTheme.colors.onBackground
        dateTypo = MaterialTheme.typography.subtitle2
    } else {
        dateEndPadding = MaterialTheme.spacing.spacing02
        dateColor = MaterialTheme.extraColors.secondaryOnBackground
        dateTypo = MaterialTheme.typography.body1
    }
    LazyColumn(
        modifier = Modifier
            .padding(top = contentPadding.calculateTopPadding()),
        state = listState,
        contentPadding = paddingVal
    ) {
        // The title item exists only for a non-null title and takes item index 0 when present.
        if (title != null) {
            item {
                Text(text = title)
            }
        }
        if (lastUpdateTime != null) {
            // With a null lastUpdateTime there is no header, so nothing here updates
            // stickyHeaderSizeHeight. Expandable cards then scroll with whatever value the caller
            // gave it.
            stickyHeader {
                // clickable sits outside padding(end), so the tap area includes the end padding.
                // onGloballyPositioned sits outside both, so it measures the full row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            if (stickyHeaderState.value) MaterialTheme.colors.surface
                            else MaterialTheme.colors.background
                        )
                        .onGloballyPositioned {
                            // Stores the measured height in pixels on every layout pass.
                            // Expandable rows read it during composition as their scroll offset.
                            stickyHeaderSizeHeight.intValue = it.size.height
                        }
                        .clickable { onCachedDateExplainerClick() }
                        .padding(end = dateEndPadding)
                ) {
                    // The time string is shown exactly as given. Horizontal inset comes only from
                    // the list's content padding and the end padding above.
                    Text(
                        lastUpdateTime,
                        color = dateColor,
                        style = dateTypo
                    )
                }
            }
        }

        // With a null dataList there are no data rows and no trailing spacer. An empty list still
        // gets the spacer.
        if (dataList != null) {
            // Items are created by count with no key, so each item's composition state follows its
            // position, not its CategoryItem.
            items(dataList.size)
            { index ->
                val item = dataList[index]
                // A card row is drawn by its item type: 4 a card, 5 an expandable card, -1 the
                // link to the show/hide choice; a subcategory's title row draws nothing here.
                when (if (item is CategoryItem.CardItem) item.card.cardItemType else null) {
                    // For a type-4 card, a note tap on detail D of card C reaches onViewNotes(D,
                    // C, title).
                    4 -> CategoryDataCard(
                        card = (item as CategoryItem.CardItem).card,
                        debouncer = debouncer,
                        onViewNotes = { detail, card -> onViewNotes(detail, card, title) },
                        onViewAll = { detail, card -> onViewAll(detail, card, title) },
                        onViewSource = onViewSource,
                        onHyperlinkClick = onHyperlinkClick,
                    )
                    // stickyHeaderSizeHeight.intValue is read here during composition. A new
                    // header height therefore recomposes these rows with the new offset.
                    5 -> CategoryDataExpandableCard(
                        analytics = analytics,
                        categoryId = categoryId,
                        card = (item as CategoryItem.CardItem).card,
                        expandableDataIdState = expandableDataIdState,
                        listState = listState,
                        scrollOffSet = stickyHeaderSizeHeight.intValue,
                        coroutineScope = coroutineScope,
                        debouncer = debouncer,
                        onViewNotes = { detail, card -> onViewNotes(detail, card, title) },
                        onViewAll = { detail, card -> onViewAll(detail, card, title) },
                        onViewSource = onViewSource,
                        onHyperlinkClick = onHyperlinkClick,
                        fetchOnDemandContent = fetchOnDemandContent,
                    )
                    -1 -> stringResource(R.string.showHideCategories).let { label ->
                        TextButton(onClick = {
                            debouncer.onClick { onShowHideCategories(label) }
                        }) {
                            // The same localised text shown on the button is what
                            // onShowHideCategories receives.
                            Text(text = label)
                        }
                    }
                    else -> Unit
                }
            }
            // A zero-height item added after the data rows. It shifts no earlier index.
            item {
                Spacer(modifier = Modifier.height(0.dp))
            }
        }
    }
    // Keyed on listState, so the collector restarts only when a different LazyListState is passed.
    // map plus distinctUntilChanged turns index changes into transitions. Scrolling through
    // indexes 0, 1, 2, 3 emits true once; returning to 0 emits false once.
    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex }
            .map { it > 0 }
            .distinctUntilChanged()
            .collect {
                // Setting the flag recomposes this list with the scrolled header style. The caller
                // is told afterwards so its title bar follows.
                stickyHeaderState.value = it
                onUpdateTitlebar(it)
            }
    }

}

/**
 * Draws one card on the surface colour: an optional title row, then each detail in order,
 * dispatched by itemType 0 to 5. Other types draw nothing, and null cardDetails leaves only the
 * title. The top margin sits outside the background, so it shows as a gap between cards. The
 * expandable card turns off the title and margin and passes its own padding to draw the body flush
 * inside itself.
 */
@Composable
internal fun CategoryDataCard(
    card: MyInfoCard,
    includeTitle: Boolean = true,
    includeTopMargin: Boolean = true,
    contentPaddingValues: PaddingValues = PaddingValues(vertical = MaterialTheme.spacing.spacing06),
    debouncer: DebouncedClickCallback,
    onViewNotes: (MyInfoCardDetail, MyInfoCard) -> Unit,
    onViewAll: (MyInfoCardDetail, MyInfoCard) -> Unit,
    onViewSource: (MyInfoViewSource) -> Unit,
    onHyperlinkClick: (String) -> Unit,
) {
    // spacing03 separates stacked cards; spacing00 is used when the card sits inside an
    // expandable.
    val topPadding = if (includeTopMargin) MaterialTheme.spacing.spacing03 else  MaterialTheme.spacing.spacing00
    Column(
        modifier = Modifier
            .padding(top = topPadding)
            .background(MaterialTheme.colors.surface)
            .padding(contentPaddingValues)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title row also removes itself when cardTitle is null.
        if (includeTitle) {
            CategoryCardTitle(card, onViewSource)
        }
        // index matters only for the first detail. A label/value at index 0 gets top padding only
        // when the title is shown. Inside an expandable (includeTitle false) the first label/value
        // starts flush, and later ones still get spacing05.
        card.cardDetails?.forEachIndexed { index, it ->
            when (it.itemType) {
                // label and value
                0 -> {CardDetailLabelValue(
                    cardDetail = it,
                    includeTopPadding = if (index == 0) includeTitle else true,
                    debouncer = debouncer,
                    handleHyperlink = onHyperlinkClick,
                    )
                }

                // section header
                1 -> {
                    // Drawn only when the detail has a label, in the same primary overline style
                    // as the card title.
                    it.label?.let { label ->
                        Text(
                            text = label,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = MaterialTheme.spacing.spacing07, top = MaterialTheme.spacing.spacing03, end = MaterialTheme.spacing.spacing07, bottom = MaterialTheme.spacing.spacing03),
                            color = MaterialTheme.colors.primary,
                            style = MaterialTheme.typography.overline,
                        )
                    }
                }

                // note button
                2 -> {
                    // Draws nothing when the detail's value is null, because the note text is that
                    // value.
                    CardDetailNote(it, card, debouncer, onViewNotes)
                }

                // divider
                3 -> {
                    // The inset is on the start side only (end = 0.dp), so the line runs to the
                    // card's right edge.
                    Divider(
                        modifier = Modifier.padding(
                            start = MaterialTheme.spacing.spacing07,
                            top = MaterialTheme.spacing.spacing04,
                            end = 0.dp,
                            bottom = MaterialTheme.spacing.spacing04
                        ),
                        thickness = 1.dp,
                        color = MaterialTheme.extraColors.divider
                    )
                }
                // "show all" button
                4 -> {
                    // Draws nothing when the detail has no label.
                    CardDetailShowAll(it, card, debouncer, onViewAll)
                }
                // two-column text
                5 -> {
                    // The two-column row ignores the note, show-all and source callbacks; only
                    // hyperlinks are passed through.
                    CardDetailTwoColumnText(it, debouncer, onHyperlinkClick)
                }
                else -> Unit
            }
        }
    }
}

/**
 * Returns before any layout when cardTitle is null, so the source icon is dropped as well.
 * Otherwise the title fills the space up to the icon, and the icon is pinned to the end and
 * centred on the title's height.
 */
@Composable
private fun CategoryCardTitle(
    card: MyInfoCard,
    onViewSource: (MyInfoViewSource) -> Unit,
) {
    val cardTitle = card.cardTitle ?: return
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = MaterialTheme.spacing.spacing07,
                end = MaterialTheme.spacing.spacing05
            )
    ) {
        // Refs that tie the title's end to the icon's start.
        val (titleText, viewSourceButton) = createRefs()
        // The configuration chooses the locale for uppercase, since case mapping depends on
        // locale.
        val configuration = LocalContext.current.resources.configuration
        Text(
            text = cardTitle.uppercase(LocaleUtils.getLocale(configuration)),
            modifier = Modifier
                .padding(
                    top = MaterialTheme.spacing.spacing03,
                    end = MaterialTheme.spacing.spacing03
                )
                .constrainAs(titleText) {
                    start.linkTo(parent.start)
                    end.linkTo(viewSourceButton.start)
                    // fillToConstraints makes the title take exactly the width between its links,
                    // so a long title wraps instead of running under the icon.
                    width = Dimension.fillToConstraints
                },
            color = MaterialTheme.colors.primary,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.overline,
        )
        // Copied to a local so the null check carries into the click lambda. The lambda calls
        // onViewSource directly, not through the debouncer.
        val viewSource = card.viewSource
        if (viewSource != null) {
            IconButton(
                onClick = { onViewSource(viewSource) },
                modifier = Modifier.constrainAs(viewSourceButton) {
                    end.linkTo(parent.end)
                    top.linkTo(titleText.top)
                    bottom.linkTo(titleText.bottom)
                }
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_myinfo_cache_info),
                    contentDescription = "",
                    tint = MaterialTheme.colors.primary
                )
            }
        }
    }
}

/**
 * Draws an optional header row (rowHeader, subHeader) above a label/value row. Both rows use
 * weights 2.5 and 1, so the columns line up. In a 350dp row the left column gets 350 × 2.5 / 3.5 =
 * 250dp and the right gets 100dp. If only one side of a row is present, that side alone holds the
 * whole weight.
 */
@Composable
private fun CardDetailTwoColumnText(
    cardDetail: MyInfoCardDetail,
    debouncer: DebouncedClickCallback,
    handleHyperlink: (String) -> Unit
) {
    val rowHeader = cardDetail.rowHeader
    val subHeader = cardDetail.subHeader
    // The header row is drawn when at least one of the two headers is present.
    if (null != rowHeader || null != subHeader) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 0.dp,
                    top = MaterialTheme.spacing.spacing03,
                    end = 0.dp,
                    bottom = 0.dp
                ),
            verticalAlignment = Alignment.Top
        ) {
            if (null != rowHeader) {
                Text(
                    text = rowHeader,
                    modifier = Modifier
                        .padding(
                            start = MaterialTheme.spacing.spacing07,
                            end = MaterialTheme.spacing.spacing03
                        )
                        .weight(2.5f),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.extraTypography.labelBase,
                    textAlign = TextAlign.Start,
                )
            }
            if (null != subHeader) {
                Text(
                    text = subHeader,
                    modifier = Modifier
                        .padding(
                            end = MaterialTheme.spacing.spacing07
                        )
                        .weight(1.0f),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.extraTypography.labelBase,
                    textAlign = TextAlign.End,
                )
            }
        }
    }
    // Top padding is spacing03 with no header row and spacing02 under one, since the header row
    // already added spacing03 above itself.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top =
                if (null == rowHeader && null == subHeader) {
                    MaterialTheme.spacing.spacing03
                } else {
                    MaterialTheme.spacing.spacing02
                }
            ),
        verticalAlignment = Alignment.Top
    ) {
        cardDetail.label?.let { label ->
            Text(
                text = label,
                modifier = Modifier
                    .padding(
                        start = MaterialTheme.spacing.spacing07,
                        end = MaterialTheme.spacing.spacing03
                    )
                    .weight(2.5f),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.h6,
                textAlign = TextAlign.Start,
            )
        }
        // The value is rendered from HTML, and its links go to handleHyperlink. The End alignment
        // is merged into h6 through TextStyle.plus.
        cardDetail.value?.let { value ->
            TextFromHtml(
                modifier = Modifier
                    .padding(
                        end = MaterialTheme.spacing.spacing07
                    )
                    .weight(1.0f),
                textColor = MaterialTheme.colors.onSurface,
                text = value,
                style = MaterialTheme.typography.h6.plus(TextStyle(textAlign = TextAlign.End)),
                debouncer = debouncer,
                hyperlinkClick = handleHyperlink,
            )
        }
    }
}

/**
 * Draws nothing unless the card has a dataId and expandableDataIdState holds an entry for it. That
 * entry gives the card's LazyColumn index and its expanded flag. The flag lives in the caller's
 * map rather than in remember, so it survives this row leaving composition while scrolled away.
 */
@Composable
internal fun CategoryDataExpandableCard(
    analytics: Analytics,
    categoryId: Int,
    card: MyInfoCard,
    expandableDataIdState: HashMap<String, Pair<Int, MutableState<Boolean>>>,
    listState: LazyListState,
    scrollOffSet: Int,
    coroutineScope: CoroutineScope,
    debouncer: DebouncedClickCallback,
    onViewNotes: (MyInfoCardDetail, MyInfoCard) -> Unit,
    onViewAll: (MyInfoCardDetail, MyInfoCard) -> Unit,
    onViewSource: (MyInfoViewSource) -> Unit,
    onHyperlinkClick: (String) -> Unit,
    fetchOnDemandContent: (String) -> Unit
) {
    val dataId = card.dataId
    if (null != dataId) {
        // The Pair is split into the list index used for scrolling and the shared expanded state.
        expandableDataIdState.get(dataId)?.let { (index, expandableState) ->
            Column(
                modifier = Modifier
                    .padding(top = MaterialTheme.spacing.spacing03)
                    .background(MaterialTheme.colors.surface)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null title gives the expandable header empty text.
                val cardTitle = card.cardTitle ?: ""
                // The callback logs and scrolls only when cardDetails is already loaded. While
                // details are null, toggling sends no event and no scroll.
                ExpandableCard(
                    expandableTitle = cardTitle,
                    titleColor = MaterialTheme.colors.primary,
                    titleTextStyle = MaterialTheme.typography.overline,
                    expandableRowPaddingValues = PaddingValues(
                        horizontal = MaterialTheme.spacing.spacing07,
                        vertical = MaterialTheme.spacing.spacing06
                    ),
                    expandableState = expandableState,
                    expandableContentPaddingValues = PaddingValues(),
                    debouncer = debouncer,
                    expandAnimationCallback = {
                        if (null != card.cardDetails) {
                            // With categoryId 3 and dataId "x" the event text is "view cache 3 x
                            // opened".
                            if (it) {
                                trackEvent(
                                    analytics,
                                    "myinfo_feature",
                                    "myinfo_feature",
                                    "view cache %d %s opened".format(categoryId, dataId)
                                )
                                // scrollToItem is a suspend function and the callback is not, so
                                // the scroll runs in the caller's scope.
                                coroutineScope.launch {
                                    // The index comes from expandableDataIdState and is a
                                    // LazyColumn item index. It counts the title item and the
                                    // sticky header when they are present, so the map must be
                                    // built against the same item layout. The offset is minus the
                                    // sticky header height in pixels, as last measured.
                                    listState.scrollToItem(index, -scrollOffSet)
                                }
                            } else {
                                // Closing only logs the event; the list position is kept.
                                trackEvent(
                                    analytics,
                                    "myinfo_feature",
                                    "myinfo_feature",
                                    "view cache %d %s closed".format(categoryId, dataId)
                                )
                            }
                        }
                    },
                    expandableContent = { expanded ->
                        if (expanded) {
                            // The call runs inside composition, so it repeats on each
                            // recomposition of the expanded body while details stay null. The
                            // caller must tolerate repeated requests for the same dataId.
                            if (card.cardDetails == null) {
                                fetchOnDemandContent(dataId)
                            } else {
                                // The ExpandableCard already shows the title, so the body drops
                                // its own title and top margin and keeps only bottom padding.
                                CategoryDataCard(
                                    card = card,
                                    includeTitle = false,
                                    includeTopMargin = false,
                                    contentPaddingValues = PaddingValues(
                                        bottom = MaterialTheme.spacing.spacing06
                                    ),
                                    debouncer = debouncer,
                                    onViewNotes = onViewNotes,
                                    onViewAll = onViewAll,
                                    onViewSource = onViewSource,
                                    onHyperlinkClick = onHyperlinkClick,
                                )
                            }
                        }
                    }
                )
            }
        }
    }
}


/**
 * Shows a label above an HTML value on the left and an optional 32dp image on the right. The
 * ColumnScope receiver limits calls to inside a Column, such as CategoryDataCard's.
 */
@Composable
private fun ColumnScope.CardDetailLabelValue(
    cardDetail: MyInfoCardDetail,
    includeTopPadding: Boolean = true,
    debouncer: DebouncedClickCallback,
    handleHyperlink: (String) -> Unit) {
    // spacing05 normally; spacing00 for the first detail of a card drawn without its title.
    val topPadding = if (includeTopPadding) MaterialTheme.spacing.spacing05 else MaterialTheme.spacing.spacing00
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = MaterialTheme.spacing.spacing07, top = topPadding, end = MaterialTheme.spacing.spacing07)
    ) {
        // The value column ends at the spacer's start and the spacer ends at the icon's start, so
        // text never runs under the image.
        val (valueColumn, endIcon, iconSpacer) = createRefs()
        Column(
            modifier = Modifier.constrainAs(valueColumn) {
                start.linkTo(parent.start)
                end.linkTo(iconSpacer.start)
                width = Dimension.fillToConstraints
            }
        ) {
            cardDetail.label?.let { label ->
                Text(
                    text = label,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.extraColors.secondaryOnSurface,
                    style = MaterialTheme.extraTypography.labelBase
                )
            }
            // hidden values show the masked text but are read out with a generic description
            val maskedValue = if (cardDetail.hidden) {
                // Fallback chain: maskedValue, then value, then "". A hidden detail with no
                // maskedValue therefore shows its real value on screen.
                cardDetail.maskedValue ?: cardDetail.value ?: ""
            } else {
                cardDetail.value ?: ""
            }
            // The semantics description set below replaces what accessibility services read for
            // the value text.
            val valueDescription = if (cardDetail.hidden) {
                stringResource(R.string.hidden_field_long_description)
            } else {
                cardDetail.value ?: ""
            }
            TextFromHtml(
                modifier = Modifier
                    .padding(top = MaterialTheme.spacing.spacing03)
                    .semantics { contentDescription = valueDescription }
                    .fillMaxWidth(),
                textColor = MaterialTheme.colors.onSurface,
                text = maskedValue,
                style = MaterialTheme.typography.h6,
                debouncer = debouncer,
                hyperlinkClick = handleHyperlink,
            )
        }

        // Both themes use the card's image (imgUrl). If that URL is null or blank, no icon is drawn.
        val endIconUrl = cardDetail.imgUrl
        // isNullOrBlank covers both null and whitespace-only URLs. In either case neither the
        // spacer nor the image is composed.
        if (!endIconUrl.isNullOrBlank()) {
            Spacer(
                modifier = Modifier
                    .width(MaterialTheme.spacing.spacing03)
                    .constrainAs(iconSpacer) {
                        end.linkTo(endIcon.start)
                    }
            )
            // The image is pinned to the top-right of the row at 32dp. contentDescription is null,
            // so it is treated as decorative.
            UniversalImage(
                image = endIconUrl,
                modifier = Modifier.constrainAs(endIcon) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                },
                imageModifier = Modifier.size(32.dp),
                contentDescription = null
            )
        }
    }
}

/**
 * A centred text button that sends this detail and its card to onViewAll through
 * debouncer.onClick. It draws nothing when the detail has no label. CategoryDataList adds the
 * screen title before the callback leaves this file.
 */
@Composable
private fun CardDetailShowAll(
    cardDetail: MyInfoCardDetail,
    card: MyInfoCard,
    debouncer: DebouncedClickCallback,
    onViewAll: (MyInfoCardDetail, MyInfoCard) -> Unit,
) {
    val label = cardDetail.label ?: return
    Box(modifier = Modifier
        .padding(
            top = MaterialTheme.spacing.spacing06
        )
        .fillMaxWidth(),
        contentAlignment = Alignment.Center) {
        TextButton(onClick = { debouncer.onClick {
            onViewAll(
                cardDetail,
                card
            )
        } }) {
            Text(text = label, modifier = Modifier.padding(MaterialTheme.spacing.spacing05), color = MaterialTheme.colors.primary, style = MaterialTheme.typography.button, textAlign = TextAlign.Center)
        }
    }
}

/**
 * A centred info icon and text button that sends the detail and card to onViewNotes through
 * debouncer.onClick. The button text is the detail's value, not its label, and nothing is drawn
 * when that value is null.
 */
@Composable
private fun CardDetailNote(
    cardDetail: MyInfoCardDetail,
    card: MyInfoCard,
    debouncer: DebouncedClickCallback,
    onViewNotes: (MyInfoCardDetail, MyInfoCard) -> Unit,
) {
    val value = cardDetail.value ?: return
    Box(modifier = Modifier
        .padding(
            top = MaterialTheme.spacing.spacing06
        )
        .fillMaxWidth(),
        contentAlignment = Alignment.Center) {
        TextButton(onClick = { debouncer.onClick {
                onViewNotes(
                    cardDetail,
                    card
                )
        } }) {
            Icon(painter = painterResource(id = R.drawable.ic_myinfo_cache_info), contentDescription = "", modifier = Modifier.padding(start = MaterialTheme.spacing.spacing07, top = MaterialTheme.spacing.spacing05, end = 0.dp, bottom = MaterialTheme.spacing.spacing05), tint = MaterialTheme.colors.primary)
            // The text is capped at two lines and ellipsised, so a long note cannot grow the
            // button further.
            Text(text = value, modifier = Modifier.padding(start = MaterialTheme.spacing.spacing03, top = MaterialTheme.spacing.spacing05, end = MaterialTheme.spacing.spacing07, bottom = MaterialTheme.spacing.spacing05), color = MaterialTheme.colors.primary, style = MaterialTheme.typography.button, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 2)
        }
    }
}
