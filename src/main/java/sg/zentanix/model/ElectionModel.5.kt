/*
 * Holds one elector's polling details, with every field optional and defaulting to null, so JSON
 * missing any key still parses. Moshi builds it through a generated adapter, and Android
 * components can pass it as a Parcelable. The class has no accessors, so toString is its only
 * member that reads the fields.
 */
package sg.zentanix.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

/**
 * Parcelize generates the parcel code from the constructor properties, so any new field must be a
 * constructor property of a parcelable type to be carried across.
 */
@Parcelize
@JsonClass(generateAdapter = true)
class ElectionModel(
    private val pollingstation: Code? = null,
    private val stationcode: Value? = null,
    private val address: Value? = null,
    private val pollingstationpostalcode: Value? = null,
    private val dateofaddresschange: Value? = null,
    private val overseapollingstation: Code? = null,
    private val sex: Code? = null,
    private val electordivision: Code? = null,
    private val source: String? = null,
    private val classification: String? = null,
    private val pollingdistrict: Value? = null,
    private val ageabv65indicator: Value? = null,
    private val displayrecard: Value? = null,
    private val displaypollcard: Value? = null,
    private val serialno: Value? = null,
    private val name: Value? = null,
    private val lastupdated: String? = null,
    private val unavailable: Boolean? = null,
    private val error: Boolean? = null
) : Parcelable {

    /**
     * Needed because this is a plain class, not a data class, so without it only the class name
     * and hash would print.
     */
    override fun toString(): String {
        // Lists all nineteen fields in constructor order. Nested Code and Value objects print
        // through their own toString, and absent fields show as null.
        return "ElectionModel(pollingstation=$pollingstation, stationcode=$stationcode, address=$address, pollingstationpostalcode=$pollingstationpostalcode, dateofaddresschange=$dateofaddresschange, overseapollingstation=$overseapollingstation, sex=$sex, electordivision=$electordivision, source=$source, classification=$classification, pollingdistrict=$pollingdistrict, ageabv65indicator=$ageabv65indicator, displayrecard=$displayrecard, displaypollcard=$displaypollcard, serialno=$serialno, name=$name, lastupdated=$lastupdated, unavailable=$unavailable, error=$error)"
    }
}
