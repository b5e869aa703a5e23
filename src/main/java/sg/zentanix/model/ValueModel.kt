/*
 * Carries a nullable value with its last-update time, source and classification, read from JSON by
 * a generated Moshi adapter and passed as a Parcelable.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The unavailable and error flags default to null, so JSON input and callers may leave them out.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ValueModel(
    val lastupdated: String,
    val source: String,
    val classification: String,
    val value: String?,
    val unavailable: Boolean? = null,
    val error: Boolean? = null
) : Parcelable
