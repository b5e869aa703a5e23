/*
 * Draws a full-screen information page: a scrolling area with a centred picture, a heading and an
 * optional description, followed by an optional primary button that sits below the scrolling area.
 * The outer column applies the caller's top and bottom insets, and the inner column takes whatever
 * height is left, so the button stays in view however long the text is. All spacing except the
 * picture's width limits comes from dimension resources.
 */
package sg.zentanix.core.ui.components.screens

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import resources.ResourceIds
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.PrimaryButton

/**
 * A null descText leaves out the description and a null buttonText leaves out the button, so
 * buttonOnClick and debouncer only matter when buttonText is non-null. Inset paddings default to
 * zero for callers that handle system bars themselves.
 */
@Composable
fun InfoScreen(
    headerText: String,
    descText: String?,
    buttonText: String?,
    topInsetPadding: Dp = 0.dp,
    bottomInsetPadding: Dp = 0.dp,
    @DrawableRes imageDrawable: Int,
    debouncer: DebouncedClickCallback? = null,
    buttonOnClick: (() -> Unit)? = null
) {
    val headerBottomPadding = dimensionResource(id = ResourceIds.dimen.mediumSpacing18)
    val buttonTopPadding = dimensionResource(id = ResourceIds.dimen.mediumSpacing20)
    // This value is also used as the picture's top and bottom padding and the description's bottom
    // gap, not only for side margins.
    val horizontalPadding = dimensionResource(id = ResourceIds.dimen.mediumSpacing24)

    // The inset padding sits inside the background, so the inset bands still show the background
    // colour.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
            .padding(
                PaddingValues(top = topInsetPadding, bottom = bottomInsetPadding)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives this column all height left after the button is measured, and
        // verticalScroll lets content taller than that scroll instead of pushing the button off
        // screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(MaterialTheme.colors.surface)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Centers the picture and keeps its width between 140dp and 300dp
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.background),
                contentAlignment = Alignment.Center,
            ) {
                // FillWidth scales the picture to the width chosen within the limits and derives
                // its height from the aspect ratio. A null contentDescription marks it as
                // decorative for accessibility services.
                Image(
                    painter = painterResource(id = imageDrawable),
                    contentDescription = null,
                    modifier = Modifier
                        .widthIn(
                            min = 140.dp, max = 300.dp
                        )
                        .padding(
                            top = horizontalPadding, bottom = horizontalPadding
                        ),
                    contentScale = ContentScale.FillWidth,
                )
            }

            // Header Text
            Text(
                text = headerText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = horizontalPadding,
                        top = horizontalPadding,
                        end = horizontalPadding,
                        bottom = headerBottomPadding
                    ),
                style = MaterialTheme.typography.h2,
            )
            // Descriptor Text
            if (descText != null) {
                // Top padding is zero because the heading's bottom padding already separates the
                // two texts.
                Text(
                    text = descText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = horizontalPadding,
                            top = 0.dp,
                            end = horizontalPadding,
                            bottom = horizontalPadding
                        ),
                    style = MaterialTheme.typography.body1,
                )
            }
        }
        // Button
        if (buttonText != null) {
            // This is a sibling of the scrolling column, so it never scrolls. If buttonOnClick is
            // null, a click still reaches PrimaryButton but runs nothing.
            PrimaryButton(
                modifier =
                Modifier
                    .background(MaterialTheme.colors.surface)
                    .padding(
                        start = horizontalPadding,
                        top = buttonTopPadding,
                        end = horizontalPadding,
                        bottom = horizontalPadding
                    )
                    .fillMaxWidth(),
                buttonText = buttonText,
                debouncer = debouncer
            ) { buttonOnClick?.invoke() }
        }
    }
}
