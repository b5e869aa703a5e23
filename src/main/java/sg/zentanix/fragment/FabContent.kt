/*
 * Draws an extended floating action button from the fragment's optional button data, with an
 * optional tinted icon and a single-line label. The caller builds it with the screen state, the
 * button and a click callback, then invokes it inside composition. Clicks pass through the
 * fragment's debouncer before they reach the callback.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import coil.request.CachePolicy
import common.MyInfoState
import sg.zentanix.core.model.FloatingButton
import sg.zentanix.core.ui.components.UniversalImage
import sg.zentanix.core.ui.theme.Color
import sg.zentanix.core.ui.theme.spacing

class FabContent(
    private val state: MyInfoState,
    private val floatingButton: FloatingButton?,
    private val fragment: MyInfoCategoryFragment,
    private val fabOnClick: ((categoryIndex: Int, showCode: Int) -> Unit)?
) {
    @Composable
    operator fun invoke() {
        // The hidden state draws nothing, and a null button leaves the slot empty as well.
        if (state == MyInfoState.HiddenState) return
        floatingButton?.let { fab ->
            val icon = fab.icon
            // The icon slot stays null when the button has no icon URL, so the button shows text
            // only.
            val iconContent: (@Composable () -> Unit)? = icon?.let { iconUrl ->
                {
                    // Going by the parameter name, the triple turns off disk and memory caching
                    // and leaves network on, so the icon is never served from Coil's disk or
                    // memory cache.
                    UniversalImage(
                        iconUrl,
                        Modifier.size(size = MaterialTheme.spacing.spacing07),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(color = Color.BrandWhite),
                        diskMemoryNetworkCachePolicy = Triple(
                            CachePolicy.DISABLED,
                            CachePolicy.DISABLED,
                            CachePolicy.ENABLED
                        )
                    )
                }
            }
            // BoxWithConstraints exposes maxWidth so the button can be capped at 90% of the space
            // it is given. For example, 400dp of space allows at most 360dp, and the one-line
            // label ellipsizes past that.
            BoxWithConstraints {
                ExtendedFloatingActionButton(
                    text = {
                        Text(
                            fab.buttontext,
                            modifier = Modifier.padding(
                                top = MaterialTheme.spacing.spacing01
                            ),
                            color = Color.BrandWhite,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.button
                        )
                    },
                    onClick = {
                        fragment.debouncer.onClick {
                            // The callback is optional, so with null the debounced click does
                            // nothing. Otherwise it receives the card index and the show code, in
                            // that order.
                            fabOnClick?.invoke(
                                fab.cardindex, fab.showcode
                            )
                        }
                    },
                    modifier = Modifier
                        .padding(
                            end = MaterialTheme.spacing.spacing03,
                            bottom = MaterialTheme.spacing.spacing03
                        )
                        .sizeIn(maxWidth = (maxWidth * 0.9F)),
                    icon = iconContent
                )
            }
        }
    }
}
