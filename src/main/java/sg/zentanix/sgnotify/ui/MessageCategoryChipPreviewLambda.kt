/*
 * Restart callback for the chip preview: it ignores force and calls messageCategoryChipPreview
 * again with the stored changed flags, bit 0 set, adjusted by Compose's internal
 * updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sg.zentanix.sgnotify.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** Restarts the chip preview with the caller's changed flags. */
internal class MessageCategoryChipPreviewLambda(
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        messageCategoryChipPreview(composer, updateChangedFlags(changed or 1))
    }
}
