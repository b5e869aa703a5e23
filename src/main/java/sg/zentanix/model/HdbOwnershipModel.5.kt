/*
 * Holds one housing ownership record, with lease dates, an address, loan figures, a type code and
 * status flags, and lets it be passed between Android components as a Parcelable. writeToParcel
 * flattens the record into a Parcel, and the Parcel constructor rebuilds it by reading the values
 * back in exactly the same sequence. CREATOR is the entry point the framework calls to rebuild
 * records, and it delegates to that constructor. Nested values are written by their own
 * writeToParcel and read by their own CREATOR, so each nested class must read back exactly what it
 * writes.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Most fields default to a fresh empty nested value, but classification has no default and must
 * always be given. When a record is rebuilt from a Parcel, every field is passed explicitly, so a
 * null written out comes back as null rather than as the default instance.
 */
data class HdbOwnershipModel(
    val termoflease: Value? = Value(),
    val dateofpurchase: Value? = Value(),
    val leasecommencementdate: Value? = Value(),
    val address: AddressModel? = null,
    val balanceloanrepayment: BalanceLoanRepaymentItem? = BalanceLoanRepaymentItem(),
    val originalloanrepayment: IntValue? = IntValue(),
    val hdbtype: Code? = Code(),
    val source: String? = null,
    val classification: String?,
    val monthlyloaninstalment: DblValue? = DblValue(),
    val outstandingloanbalance: DblValue? = DblValue(),
    val lastupdated: String? = null,
    val dateofownershiptransfer: Value? = Value(),
    val unavailable: Boolean? = false,
    val error: Boolean? = false
): Parcelable {
    // Reads fields in the same order writeToParcel writes them; each nullable field has a 1/0 presence flag
    constructor(
            parcel: Parcel
    )
            : this(
            termoflease = if (parcel.readInt() == 1)
                Value.CREATOR.createFromParcel(
                        parcel
                )
            else null,
            dateofpurchase = if (parcel.readInt() == 1)
                Value.CREATOR.createFromParcel(
                        parcel
                )
            else null,
            leasecommencementdate = if (parcel.readInt() == 1)
                Value.CREATOR.createFromParcel(
                        parcel
                )
            else null,
            address = if (parcel.readInt() == 1)
                AddressModel.CREATOR.createFromParcel(
                        parcel
                )
            else null,
            balanceloanrepayment = if (parcel.readInt() == 1)
                BalanceLoanRepaymentItem.CREATOR.createFromParcel(
                        parcel
                )
            else null,
            originalloanrepayment = if (parcel.readInt() == 1)
                IntValue.CREATOR.createFromParcel(
                        parcel
                )
            else null,
            hdbtype = if (parcel.readInt() == 1)
                Code.CREATOR.createFromParcel(
                        parcel
                )
            else null,
            source = parcel.readString(),
            classification = parcel.readString(),
            monthlyloaninstalment = if (parcel.readInt() == 1)
                DblValue.CREATOR.createFromParcel(
                        parcel
                )
            else null,
            outstandingloanbalance = if (parcel.readInt() == 1)
                DblValue.CREATOR.createFromParcel(
                        parcel
                )
            else null,
            lastupdated = parcel.readString(),
            dateofownershiptransfer = if (parcel.readInt() == 1)
                Value.CREATOR.createFromParcel(
                        parcel
                )
            else null,
            unavailable = if (parcel.readInt() == 1)
                parcel.readInt() != 0
            else null,
            error = if (parcel.readInt() == 1)
                parcel.readInt() != 0
            else null
    )

    /**
     * Every nested object is preceded by an int flag, 1 for present and 0 for null, and only a
     * present object writes its own data after the flag. No class name is written, so the reader
     * relies on the field's declared type to know which CREATOR to call. Changing the order here
     * without changing the constructor would make every later field read the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Same pattern as every nested field below: write the flag, then let the nested value
        // append its own fields with the same flags.
        if (termoflease != null) {
            parcel.writeInt(1)
            termoflease.writeToParcel(
                    parcel,
                    flags
            )
        } else {
            parcel.writeInt(0)
        }
        if (dateofpurchase != null) {
            parcel.writeInt(1)
            dateofpurchase.writeToParcel(
                    parcel,
                    flags
            )
        } else {
            parcel.writeInt(0)
        }
        if (leasecommencementdate != null) {
            parcel.writeInt(1)
            leasecommencementdate.writeToParcel(
                    parcel,
                    flags
            )
        } else {
            parcel.writeInt(0)
        }
        if (address != null) {
            parcel.writeInt(1)
            address.writeToParcel(
                    parcel,
                    flags
            )
        } else {
            parcel.writeInt(0)
        }
        if (balanceloanrepayment != null) {
            parcel.writeInt(1)
            balanceloanrepayment.writeToParcel(
                    parcel,
                    flags
            )
        } else {
            parcel.writeInt(0)
        }
        if (originalloanrepayment != null) {
            parcel.writeInt(1)
            originalloanrepayment.writeToParcel(
                    parcel,
                    flags
            )
        } else {
            parcel.writeInt(0)
        }
        if (hdbtype != null) {
            parcel.writeInt(1)
            hdbtype.writeToParcel(
                    parcel,
                    flags
            )
        } else {
            parcel.writeInt(0)
        }
        // Strings carry no presence flag here because Parcel.writeString already encodes null, and
        // readString on the other side returns it as null.
        parcel.writeString(source)
        parcel.writeString(classification)
        if (monthlyloaninstalment != null) {
            parcel.writeInt(1)
            monthlyloaninstalment.writeToParcel(
                    parcel,
                    flags
            )
        } else {
            parcel.writeInt(0)
        }
        if (outstandingloanbalance != null) {
            parcel.writeInt(1)
            outstandingloanbalance.writeToParcel(
                    parcel,
                    flags
            )
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(lastupdated)
        if (dateofownershiptransfer != null) {
            parcel.writeInt(1)
            dateofownershiptransfer.writeToParcel(
                    parcel,
                    flags
            )
        } else {
            parcel.writeInt(0)
        }
        // Nullable booleans take one or two ints. For example, true writes 1 then 1, false writes
        // 1 then 0, and null writes only 0. The reader treats any non-zero second int as true.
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

    /**
     * Returns 0 because no field holds a file descriptor needing special marshalling.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR becomes a static field of that name on the class, which is
     * where the Parcelable framework looks for the factory.
     */
    companion object CREATOR : Parcelable.Creator<HdbOwnershipModel> {
        override fun createFromParcel(
                parcel:
                Parcel
        ): HdbOwnershipModel {
            return HdbOwnershipModel(
                    parcel
            )
        }

        /**
         * Fills the array with nulls. Callers that unparcel typed arrays then set each element
         * using createFromParcel.
         */
        override fun newArray(size: Int): Array<HdbOwnershipModel?> {
            return arrayOfNulls(size)
        }
    }

}
