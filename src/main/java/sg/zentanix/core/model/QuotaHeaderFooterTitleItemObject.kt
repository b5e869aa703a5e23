package sg.zentanix.core.model

import com.squareup.moshi.JsonClass
import common.BaseItemObject

/**
 * Header footer title object for quota view.
 *
 */
@JsonClass(generateAdapter = true)
data class QuotaHeaderFooterTitleItemObject(
        @JvmField val itemtype: Int,
        @JvmField val title: String? = null,
        @JvmField val subTitle: String? = null
) : BaseItemObject(itemtype) {
    /**
     * Provide item type
     */
    override fun itemType(): Int {
        // Returns the constructor value, so it always matches the type passed to BaseItemObject.
        return itemtype
    }
}
