/*
 * Draws the sticky header row of a category list: a "last updated on" text filled in with
 * lastUpdateTime, followed by an optional explainer icon. On every layout pass it writes the row's
 * measured height into the caller's MutableIntState, so the caller can read it. The caller's
 * stickyHeaderState picks the layout. When it is true, the text is centred and the icon is hidden.
 * When it is false, the text starts at the left and a tappable icon calls
 * onCachedDateExplainerClick.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp


import sg.zentanix.core.ui.theme.spacing
import o.AppResources

/**
 * Category data list sticky header with cached data date or date explainer icon.
 */
@Composable
internal fun LazyItemScope.CategoryStickyHeader(
    stickyHeaderSizeHeight: MutableIntState,
    stickyHeaderState: MutableState<Boolean>,
    dateEndPadding: Dp,
    lastUpdateTime: String,
    dateColor: Color,
    dateTypo: TextStyle,
    onCachedDateExplainerClick: () -> Unit
) {
    // The background comes before the padding in the chain, so the theme background colour also
    // fills the vertical padding area.
    val stickyHeaderModifier = Modifier.background(MaterialTheme.colors.background)
        .padding(
            vertical = MaterialTheme.spacing.spacing03
        )
        .fillMaxWidth()
        .clickable(enabled = false, onClick = {})
    // Records the measured header height so the list can offset its content
    val sizeListener: Modifier =
        stickyHeaderModifier.onGloballyPositioned(remember(stickyHeaderSizeHeight) {
            { coordinates ->
                stickyHeaderSizeHeight.intValue = coordinates.size.height
            }
        })
    // The Row uses sizeListener, which wraps the whole styled modifier chain, so height reporting
    // and styling sit on the same node.
    Row(
        modifier = sizeListener,
        horizontalArrangement = if (stickyHeaderState.value) Arrangement.Center else Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f, false) lets the text use at most the space left after the icon is measured,
        // without stretching to fill it, so a long date cannot push the icon out of the row.
        Text(
            text = stringResource(AppResources.StringIds.lastUpdatedOn, lastUpdateTime),
            modifier = Modifier.padding(
                start = MaterialTheme.spacing.spacing07,
                end = dateEndPadding
            ).weight(1f, false),
            color = dateColor,
            style = dateTypo
        )

        // The icon appears only when stickyHeaderState is false.
        if (!stickyHeaderState.value) {
            // The clickable comes after size, so only the spacing07 square responds to taps and
            // the end padding does not.
            Icon(
                painter = painterResource(AppResources.ColorIds.cachedDateExplainerIcon),
                stringResource(AppResources.StringIds.cachedDateExplainerDescription),
                modifier = Modifier.padding(end = MaterialTheme.spacing.spacing07)
                    .size(MaterialTheme.spacing.spacing07)
                    .clickable(onClick = onCachedDateExplainerClick),
                tint = MaterialTheme.colors.onBackground
            )
        }
    }
}
