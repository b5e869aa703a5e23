/*
 * Holds one ownership record that Moshi builds from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel writes the fields in declaration order, and
 * Creator.createFromParcel reads them back in that same order. The two methods must therefore
 * change together. Nested objects and Booleans get a leading int flag: 0 for null, 1 for present.
 * Strings are written without a flag.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds the JSON adapter at compile time. Every property defaults to null, so a
 * JSON key that is absent leaves its property null.
 */
@JsonClass(generateAdapter = true)
data class HdbOwnershipModel(
    val operator: sg.zentanix.model.Value? = null,
    val propertyType: sg.zentanix.model.Value? = null,
    val sales: sg.zentanix.model.Value? = null,
    val addressModel: AddressModel? = null,
    val coTenant: BalanceLoanRepaymentItem? = null,
    val ownmt: IntValue? = null,
    val waitWithDifferent: Code? = null,
    val ownLabel: String? = null,
    val party_site_number: String? = null,
    val completedPercentage: sg.zentanix.model.DblValue? = null,
    val startDate: sg.zentanix.model.DblValue? = null,
    val saleDate: String? = null,
    val guaranteedValue: sg.zentanix.model.Value? = null,
    val recoverableItem: Boolean? = null,
    val currentTerm: Boolean? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<sg.zentanix.model.HdbOwnershipModel> = Creator()
    }

    /**
     * Rebuilds instances from the bytes that writeToParcel produced. Nested values are read
     * through each type's own CREATOR.
     */
    class Creator : Parcelable.Creator<sg.zentanix.model.HdbOwnershipModel> {
        // Each nullable value is preceded by an int flag: 0 means null.
        override fun createFromParcel(parcel: Parcel): HdbOwnershipModel {
            // Reads must follow writeToParcel step for step, because one misplaced read shifts
            // every later field. For example, a null operator yields a 0 flag, so the next int
            // read is already propertyType's flag.
            return HdbOwnershipModel(
                operator = if (parcel.readInt() == 0) null else sg.zentanix.model.Value.CREATOR.createFromParcel(
                    parcel
                ),
                propertyType = if (parcel.readInt() == 0) null else sg.zentanix.model.Value.CREATOR.createFromParcel(
                    parcel
                ),
                sales = if (parcel.readInt() == 0) null else sg.zentanix.model.Value.CREATOR.createFromParcel(
                    parcel
                ),
                addressModel = if (parcel.readInt() == 0) null else sg.zentanix.model.AddressModel.CREATOR.createFromParcel(
                    parcel
                ),
                coTenant = if (parcel.readInt() == 0) null else sg.zentanix.model.BalanceLoanRepaymentItem.CREATOR.createFromParcel(
                    parcel
                ),
                ownmt = if (parcel.readInt() == 0) null else sg.zentanix.model.IntValue.CREATOR.createFromParcel(
                    parcel
                ),
                waitWithDifferent = if (parcel.readInt() == 0) null else sg.zentanix.model.Code.CREATOR.createFromParcel(
                    parcel
                ),
                ownLabel = parcel.readString(),
                party_site_number = parcel.readString(),
                completedPercentage = if (parcel.readInt() == 0) null else sg.zentanix.model.DblValue.CREATOR.createFromParcel(
                    parcel
                ),
                startDate = if (parcel.readInt() == 0) null else sg.zentanix.model.DblValue.CREATOR.createFromParcel(
                    parcel
                ),
                saleDate = parcel.readString(),
                guaranteedValue = if (parcel.readInt() == 0) null else sg.zentanix.model.Value.CREATOR.createFromParcel(
                    parcel
                ),
                recoverableItem = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                currentTerm = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Parcel calls this when it reads arrays of this type. The slots start null and are filled
         * afterwards.
         */
        override fun newArray(size: Int): Array<sg.zentanix.model.HdbOwnershipModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Each nested value is written by its own writeToParcel after the flag, with the same flags
     * passed on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag pattern: operator = null writes just 0, while a present operator writes 1 followed
        // by its own fields.
        if (operator == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            operator.writeToParcel(parcel, flags)
        }
        if (propertyType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            propertyType.writeToParcel(parcel, flags)
        }
        if (sales == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sales.writeToParcel(parcel, flags)
        }
        if (addressModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            addressModel.writeToParcel(parcel, flags)
        }
        if (coTenant == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            coTenant.writeToParcel(parcel, flags)
        }
        if (ownmt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ownmt.writeToParcel(parcel, flags)
        }
        if (waitWithDifferent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            waitWithDifferent.writeToParcel(parcel, flags)
        }
        // Parcel.writeString accepts null and records it, so these Strings need no flag. The
        // reader matches this with plain readString calls.
        parcel.writeString(ownLabel)
        parcel.writeString(party_site_number)
        if (completedPercentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            completedPercentage.writeToParcel(parcel, flags)
        }
        if (startDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            startDate.writeToParcel(parcel, flags)
        }
        parcel.writeString(saleDate)
        if (guaranteedValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            guaranteedValue.writeToParcel(parcel, flags)
        }
        // A Boolean takes two ints, a presence flag and then 1 or 0. For false, 1 then 0 is
        // written, and the reader sees flag 1 and then 0 != 0, giving false.
        if (recoverableItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (recoverableItem) 1 else 0)
        }
        // This is the last value written. A new property has to be added at the same position in
        // both this method and createFromParcel.
        if (currentTerm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (currentTerm) 1 else 0)
        }
    }
}
