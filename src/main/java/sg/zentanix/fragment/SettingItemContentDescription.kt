package sg.zentanix.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Applies accessibility semantics to a setting item title.
 *
 * `SettingItemContentDescription` adds a content description to semantics unless the value is `null`
 * or blank.
 *
 * Example:
 *
 * ```kotlin
 * val semantics = SettingItemContentDescription("Proceed to settings")
 * ```
 */
private class SettingItemContentDescription(
    private val stringContentDesc: String?,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Null, empty or whitespace-only values set nothing, so for example "  " never becomes the
        // description.
        if (!stringContentDesc.isNullOrBlank()) {
            semantics.contentDescription = stringContentDesc
        }
    }
}
