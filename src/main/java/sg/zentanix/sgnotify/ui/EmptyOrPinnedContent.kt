/*
 * Chooses which placeholder to show as a lazy list item: the general empty illustration, or a
 * prompt that explains swipe to pin. Both branches build the same modifier, so only the image and
 * text resources differ, and each view is as tall as the box minus the bottom content padding.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import sg.zentanix.sgnotify.R

internal class EmptyOrPinnedContent(
    private val totalCount: Int?,
    private val selectedFilter: String?,
    private val boxScope: BoxWithConstraintsScope,
    private val contentPadding: PaddingValues
) {
    @Composable
    fun LazyItemScope.emptyOrPinnedContent() {
        // && binds before ||, so the empty view is chosen when the count is exactly 0 or the
        // filter is anything other than PINNED. For example, filter PINNED with count 0 gives the
        // empty view, while PINNED with a null count gives the pin prompt.
        if (totalCount != null && totalCount == 0 || selectedFilter != "PINNED") {
            inboxGenericZenView(
                modifier = boxScope.run {
                    Modifier
                        .height(maxHeight - contentPadding.calculateBottomPadding())
                        .fillMaxSize()
                        .align(Alignment.TopCenter)
                },
                image = R.drawable.img_empty_zen,
                imageDescription = R.string.inbox_empty_zen,
                description = R.string.inbox_empty_zen
            )
        } else {
            inboxGenericZenView(
                modifier = boxScope.run {
                    Modifier
                        .height(maxHeight - contentPadding.calculateBottomPadding())
                        .fillMaxSize()
                        .align(Alignment.TopCenter)
                },
                image = R.drawable.illust_swipe_to_pin,
                imageDescription = R.string.inbox_pin_message_body,
                title = R.string.inbox_pin_message_title,
                description = R.string.inbox_pin_message_body
            )
        }
    }
}
