package sg.zentanix.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property to the Parcel; both flags default to null.
 */
@Parcelize
data class ValueModel(
    val lastupdated: String,
    val source: String,
    val classification: String,
    val value: String?,
    val unavailable: Boolean? = null,
    val error: Boolean? = null
) : Parcelable
