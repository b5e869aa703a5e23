package sg.zentanix.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A card of the resource hub: an optional red notice, a title, its items and an optional
 * explainer line.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ResourceHubCard(
    val redText: String? = null,
    val title: String,
    val items: List<ResourceHubItemObject>,
    val explainerText: String?,
) : Parcelable {

    /**
     * One item of a card: its icon and text, the page it opens (url and toolbar title) and how the
     * answer is read (apiType, responseType). A check-in item also carries the venue to check out
     * of and how many check-ins are open.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class ResourceHubItemObject(
        val icon: String,
        var text: String,
        val explainerText: String? = null,
        val url: String,
        val toolbarTitle: String,
        val apiType: String? = null,
        var responseType: String,
        val radius: List<Int>?,
        var checkOutItem: SafeEntryQueryResponseVenueItem? = null,
        var checkedInItemsSize: Int = 0,
        var isFirstLast: Boolean? = false,
    ) : Parcelable
}
