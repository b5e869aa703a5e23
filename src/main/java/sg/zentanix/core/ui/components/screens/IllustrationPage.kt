/*
 * Lays out a full-screen illustration page in Jetpack Compose: an image, a scrolling text column
 * and a pinned button area, all placed by one ConstraintLayout using one of two ConstraintSets.
 * The composable reads the available width through BoxWithConstraints. It picks the side-by-side
 * set above 840dp and the stacked set otherwise. Both sets and the composable share string layout
 * IDs, so each ID must match exactly between createRefFor and layoutId for a child to get its
 * constraints. Outside previews the screen also turns on edge-to-edge drawing for the host
 * activity on every ON_START.
 */
package sg.zentanix.core.ui.components.screens

import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.Lifecycle
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer

import sg.zentanix.sp.R
import androidx.compose.foundation.layout.navigationBarsPadding as buttonContainer
import common.findActivity

import sg.zentanix.core.ui.components.OnLifecycleEvent
import sg.zentanix.core.ui.components.SurfaceBottomGradient
import sg.zentanix.core.ui.components.SurfaceTopGradient
import sg.zentanix.core.ui.components.UniversalImage

/**
 * Side-by-side set: a vertical guideline at half the width gives the start half to the image and
 * the end half to the text and buttons. imageMargins insets the image from both the parent start
 * and the guideline.
 */
private fun largeScreenIllustrationPageConstraints(imageMargins: Dp) =
    ConstraintSet {
        // References, to be used by IDs in the composables
        val topSpacerRef = createRefFor("topSpacerRef")
        val imageRef = createRefFor("imageRef")
        val textTopGradientRef = createRefFor("textTopGradientRef")
        val middleSpacerRef = createRefFor("middleSpacerRef")
        val textContentRef = createRefFor("textContentRef")
        val buttonTopSpacerRef = createRefFor("buttonTopSpacerRef")
        val buttonTopGradientRef = createRefFor("buttonTopGradientRef")
        val buttonContentRef = createRefFor("buttonContentRef")

        // A fraction of 0.5 puts the guideline at the middle; on a 1000dp-wide layout it sits at
        // 500dp, and with 24dp margins the image would span 24dp to 476dp.
        val middleEndGuideline = createGuidelineFromStart(0.5f)
        // Configure start side
        constrain(topSpacerRef) {
            start.linkTo(parent.start)
            end.linkTo(middleEndGuideline)
            top.linkTo(parent.top)
            width = Dimension.fillToConstraints
        }

        // Configure start side
        constrain(imageRef) {
            start.linkTo(parent.start, margin = imageMargins)
            end.linkTo(middleEndGuideline, margin = imageMargins)
            top.linkTo(topSpacerRef.bottom)
            // Here the middle spacer hangs from the parent bottom, so the image fills the full
            // height minus the top and middle spacer heights.
            bottom.linkTo(middleSpacerRef.top)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }

        // Configure end side
        constrain(textTopGradientRef) {
            start.linkTo(middleEndGuideline)
            end.linkTo(parent.end)
            // The gradient starts at the same top as the text column and is drawn after it in the
            // composable, so it fades the column's top edge.
            top.linkTo(parent.top)
            width = Dimension.fillToConstraints
        }

        // Configure start side
        constrain(middleSpacerRef) {
            start.linkTo(parent.start)
            end.linkTo(middleEndGuideline)
            bottom.linkTo(parent.bottom)
            width = Dimension.fillToConstraints
        }

        // Configure end side
        constrain(textContentRef) {
            start.linkTo(middleEndGuideline)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            // The text column stretches down to the button top spacer, while the button block
            // stacks upward from the parent bottom: button content, then the spacer above it, then
            // the gradient above that.
            bottom.linkTo(buttonTopSpacerRef.top)
            height = Dimension.fillToConstraints
            width = Dimension.fillToConstraints
        }

        // Configure button part, end side
        constrain(buttonTopSpacerRef) {
            start.linkTo(middleEndGuideline)
            end.linkTo(parent.end)
            bottom.linkTo(buttonContentRef.top)
            width = Dimension.fillToConstraints
        }
        // With only its bottom linked, the gradient ends where the text column ends, overlapping
        // the column's last rows rather than taking space of its own.
        constrain(buttonTopGradientRef) {
            start.linkTo(middleEndGuideline)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
            bottom.linkTo(buttonTopSpacerRef.top)
        }
        constrain(buttonContentRef) {
            start.linkTo(middleEndGuideline)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            width = Dimension.fillToConstraints
        }
    }

/**
 * Stacked set for narrower layouts: the image sits above a horizontal split guideline, and the
 * text and buttons fill the space below it.
 */
private fun illustrationPageConstraints(imageMargins: Dp) =
    ConstraintSet {
        // Private - need names to be consistent with those in the composables

        // References, to be used by other IDs
        val topSpacerRef = createRefFor("topSpacerRef")
        val imageRef = createRefFor("imageRef")
        val textTopGradientRef = createRefFor("textTopGradientRef")
        val middleSpacerRef = createRefFor("middleSpacerRef")
        val textContentRef = createRefFor("textContentRef")
        val buttonTopSpacerRef = createRefFor("buttonTopSpacerRef")
        val buttonTopGradientRef = createRefFor("buttonTopGradientRef")
        val buttonContentRef = createRefFor("buttonContentRef")

        // Guidelines
        val imageLeftGuideline = createGuidelineFromStart(imageMargins)
        val imageRightGuideline = createGuidelineFromEnd(imageMargins)
        // At 40% of the height, an 800dp-tall layout splits at 320dp, so the top spacer, image and
        // middle spacer share the first 320dp.
        val splitPointGuideline = createGuidelineFromTop(0.4f)

        constrain(topSpacerRef) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            width = Dimension.fillToConstraints
        }

        constrain(imageRef) {
            top.linkTo(topSpacerRef.bottom)
            start.linkTo(imageLeftGuideline)
            end.linkTo(imageRightGuideline)
            bottom.linkTo(middleSpacerRef.top)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }

        constrain(textTopGradientRef) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
            // The gradient starts where the text column starts, so it overlays the column's top
            // edge.
            top.linkTo(middleSpacerRef.bottom)
        }

        constrain(middleSpacerRef) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // The middle spacer hangs upward from the split, so the image bottom lands one spacer
            // height above it.
            bottom.linkTo(splitPointGuideline)
            width = Dimension.fillToConstraints
        }

        constrain(textContentRef) {
            // Configure text part
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(middleSpacerRef.bottom)
            bottom.linkTo(buttonTopSpacerRef.top)
            height = Dimension.fillToConstraints
            width = Dimension.fillToConstraints
        }
        constrain(buttonTopSpacerRef) {
            // Configure button part
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(buttonContentRef.top)
            width = Dimension.fillToConstraints
        }
        constrain(buttonTopGradientRef) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
            bottom.linkTo(buttonTopSpacerRef.top)
        }
        constrain(buttonContentRef) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            width = Dimension.fillToConstraints
        }
    }

/**
 * The caller's modifier goes on the inner ConstraintLayout, not on the outer BoxWithConstraints.
 * textContent runs inside a scrolling Column, and buttonContent runs inside a Box pinned to the
 * bottom.
 */
@Composable
fun IllustrationPageScreen(
    modifier: Modifier = Modifier,
    isPreview: Boolean = false,
    imageAsset: Any,
    contentDescription: String,
    textContent: @Composable ColumnScope.() -> Unit,
    buttonContent: @Composable BoxScope.() -> Unit,
) {
    // The cast to ComponentActivity needs a real activity context, so previews skip this block
    // entirely.
    if (!isPreview) {
        val ctx = LocalContext.current.findActivity() as ComponentActivity
        OnLifecycleEvent { _, event ->
            when (event) {
                // Both scrim colours are 0, which is fully transparent, so the status bar stays
                // clear in light and dark themes. Reapplying on every start restores this after
                // the activity returns from the background.
                Lifecycle.Event.ON_START -> ctx.enableEdgeToEdge(statusBarStyle = SystemBarStyle.auto(0, 0))
                else -> {
                }
            }
        }
    }

    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // Side-by-side layout only for screens wider than 840dp
        val constraintSet = if (minWidth > 840.dp) {
            largeScreenIllustrationPageConstraints(dimensionResource(R.dimen.page_spacing))
        } else {
            illustrationPageConstraints(dimensionResource(R.dimen.page_spacing))
        }
        // The caller's modifier comes after fillMaxSize and background, so any padding it adds
        // sits inside the background colour.
        val screenContentModifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
            .then(modifier)
        ConstraintLayout(
            modifier = screenContentModifier,
            constraintSet = constraintSet,
        ) {
            // Only the height is set here; the width comes from fillToConstraints in the chosen
            // set.
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(R.dimen.page_spacing))
                    .layoutId("topSpacerRef"),
            )

            UniversalImage(
                modifier = Modifier
                    .layoutId("imageRef"),
                image = imageAsset,
                contentDescription = contentDescription,
            )

            Spacer(
                modifier = Modifier
                    .height(dimensionResource(R.dimen.page_spacing))
                    .layoutId("middleSpacerRef"),
            )

            // The background comes before the padding, so the surface colour spans the full column
            // width. verticalScroll lets the content scroll within the height the constraints give
            // it.
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colors.surface)
                    .padding(
                        start = dimensionResource(R.dimen.page_spacing),
                        end = dimensionResource(R.dimen.page_spacing),
                    )
                    .verticalScroll(state = rememberScrollState())
                    .layoutId("textContentRef"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // These spacers sit inside the scroll, so the first and last text can scroll clear
                // of the top and bottom gradients.
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.page_spacing)))

                textContent()

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.page_spacing)))
            }

            // The gradients are declared after the Column, so they draw over its edges.
            SurfaceTopGradient(
                modifier = Modifier.layoutId("textTopGradientRef"),
            )

            SurfaceBottomGradient(
                modifier = Modifier.layoutId("buttonTopGradientRef"),
            )

            // The background fills the gap between the gradient and the buttons with the same
            // surface colour, so the fade ends on a solid band.
            Spacer(
                modifier = Modifier
                    .background(MaterialTheme.colors.surface)
                    .height(dimensionResource(R.dimen.page_spacing))
                    .layoutId("buttonTopSpacerRef"),
            )

            // The inset padding from buttonContainer comes after the background, so the surface
            // colour extends behind the navigation bar while the buttons stay above it when
            // drawing edge-to-edge.
            Box(
                modifier = Modifier
                    .background(MaterialTheme.colors.surface)
                    .padding(bottom = dimensionResource(R.dimen.button_bottom_spacing))
                    .buttonContainer()
                    .layoutId("buttonContentRef"),
                contentAlignment = Alignment.TopStart,
            ) {
                buttonContent()
            }
        }
    }
}
