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

/**
 * Lays out the three-page tutorial: a header button, the pager, then a bottom row with the back
 * arrow, page dots and forward arrow. The page count of three is repeated in the indicator,
 * ForwardClickHandler and ForwardButtonSemantics, so all of them must change together.
 */
@Composable
fun TutorialPagerContent(
    pagerState: PagerState,
    spacing: Spacing,
    fragment: TutorialFragment,
    leftArrowAnimateAlpha: State<Float>,
    scope: CoroutineScope,
) {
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
        // statusBarsPadding keeps the header button below the system status bar.
        Row(
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TertiaryButton(
                modifier = Modifier.padding(horizontal = MaterialTheme.spacing.spacing07),
                iconPaddingStart = MaterialTheme.spacing.spacing07,
                textAlign = TextAlign.Start,
                showBorder = true,
                btnText = stringResource(R.string.headerButtonText),
                btnColorId = R.color.headerButtonColor,
                isLoading = false,
                testTag = "",
                debouncer = fragment.debouncer,
                onClick = TutorialFragmentButtonClick(fragment),
            )
        }
        // weight(1f) gives the pager all the height left between the header row and the bottom
        // row, so both rows stay on screen.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .weight(1f)
                .fillMaxSize(),
            pageContent = PagerPage(fragment),
        )

        Row(
            modifier = ComposeStateHelper.wrapModifier(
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
            // graphicsLayer alpha only fades the drawing. At alpha 0 the button still takes its
            // 52dp slot, so SpaceBetween keeps the dots centred between the arrows. Whether it
            // reacts to taps is set by isEnabled, not by alpha.
            SecondaryButton(
                modifier = Modifier
                    .graphicsLayer(alpha = leftArrowAnimateAlpha.value)
                    .padding(start = spacing.spacing07)
                    .size(52.dp)
                    .semantics(
                        properties = BackwardButtonSemantics(fragment),
                        mergeDescendants = false,
                    ),
                contentPadding = PaddingValues(spacing.spacing05),
                cornerRadius = ExtraShapes.shapes.squircle,
                iconId = R.color.backwardButtonIcon,
                onClick = PreviousPageAction(fragment, scope, pagerState),
                isEnabled = fragment.viewModel.isSecondaryEnabled(),
                debouncer = fragment.debouncer,
            )
            // size = 3 must match the page count used by the forward handler.
            CustomPagerIndicator(
                pagerState = pagerState,
                size = 3,
                dotSize = spacing.spacing03,
                activeColor = MaterialTheme.colors.primary,
                inActiveColor = MaterialTheme.extraColors.divider,
            )
            PrimaryButton(
                modifier = Modifier
                    .padding(end = spacing.spacing07)
                    .size(52.dp)
                    .semantics(
                        properties = ForwardButtonSemantics(pagerState, fragment),
                        mergeDescendants = false,
                    ),
                contentPadding = PaddingValues(spacing.spacing05),
                cornerRadius = ExtraShapes.shapes.squircle,
                iconColorId = R.color.forwardButtonIcon,
                debouncer = fragment.debouncer,
                onClick = ForwardClickHandler(pagerState, scope, fragment),
            )
        }
    }
}
