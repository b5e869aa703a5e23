/*
 * Holds one election record that Moshi decodes from JSON and Android passes between components as
 * a Parcelable.
 */
package sg.zentanix.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Decoding fails if any non-null property is missing, while an absent unavailable or error becomes
 * null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ElectionModel (
    val pollingstation: Code,
    val stationcode: Value,
    val address: Value,
    val pollingstationpostalcode: Value,
    val dateofaddresschange: Value,
    val overseapollingstation: Code,
    val sex: Code,
    val electordivision: Code,
    val source: String,
    val classification: String,
    val pollingdistrict: Value,
    val ageabv65indicator: Value,
    val displayrecard: Value,
    val displaypollcard: Value,
    val serialno: Value,
    val name: Value,
    val lastupdated: String,
    val unavailable: Boolean?,
    val error: Boolean?
): Parcelable
{


    // These are shared by all instances and sit outside the constructor, so neither the JSON nor
    // the parcel carries them.
    companion object {
        private var sideChannel: Int = 1
        private var sideChannelDefault: Int = 0
    }
}
