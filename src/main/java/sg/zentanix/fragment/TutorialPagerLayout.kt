/*
 * Lays out the tutorial screen as one full-size column with three parts: a header row holding a
 * text button, a horizontal pager that fills the height left over, and a bottom bar with a back
 * button, a page indicator and a forward button. The caller supplies the pager state, coroutine
 * scope and fade alpha, and this layout keeps none of its own. All three buttons take the
 * fragment's debouncer. Clicks go to handler objects that read the same PagerState: the forward
 * handler either launches a scroll in the given scope or, on the last page, runs the fragment's
 * registration checks.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import common.ComposeStateHelper
import sg.zentanix.core.ui.components.CustomPagerIndicator
import sg.zentanix.core.ui.components.PrimaryButton
import sg.zentanix.core.ui.components.SecondaryButton
import sg.zentanix.core.ui.components.TertiaryButton
import sg.zentanix.core.ui.theme.ExtraShapes
import sg.zentanix.core.ui.theme.Spacing
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.spacing
import o.AppResources

/**
 * This five-argument overload is separate from the one-argument TutorialPagerContent(fragment)
 * used below to render each page. leftArrowAnimateAlpha is read during composition, so each change
 * of its value recomposes the back button with the new alpha.
 */
@Composable
fun TutorialPagerContent(
    pagerState: PagerState,
    spacing: Spacing,
    fragment: TutorialFragment,
    leftArrowAnimateAlpha: State<Float>,
    scope: CoroutineScope,
) {
    // mergeDescendants = false keeps each button its own accessibility node. The root only adds
    // testTagsAsResourceId, so the child test tags stay visible to outside UI tests.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .semantics(
                properties = PagerRootSemantics,
                mergeDescendants = false,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // statusBarsPadding keeps the header row clear of the status bar. Arrangement.End puts its
        // single button at the end edge.
        Row(
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A new NavigateToSettings is built on each recomposition, and its invoke reference
            // becomes the click callback.
            TertiaryButton(
                modifier = Modifier.padding(horizontal = MaterialTheme.spacing.spacing07),
                buttonTextAlign = TextAlign.Start,
                buttonText = stringResource(AppResources.StringIds.headerButtonText),
                inProgress = false,
                debouncer = fragment.debouncer,
                onClick = NavigateToSettings(fragment)::invoke,
            )
        }
        // weight(1f) gives the pager all the height the two rows leave free. Each page is drawn by
        // invoking TutorialPagerContent(fragment) with the PagerScope receiver and the page index.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .weight(1f)
                .fillMaxSize(),
            pageContent = { page -> TutorialPagerContent(fragment)(this, page) },
        )

        // SpaceBetween pins the back and forward buttons to the bar's edges and places the
        // indicator between them.
        Row(
            modifier = ComposeStateHelper.adjustModifier(
                Modifier.background(color = MaterialTheme.colors.surface),
            )
                .padding(
                    top = spacing.spacing03,
                    bottom = spacing.spacing07,
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The back button fades through its graphicsLayer alpha but keeps its layout space.
            // Whether it reacts to clicks depends only on viewModel.isSecondaryEnabled(), not on
            // the alpha. Its semantics come from applying BackButtonSemantics(fragment) to the
            // receiver.
            SecondaryButton(
                modifier = Modifier
                    .graphicsLayer(alpha = leftArrowAnimateAlpha.value)
                    .padding(start = spacing.spacing07)
                    .size(52.dp)
                    .semantics(
                        properties = { BackButtonSemantics(fragment)(this) },
                        mergeDescendants = false,
                    ),
                buttonContentPadding = PaddingValues(spacing.spacing05),
                buttonShape = ExtraShapes.shapes.squircle,
                iconResId = AppResources.ColorIds.backwardButtonIcon,
                onClick = BackButtonClick(fragment, scope, pagerState)::invoke,
                enabled = fragment.viewModel.isSecondaryEnabled(),
                debouncer = fragment.debouncer,
            )
            // pageCount = 3 matches the three pages that ForwardClickHandler and
            // ForwardButtonSemantics assume, so all three must change together.
            CustomPagerIndicator(
                pagerState = pagerState,
                pageCount = 3,
                indicatorWidth = spacing.spacing03,
                activeColor = MaterialTheme.colors.primary,
                inactiveColor = MaterialTheme.extraColors.divider,
            )
            // No enabled flag is passed, so the forward click is governed only by the debouncer
            // and the handler. With currentPage + 1 < 3, page 1 scrolls to page 2. On page 2 the
            // handler calls checksBeforeRegistration instead.
            PrimaryButton(
                modifier = Modifier
                    .padding(end = spacing.spacing07)
                    .size(52.dp)
                    .semantics(
                        properties = ForwardButtonSemantics(pagerState, fragment),
                        mergeDescendants = false,
                    ),
                buttonContentPadding = PaddingValues(spacing.spacing05),
                buttonShape = ExtraShapes.shapes.squircle,
                iconResId = R.drawable.ic_tutorial_next,
                debouncer = fragment.debouncer,
                onClick = ForwardClickHandler(pagerState, scope, fragment),
            )
        }
    }
}

/**
 * The pager's root: its buttons' test tags (btnPrevious, btnForward) are exposed as resource ids,
 * so UI tests outside the app find them.
 */
@OptIn(ExperimentalComposeUiApi::class)
private val PagerRootSemantics: SemanticsPropertyReceiver.() -> Unit = {
    testTagsAsResourceId = true
}
