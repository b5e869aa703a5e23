/*
 * Holds one e-service section: a type code, a description, optional favourite and last-used
 * EserviceItem lists, and a no-network flag. It parcels all five fields in a fixed order. Each
 * list is written as a presence marker, then its size, then its items, and Creator reads them back
 * in exactly that sequence. The no-argument copy builds new lists and resets the flag.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable

data class HomeEServiceSection(
    val type: Int,
    val description: String = "",
    // E-Service
    val favouriteEServices: List<EserviceItem>? = null,
    val lastUsedEServices: List<EserviceItem>? = null,
    val noNetworkError: Boolean = false,
) : Parcelable {

    /**
     * This no-argument overload calls copy() on each EserviceItem into new lists and always passes
     * false for noNetworkError, so a copied section never carries the network error.
     */
    fun copy(): HomeEServiceSection = HomeEServiceSection(
        type,
        description,
        favouriteEServices?.map { it.copy() },
        lastUsedEServices?.map { it.copy() },
        false,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(description)
        // A null list writes only 0, while an empty list writes 1 and then size 0, so the two read
        // back differently: null versus an empty list.
        favouriteEServices.also {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { item -> item.writeToParcel(parcel, flags) }
            }
        }
        lastUsedEServices.also {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { item -> item.writeToParcel(parcel, flags) }
            }
        }
        parcel.writeInt(if (noNetworkError) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HomeEServiceSection> {
        /**
         * Reads mirror the write order. For example, a favourites list of two items is read as
         * marker 1, size 2, then two EserviceItem records, before the last-used marker.
         */
        override fun createFromParcel(parcel: Parcel): HomeEServiceSection {
            return HomeEServiceSection(
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else mutableListOf<EserviceItem>().apply {
                    repeat(parcel.readInt()) {
                        add(EserviceItem.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else mutableListOf<EserviceItem>().apply {
                    repeat(parcel.readInt()) {
                        add(EserviceItem.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<HomeEServiceSection?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Possible values of type.
         */
        const val TYPE_E_SERVICE_LOADING = 30
        const val TYPE_E_SERVICE_DATA = 31
        const val TYPE_E_SERVICE_KILL_SWITCH = 32
        const val TYPE_E_SERVICE_ERROR = 33
        const val TYPE_E_SERVICE_UPDATE_FAVOURITES = 34

        @JvmField
        val CREATOR: Parcelable.Creator<HomeEServiceSection> = Creator()
    }
}
