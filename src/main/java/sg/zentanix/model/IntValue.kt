/*
 * Wraps one nullable integer so it can be parsed from JSON and parceled.
 */
package sg.zentanix.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class IntValue (
    val value: Int?
) : Parcelable
