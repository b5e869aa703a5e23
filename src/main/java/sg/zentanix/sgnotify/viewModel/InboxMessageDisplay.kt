/*
 * Bundles an inbox message with display-ready text, logo, hero image and buttons in one data
 * value, plus integer codes for body formats.
 */
package sg.zentanix.sgnotify.viewModel

import android.graphics.drawable.Drawable
import android.net.Uri
import sg.zentanix.sgnotify.model.InboxCtaActionButton
import sg.zentanix.sgnotify.model.InboxMessage
import kotlin.Pair as ValuePair

data class InboxMessageDisplay(
    val message: InboxMessage,
    val body: String?,
    val title: String,
    val sender: String,
    val sendTime: String,
    val senderLogo: Uri?,
    val senderLogoBackground: Drawable?,
    val heroImage: ValuePair<Uri, Boolean>?,
    var buttonText: List<InboxCtaActionButton>?,
    val bodyType: Int,
) {
    companion object {
        const val TEXT_TYPE = 0
        const val HTML_WEB_TYPE = 1
        const val RICH_TEXT_TYPE = 2
    }
}
