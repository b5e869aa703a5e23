/*
 * Holds one category search result (nullable paging and search fields plus mutable display flags)
 * and passes it between Android components as a Parcelable. The `hidden` flag is copied down to
 * every card detail by updateHidden. updateHideable decides whether any detail has a masked value,
 * and if so it re-applies the current `hidden` value to the details. writeToParcel and CREATOR
 * must read and write the same fields in the same order.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CPCategorySearchResponse(
    val entityData: List<CPCategoryCard>?,
    val recordNo: Int?,
    val searchFlag: Boolean?,
    val totalRecordCount: Int?,
    val searchMessage: String?,
    val searchMessageLastRecord: String?,
    var hideable: Boolean = false,
    var hidden: Boolean = true,
    var hasHiddenCategories: Boolean = false,
    var highlightText: String? = null
) : Parcelable {
    /**
     * Builds entityData as a new list from each card's deepCopy(). Other fields come over as
     * copy() gives them.
     */
    fun deepCopy() = copy(
        entityData = entityData?.map { it.deepCopy() }
    )

    /**
     * Follows entityData, then subCategoryCards, then cardDetails. A null list at any level is
     * skipped.
     */
    fun updateHidden(hidden: Boolean) {
        this.hidden = hidden

        entityData?.forEach {
            it.subCategoryCards?.forEach {
                it.cardDetails?.forEach {
                    it.hidden = hidden
                }
            }
        }
    }

    // Hideable as soon as any card detail carries a non-blank masked value
    fun updateHideable() {
        // The `== true` checks make a null nested list count as false. A category whose
        // subCategoryCards is null adds nothing, and a null entityData gives false through the
        // elvis.
        hideable = entityData?.any {
            it.subCategoryCards?.any {
                it.cardDetails?.any {
                    !it.maskedValue.isNullOrBlank()
                } == true
            } == true
        } ?: false

        // The current flag is pushed into the details only when some detail has a masked value.
        // Otherwise the details are left as they are.
        if (hideable) {
            updateHidden(hidden)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CPCategorySearchResponse> {
            override fun createFromParcel(parc: Parcel) = CPCategorySearchResponse(
                if (parc.readInt() != 0) {
                    mutableListOf<CPCategoryCard>().apply {
                        repeat(parc.readInt()) {
                            add(CPCategoryCard.CREATOR.createFromParcel(parc))
                        }
                    }
                } else {
                    null
                },
                if (parc.readInt() == 0) {
                    null
                } else {
                    parc.readInt()
                },
                if (parc.readInt() == 0) {
                    null
                } else {
                    parc.readInt() != 0
                },
                if (parc.readInt() != 0) {
                    parc.readInt()
                } else {
                    null
                },
                parc.readString(),
                parc.readString(),
                parc.readInt() != 0,
                parc.readInt() != 0,
                parc.readInt() != 0,
                parc.readString()
            )

            override fun newArray(size: Int): Array<CPCategorySearchResponse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    /**
     * Order must match createFromParcel. Each nullable field writes a 1/0 presence int before its
     * value, and each Boolean is written as 1 or 0.
     */
    override fun writeToParcel(parc: Parcel, flags: Int) {
        entityData?.let {
            parc.writeInt(1)
            parc.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parc, flags)
            }
        } ?: run {
            parc.writeInt(0)
        }

        recordNo?.let {
            parc.writeInt(1)
            parc.writeInt(it)
        } ?: run {
            parc.writeInt(0)
        }

        searchFlag?.let {
            parc.writeInt(1)
            parc.writeInt(if (it) 1 else 0)
        } ?: run {
            parc.writeInt(0)
        }

        totalRecordCount?.let {
            parc.writeInt(1)
            parc.writeInt(it)
        } ?: run {
            parc.writeInt(0)
        }

        parc.writeString(searchMessage)
        parc.writeString(searchMessageLastRecord)
        parc.writeInt(if (hideable) 1 else 0)
        parc.writeInt(if (hidden) 1 else 0)
        parc.writeInt(if (hasHiddenCategories) 1 else 0)
        parc.writeString(highlightText)
    }
}
