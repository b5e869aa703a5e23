/*
 * Carries an address record decoded from JSON and lets it travel between Android components as a
 * Parcelable. writeToParcel lays the fields out in declaration order, and the CREATOR companion
 * rebuilds an instance by reading them back in that same order, so the two methods define one
 * layout and must change together. Each nullable nested Code or Value object and each of the two
 * Boolean flags is preceded by an int presence marker, while the String fields rely on the
 * parcel's own null handling.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the JSON adapter for this class; the parcel code below is written by hand and is
 * not derived from that adapter.
 */
@JsonClass(generateAdapter = true)
data class AddressModel(
    val country: Code?,
    val unit: Value?,
    val street: Value?,
    val lastupdated: String?,
    val block: Value?,
    val source: String?,
    val postal: Value?,
    val classification: String?,
    val type: String?,
    val floor: Value?,
    val building: Value?,
    val unavailable : Boolean? = null,
    val error : Boolean? = null,
) : Parcelable {
    /**
     * Zero means the parceled form holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Marker 1 means the object's own parcel data follows, while a lone marker 0 stands for
        // null; every nested field repeats this pattern.
        if (country != null) {
            parcel.writeInt(1)
            country.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (unit != null) {
            parcel.writeInt(1)
            unit.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (street != null) {
            parcel.writeInt(1)
            street.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // Strings need no marker because writeString records a null itself.
        parcel.writeString(lastupdated)
        if (block != null) {
            parcel.writeInt(1)
            block.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(source)
        if (postal != null) {
            parcel.writeInt(1)
            postal.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(classification)
        parcel.writeString(type)
        if (floor != null) {
            parcel.writeInt(1)
            floor.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (building != null) {
            parcel.writeInt(1)
            building.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // A present Boolean takes two ints: unavailable = true writes 1 then 1, false writes 1
        // then 0, and null writes only 0.
        if (unavailable != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (unavailable) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (error != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (error) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<AddressModel> {
        // Reads a presence flag followed by the boolean value, if present
        private fun readBoolean(parcel: Parcel): Boolean? {
            val hasValue = parcel.readInt() != 0
            return if (!hasValue) null else (parcel.readInt() != 0)
        }

        /**
         * Reads must mirror writeToParcel exactly, since reading one field out of order shifts
         * every value after it.
         */
        override fun createFromParcel(parcel: Parcel): AddressModel {
            val country: Code?
            if (parcel.readInt() == 0) {
                country = null
            } else {
                country = Code.CREATOR.createFromParcel(parcel)
            }
            val unit: Value?
            if (parcel.readInt() == 0) {
                unit = null
            } else {
                unit = Value.CREATOR.createFromParcel(parcel)
            }
            val street: Value?
            if (parcel.readInt() == 0) {
                street = null
            } else {
                street = Value.CREATOR.createFromParcel(parcel)
            }
            val lastupdated: String? = parcel.readString()

            val block: Value?
            if (parcel.readInt() == 0) {
                block = null
            } else {
                block = Value.CREATOR.createFromParcel(parcel)
            }
            val source: String? = parcel.readString()

            val postal: Value?
            if (parcel.readInt() == 0) {
                postal = null
            } else {
                postal = Value.CREATOR.createFromParcel(parcel)
            }
            val classification: String? = parcel.readString()

            val type: String? = parcel.readString()

            val floor: Value?
            if (parcel.readInt() == 0) {
                floor = null
            } else {
                floor = Value.CREATOR.createFromParcel(parcel)
            }
            val building: Value?
            if (parcel.readInt() == 0) {
                building = null
            } else {
                building = Value.CREATOR.createFromParcel(parcel)
            }
            // Kotlin evaluates arguments left to right, so the first readBoolean consumes the
            // unavailable entry and the second the error entry, which matches the write order.
            return AddressModel(country, unit, street, lastupdated, block, source, postal, classification, type, floor, building, readBoolean(parcel), readBoolean(parcel))
        }

        override fun newArray(size: Int): Array<AddressModel?> {
            // The framework calls this when it rebuilds arrays of this type, and every slot starts
            // as null.
            return arrayOfNulls(size)
        }
    }
}
