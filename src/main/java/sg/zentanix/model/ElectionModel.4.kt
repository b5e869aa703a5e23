/*
 * Holds one polling-station record in two shapes, both built from nested Code and Value objects.
 * ElectionGetModel takes the record from JSON, mapping capitalised keys through Gson, and can be
 * passed through a Parcel with hand-written code. ElectionModel stores the same fields as a Room
 * table row, flattening each nested object into columns, and gets its Parcel code generated by
 * @Parcelize.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
@Entity(indices = [Index(value = ["stationcode"],unique = true)])
data class ElectionModel(
    @Embedded
    val pollingstation: Code?,
    @Embedded
    val stationcode: Value?,
    @Embedded
    val address: Value?,
    @Embedded
    val pollingstationpostalcode: Value?,
    @Embedded
    val dateofaddresschange: Value?,
    @Embedded
    val overseapollingstation: Code?,
    @Embedded
    val sex: Code?,
    @Embedded
    val electordivision: Code?,
    val source: String?,
    val classification: String?,
    @Embedded
    val pollingdistrict: Value?,
    @Embedded
    val ageabv65indicator: Value?,
    @Embedded
    val displayrecard: Value?,
    @Embedded
    val displaypollcard: Value?,
    @Embedded
    val serialno: Value?,
    @Embedded
    val name: Value?,
    val lastupdated: String,
    val unavailable:Boolean?,
    val error:Boolean?):Parcelable
{
    // Because autoGenerate is set, an id of 0 counts as unset, and Room assigns a fresh row id on
    // insert.
    @PrimaryKey(autoGenerate = true)
    var id: Int=0

}

@Keep
data class ElectionGetModel(
    @SerializedName("PollingStation")
    val pollingstation: Code?,
    @SerializedName("StationCode")
    val stationcode: Value?,
    @SerializedName("Address")
    val address: Value?,
    @SerializedName("PollingStationPostalCode")
    val pollingstationpostalcode: Value?,
    @SerializedName("DateOfAddressChange")
    val dateofaddresschange: Value?,
    @SerializedName("OverseaPollingStation")
    val overseapollingstation: Code?,
    @Embedded
    val sex: Code?,
    @SerializedName("ElectorDivision")
    val electordivision: Code?,
    val source: String,
    val classification: String,
    @SerializedName("PollingDistrict")
    val pollingdistrict: Value?,
    @SerializedName("AgeAbv65Indicator")
    val ageabv65indicator: Value?,
    @SerializedName("DisplayRecard")
    val displayrecard: Value?,
    @SerializedName("DisplayPollcard")
    val displaypollcard: Value?,
    @SerializedName("SerialNo")
    val serialno: Value?,
    @SerializedName("Name")
    val name: Value?,
    val lastupdated: String,
    val unavailable:Boolean?,
    val error:Boolean?):Parcelable
{
    // The read order must match writeToParcel field for field. A null source, classification or
    // lastupdated is restored as an empty string here. Gson can leave these null despite their type when the
    // keys are missing.
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Code::class.java.classLoader),
        parcel.readParcelable(Value::class.java.classLoader),
        parcel.readParcelable(Value::class.java.classLoader),
        parcel.readParcelable(Value::class.java.classLoader),
        parcel.readParcelable(Value::class.java.classLoader),
        parcel.readParcelable(Code::class.java.classLoader),
        parcel.readParcelable(Code::class.java.classLoader),
        parcel.readParcelable(Code::class.java.classLoader),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readParcelable(Value::class.java.classLoader),
        parcel.readParcelable(Value::class.java.classLoader),
        parcel.readParcelable(Value::class.java.classLoader),
        parcel.readParcelable(Value::class.java.classLoader),
        parcel.readParcelable(Value::class.java.classLoader),
        parcel.readParcelable(Value::class.java.classLoader),
        parcel.readString() ?: "",
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    // Writes 19 values in declaration order, and the Parcel constructor reads them back in the
    // same order. writeParcelable also records a null, so every nullable Code or Value comes back
    // as null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(pollingstation, flags)
        parcel.writeParcelable(stationcode, flags)
        parcel.writeParcelable(address, flags)
        parcel.writeParcelable(pollingstationpostalcode, flags)
        parcel.writeParcelable(dateofaddresschange, flags)
        parcel.writeParcelable(overseapollingstation, flags)
        parcel.writeParcelable(sex, flags)
        parcel.writeParcelable(electordivision, flags)
        // A null string written here comes back as an empty string through the constructor's elvis
        // fallback, so null and empty cannot be told apart after the round trip.
        parcel.writeString(source)
        parcel.writeString(classification)
        parcel.writeParcelable(pollingdistrict, flags)
        parcel.writeParcelable(ageabv65indicator, flags)
        parcel.writeParcelable(displayrecard, flags)
        parcel.writeParcelable(displaypollcard, flags)
        parcel.writeParcelable(serialno, flags)
        parcel.writeParcelable(name, flags)
        parcel.writeString(lastupdated)
        // writeValue stores a type tag, so a null Boolean comes back as null instead of false, and
        // the constructor's safe cast keeps it nullable.
        parcel.writeValue(unavailable)
        parcel.writeValue(error)
    }

    // Returning 0 declares that the written contents hold no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android finds the creator through the static field named CREATOR, which naming the companion
    // object exposes.
    companion object CREATOR : Parcelable.Creator<ElectionGetModel> {
        override fun createFromParcel(parcel: Parcel): ElectionGetModel {
            return ElectionGetModel(parcel)
        }

        /**
         * The framework fills the returned array, which starts with every slot null, when it reads
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<ElectionGetModel?> {
            return arrayOfNulls(size)
        }
    }
}
