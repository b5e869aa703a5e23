package sg.zentanix.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates parceling for all three constructor properties; both flags default to false.
 */
@Parcelize
data class SafeEntryListHeader(
    var text: String,
    var showLoadingIndicator: Boolean = false,
    var emptyAllFav: Boolean = false,
) : Parcelable
