/*
 * Builds explainer screens in Compose: a header with a title and a subtitle above either one block
 * of generic content or a set of tabs, plus a card that renders one explainer item.
 * ExplainerScreen wraps everything in BasicScreenScaffold, decides whether tabs are in play and
 * hands a content lambda to ExplainerHeader. ExplainerHeader uses a collapsing toolbar for tabs
 * and a single lazy column otherwise, and always draws HeaderContent on top. In the tab case the
 * pager's current page picks which subtitle the header shows. ExplainerCard lays out an
 * ExplainerCardItem's HTML text, subtitles and an optional image or animation picked by its view
 * type.
 */
package sg.zentanix.core.ui.components.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import me.onebone.toolbar.CollapsingToolbarScaffold
import sg.zentanix.sp.R
import me.onebone.toolbar.ScrollStrategy
import common.ComposeStateHelper
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState
import sg.zentanix.core.ui.components.scrollWithToolbar

import sg.zentanix.core.model.ExplainerCardItem
import sg.zentanix.core.ui.components.AnimatedVectorDrawableRepeating
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.BasicTabsLayout
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.LegacyTextWithHtml
import sg.zentanix.core.ui.components.LocalDrawableImage
import sg.zentanix.core.ui.components.LottieAnimationDrawable
import sg.zentanix.core.ui.components.TabItem
import sg.zentanix.core.ui.components.TextFromHtml
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.core.ui.theme.radius
import sg.zentanix.core.ui.theme.spacing

/**
 * Tab mode needs a non-null, non-empty tabItemList; otherwise genericExplainerContent is shown.
 * The default headerSubtitleList of listOf(null) makes HeaderContent show no subtitle.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ExplainerScreen(
    headerText: String? = null,
    headerSubtitleList: List<String?> = listOf(null),
    showBackIconButton: State<Boolean> = mutableStateOf(value = false),
    onBackIconClick: (() -> Unit)? = null,
    debouncer: DebouncedClickCallback,
    genericExplainerContent: @Composable (() -> Unit)? = null,
    tabItemList: List<TabItem>? = null,
    tabPagerState: PagerState? = null

) {

    val pageBackground = MaterialTheme.colors.background
    // Because the state is remembered, the top bar keeps the background color read on first
    // composition, and the same state object is handed to the scaffold on every recomposition.
    val backgroundState = remember { mutableStateOf(pageBackground) }

    // The scaffold's padding values go to the header only, so the toolbar or lazy column starts
    // below the top app bar.
    BasicScreenScaffold(

        debouncer = debouncer,
        topAppBarColor = backgroundState,
        showTopAppBarBackIcon = showBackIconButton,
        topAppBarBackIconClick = onBackIconClick,
        content = { paddingValues ->

            val isTabExplainer = tabItemList != null && tabItemList.isNotEmpty()

            ExplainerHeader(
                headerText = headerText,
                headerSubtitleList = headerSubtitleList,
                modifier = Modifier.padding(paddingValues),
                isTabExplainer = isTabExplainer,
                currentSelectedIndex = tabPagerState?.currentPage ?: 0,
                explainerContent = { extraModifier ->

                    if (!tabItemList.isNullOrEmpty()) {
                        // Tabs are drawn only when a pager state is supplied. Its currentPage is
                        // also what the header receives above as currentSelectedIndex, so the
                        // subtitle follows the selected tab.
                        tabPagerState?.let {
                            BasicTabsLayout(
                                modifier = extraModifier,
                                // Each tab's content is shown inside the scrollable explainer layout
                                tabItemList = tabItemList.map {
                                    // Each tab is rebuilt with the same index, icon and text, but
                                    // its content is wrapped in ExplainerCardContent so every tab
                                    // page gets its own full-size lazy column with bottom padding.
                                    TabItem(
                                        index = it.index,
                                        icon = it.icon,
                                        tabText = it.tabText,

                                        tabContent = {
                                            ExplainerCardContent {
                                                // Here it is the original TabItem from the map
                                                // lambda, not the pager state, because this lambda
                                                // takes no parameter of its own.
                                                it.tabContent()
                                            }
                                        }
                                    )
                                },
                                tabPagerState = it
                            )
                        }
                    } else {
                        // If no generic content is given in non-tab mode, only the header is
                        // shown.
                        genericExplainerContent?.invoke()
                    }

                }
            )

        })
}

/**
 * The content lambda receives a Modifier so the tab layout can take the toolbar-linked scrolling
 * modifier, while generic content gets a plain Modifier.
 */
@Composable
private fun ExplainerHeader(
    headerText: String?,
    headerSubtitleList: List<String?>,
    modifier: Modifier,
    isTabExplainer: Boolean = false,
    currentSelectedIndex: Int,
    explainerContent: @Composable (Modifier) -> Unit
){

    if (isTabExplainer) {
        // Tabbed explainers keep the header in a toolbar that collapses while the tabs scroll
        val toolbarScaffoldState = rememberCollapsingToolbarScaffoldState()
        // The same modifier, derived from the toolbar state, goes to both the header and the tab
        // layout, so both are tied to one toolbar scaffold state.
        val extraScrollingModifier = Modifier.scrollWithToolbar(toolbarScaffoldState)

        // ExitUntilCollapsed lets the toolbar shrink to its collapsed height as the body scrolls
        // up, before the body's content moves.
        CollapsingToolbarScaffold(
            modifier = modifier.fillMaxSize(),
            state = toolbarScaffoldState,
            scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
            toolbarModifier = Modifier.background(MaterialTheme.colors.background),
            toolbar = {
                Spacer(
                    modifier = Modifier.height(
                        dimensionResource(R.dimen.explainer_header_top_spacing)
                    )
                )

                HeaderContent(
                    headerText = headerText,
                    headerSubtitleList = headerSubtitleList,
                    currentSelectedIndex = currentSelectedIndex,
                    modifier = extraScrollingModifier.parallax(1f)
                )

            },
            body = {

                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Only the tab layout receives the scrolling modifier here; its tab pages hold
                    // their own lazy columns.
                    explainerContent(extraScrollingModifier)

                }
            }
        )

    } else {
        // Without tabs, the header and content share one lazy item, so they scroll together as a
        // single block.
        ExplainerCardContent(
            modifier = modifier,
            content = {
                HeaderContent(
                    headerText = headerText,
                    headerSubtitleList = headerSubtitleList,
                    currentSelectedIndex = currentSelectedIndex
                )

                explainerContent(Modifier)
            }
        )
    }
}

/**
 * The currentSelectedIndex picks an entry from headerSubtitleList, so one header can show a
 * different subtitle for each tab.
 */
@Composable
private fun HeaderContent(
    headerText: String?,
    headerSubtitleList: List<String?>,
    currentSelectedIndex: Int,
    modifier: Modifier = Modifier
){

    val onBackground = MaterialTheme.colors.onBackground
    val secondaryOnBackground = MaterialTheme.extraColors.secondaryOnBackground

    // The caller's modifier is chained after the horizontal padding, so whatever it adds applies
    // inside the padded area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.spacing.spacing07)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // A null or blank title is skipped together with its top spacer.
        if (!headerText.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing07))

            Text(
                text = headerText,
                color = onBackground,
                fontSize = ComposeStateHelper.scaleFontSize(MaterialTheme.typography.h2.fontSize.value),
                lineHeight = ComposeStateHelper.scaleFontSize(MaterialTheme.typography.h2.lineHeight.value),
                style = MaterialTheme.typography.h2
            )
        }

        // Subtitles appear only when the first entry is non-empty. For ["A", "B"], index 1 shows
        // "B" and index 5 falls back to "A". For [null, "B"] no subtitle appears on any tab.
        if(headerSubtitleList.isNotEmpty() && headerSubtitleList.first().isNullOrEmpty().not()){
            val subtitleText = if (currentSelectedIndex < headerSubtitleList.size) {
                headerSubtitleList[currentSelectedIndex]
            } else {
                headerSubtitleList.first()
            }

            // The gap above the subtitle is added only when a title was drawn above it.
            if (headerText.isNullOrBlank().not()) {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.explainer_subtitle_top_spacing)))
            }

            // A null entry at the selected index still passes the check above, which only tests
            // the first entry, and is shown as empty text.
            Text(
                text = subtitleText ?: "",
                color = secondaryOnBackground,
                fontSize = ComposeStateHelper.scaleFontSize(MaterialTheme.typography.body1.fontSize.value),
                lineHeight = ComposeStateHelper.scaleFontSize(MaterialTheme.typography.body1.lineHeight.value),
                style = MaterialTheme.typography.body1
            )
        }

        // This bottom spacer is always added, even when neither title nor subtitle is shown.
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing07))
    }
}

/**
 * Wraps content in a LazyColumn with a single item, which gives the content vertical scrolling and
 * bottom padding. The caller's modifier comes after fillMaxSize.
 */
@Composable
private fun ExplainerCardContent(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
){
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .then(modifier),
        contentPadding = PaddingValues(bottom = MaterialTheme.spacing.spacing07),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item {
            content()
        }
    }
}


/**
 * Each section of the item is drawn only when present. Null or blank text and subtitles, and an
 * image id of 0, are left out.
 */
@Composable
fun ExplainerCard(
    item: ExplainerCardItem,
    isTextTitle: Boolean = false,
    debouncer: DebouncedClickCallback? = null,
    hyperlinkClick: ((String) -> Unit)? = null

) {
    val surfaceColor = MaterialTheme.colors.surface
    val onSurfaceColor = MaterialTheme.colors.onSurface

    // The outer card has no corner radius and no elevation, so it reads as a flat surface-colored
    // block.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(MaterialTheme.radius.none),
        backgroundColor = surfaceColor,
        elevation = MaterialTheme.spacing.spacing00
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.spacing.spacing07),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // isTextTitle only swaps the style between h6SemiBold and body2. The text is rendered
            // as HTML.
            item.text?.let {
                if (it.isNotBlank()) {
                    val textStyle = if (isTextTitle) {
                        MaterialTheme.extraTypography.h6SemiBold
                    } else {
                        MaterialTheme.typography.body2
                    }
                    // Link clicks are forwarded as URLs, and when hyperlinkClick is null they are
                    // ignored.
                    TextFromHtml(
                        modifier = Modifier.fillMaxWidth(),
                        textColor = onSurfaceColor,
                        text = it,
                        style = textStyle,
                        debouncer = debouncer,
                        hyperlinkClick = { url -> hyperlinkClick?.invoke(url) }
                    )
                }
            }

            item.preSubtitle?.let {
                if (it.isNotBlank()) {
                    // Both subtitles use an Android style resource id instead of a Compose
                    // TextStyle, as LegacyTextWithHtml expects.
                    val textStyle = R.style.explainer_card_subtitle

                    LegacyTextWithHtml(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = MaterialTheme.spacing.spacing05),
                        text = it,
                        textColor = onSurfaceColor,
                        style = textStyle,
                        debouncer = debouncer,
                        hyperlinkClick = { url -> hyperlinkClick?.invoke(url) }
                    )

                }
            }

            item.subtitle?.let {
                if (it.isNotBlank()) {
                    val textStyle = R.style.explainer_card_subtitle
                    // When a preSubtitle is drawn, the subtitle gets no top gap so the two read as
                    // one block. Otherwise it gets spacing05.
                    val topPadding = if(item.preSubtitle.isNullOrBlank().not()){
                        MaterialTheme.spacing.spacing00
                    } else {
                        MaterialTheme.spacing.spacing05
                    }
                    // With indentSubtitle the subtitle is pushed in by spacing03 at the start
                    // edge.
                    val startPadding = if(item.indentSubtitle){
                        MaterialTheme.spacing.spacing03
                    } else {
                        MaterialTheme.spacing.spacing00
                    }
                    val modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = startPadding, top = topPadding)

                    LegacyTextWithHtml(
                        modifier = modifier,
                        text = it,
                        textColor = onSurfaceColor,
                        style = textStyle,
                        debouncer = debouncer,
                        hyperlinkClick = { url -> hyperlinkClick?.invoke(url) }
                    )
                }
            }

            // An imageResId of 0 is treated as having no image, and the whole inner card is
            // skipped.
            if (item.imageResId != 0) {
                val imageModifier = Modifier
                    .fillMaxWidth()
                    .size(dimensionResource(id = R.dimen.explainer_card_image_size))

                val surfaceOnSurface = MaterialTheme.extraColors.surfaceOnSurface

                // includeImageBackground puts the image on a contrasting surfaceOnSurface panel.
                // Otherwise the panel matches the card's surface color.
                val backgroundCard = if (item.includeImageBackground) {
                    surfaceOnSurface
                } else {
                    surfaceColor
                }

                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = MaterialTheme.spacing.spacing05),
                    shape = RoundedCornerShape(MaterialTheme.radius.large),
                    backgroundColor = backgroundCard,
                    elevation = MaterialTheme.spacing.spacing00
                ) {

                    // The same resource id is read as a static drawable, a repeating animated
                    // vector or a looping Lottie animation, depending on viewType. Any other type
                    // leaves the rounded inner card empty.
                    when (item.viewType) {
                        ExplainerCardItem.ViewType.IMAGE_ITEM -> {
                            LocalDrawableImage(
                                modifier = imageModifier,
                                imageDrawableResId = item.imageResId,
                                contentDescription = "Card Image"
                            )
                        }

                        ExplainerCardItem.ViewType.GIF_ITEM -> {
                            AnimatedVectorDrawableRepeating(
                                modifier = imageModifier,
                                id = item.imageResId
                            )
                        }

                        ExplainerCardItem.ViewType.LOTTIE_ITEM -> {
                            LottieAnimationDrawable(
                                modifier = imageModifier,
                                id = item.imageResId,
                                isPlaybackLoop = true,
                                startAnimation = true
                            )
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
