/*
 * Shares one stored composable lambda that draws the inbox shimmer placeholder item.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.runtime.Composable

public object ComposableSingletonsInboxListItemKt {
  public val shimmerListItem: @Composable () -> Unit = {
    inboxMessageShimmerListItem()
  }
}
