/*
 * Holds one election record that Moshi can build from JSON through a generated adapter and that
 * can be passed between Android components as a Parcelable.
 */
package sg.zentanix.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Only the first eight properties are readable outside the class; unavailable and error are null
 * when no value is given for them.
 */
@Parcelize
@JsonClass(generateAdapter = true)
class ElectionModel(
    val pollingstation: Code,
    val stationcode: Value,
    val address: Value,
    val pollingstationpostalcode: Value,
    val dateofaddresschange: Value,
    val overseapollingstation: Code,
    val sex: Code,
    val electordivision: Code,
    private val source: String,
    private val classification: String,
    private val pollingdistrict: Value,
    private val ageabv65indicator: Value,
    private val displayrecard: Value,
    private val displaypollcard: Value,
    private val serialno: Value,
    private val name: Value,
    private val lastupdated: String,
    private val unavailable: Boolean? = null,
    private val error: Boolean? = null
): Parcelable
