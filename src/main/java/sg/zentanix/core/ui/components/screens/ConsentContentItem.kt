/*
 * Describes consent screen content as a closed set of item kinds, each a data class holding the
 * text, images, flags and callbacks for one entry. Because the class is sealed, a `when`
 * expression over it can cover every kind without an else branch, and adding a subclass makes
 * every such `when` handle it.
 */
package sg.zentanix.core.ui.components.screens

import android.graphics.Bitmap
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.StateFlow
import resources.ResourceIds
import sg.zentanix.core.ui.components.DebouncedClickCallback

sealed class ConsentContentItem {
    data class TitleItem(
        val labelTitle: String,
    ) : ConsentContentItem()

    data class SpacerItem(
        val modifier: Modifier? = null,
    ) : ConsentContentItem()

    /**
     * The hide and mask flags are StateFlows, so their values can change without replacing the
     * item. Data class equality compares the flow objects and the lambda, not the flows' current
     * values.
     */
    data class UserItem(
        val labelTitle: String,
        val userName: String,
        val userPhoto: Bitmap?,
        val shouldHideInfo: StateFlow<Boolean>,
        val shouldMaskInfo: StateFlow<Boolean>,
        val eyeIconClick: ((Boolean) -> Unit)?
    ) : ConsentContentItem()

    data class ReferenceNumberItem(
        val labelTitle: String,
        val referenceCode: String,
    ) : ConsentContentItem()

    data class DomainItem(
        val labelTitle: String,
        val domain: String?,
        val isDarkBackground: Boolean = false
    ) : ConsentContentItem()

    data class LabelItem(
        val labelTitle: String,
        val labelValue: String,
    ) : ConsentContentItem()

    data class IndexedLabelItem(
        val labelTitle: String,
        val labelValue: String,
        val index: String,
        val subHeader: String?
    ) : ConsentContentItem()

    /**
     * Both icon ids have no default and must be supplied. The debouncer travels with the click
     * lambda inside the item.
     */
    data class ButtonBarItem(
        val positiveButtonText: String,
        val negativeButtonText: String,
        val positiveButtonIconResId: Int,
        val negativeButtonIconResId: Int,
        val contentPadding: PaddingValues,
        val debouncer: DebouncedClickCallback,
        val buttonClick: (Boolean) -> Unit,
    ) : ConsentContentItem()

    /**
     * Both logo fields are typed Any?, so they accept any image source. The placeholder and error
     * fall back to ResourceIds colour ids.
     */
    data class LogoItem(
        val appLogo: Any?= null,
        val logo: Any?,
        val logoPlaceHolder: Int = ResourceIds.ColorIds.logoPlaceholder,
        val logoError: Int = ResourceIds.ColorIds.logoError,
    ) : ConsentContentItem()

    data class IndexedListItem(
        val labelTitle: String,
        val indexedListValue: List<TextLabelItem>,
    ) : ConsentContentItem()

    data class HeaderItem(
        val header: String,
    ) : ConsentContentItem()

    data class HyperlinkItem(
        val hyperlink: String,
        val debouncer: DebouncedClickCallback,
        val hyperlinkClick: (String) -> Unit,

        ) : ConsentContentItem()

    data class PurposeItem(
        val purposeText: String? = null,
        ) : ConsentContentItem()

    /**
     * isSticky defaults to true, so a service name item is sticky unless the caller sets it to
     * false.
     */
    data class ServiceNameItem(
        val serviceName: String,
        val isSticky: Boolean = true,
    ) : ConsentContentItem()

    data class LogoHeaderItem(
        val header: String,
    ) : ConsentContentItem()
}
