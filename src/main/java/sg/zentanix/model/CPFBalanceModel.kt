/*
 * Holds a balance snapshot: four optional DblValue amounts, text metadata and two optional flags.
 * It is built from JSON through a generated Moshi adapter and passed between Android components as
 * a Parcelable. writeToParcel and the private Parcel constructor must handle fields in the same
 * order, and each nullable object or Boolean is preceded by an int marker, 1 if present and 0 if
 * null.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class CPFBalanceModel (
	val oa: DblValue?,
	val ma: DblValue?,
	val sa: DblValue?,
	val ra: DblValue?,
	val lastupdated: String?,
	val source: String?,
	val classification: String?,
	val unavailable: Boolean? = null,
	val error: Boolean? = null
) : Parcelable {

	/**
	 * Reads in the exact order writeToParcel writes. Changing either side alone shifts every later
	 * read.
	 */
	private constructor(parcel: Parcel) : this(
		if (parcel.readInt() != 0) DblValue.CREATOR.createFromParcel(parcel) else null,
		if (parcel.readInt() != 0) DblValue.CREATOR.createFromParcel(parcel) else null,
		if (parcel.readInt() != 0) DblValue.CREATOR.createFromParcel(parcel) else null,
		if (parcel.readInt() != 0) DblValue.CREATOR.createFromParcel(parcel) else null,
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
		if (parcel.readInt() != 0) parcel.readInt() != 0 else null)

	override fun toString(): String {
		// Only the four amounts are printed. Metadata and flags are left out.
		return "OA = $oa, MA = $ma, SA = $sa, RA = $ra"
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (oa != null) {
			parcel.writeInt(1)
			oa.writeToParcel(parcel, flags)
		} else parcel.writeInt(0)
		if (ma != null) {
			parcel.writeInt(1)
			ma.writeToParcel(parcel, flags)
		} else parcel.writeInt(0)
		if (sa != null) {
			parcel.writeInt(1)
			sa.writeToParcel(parcel, flags)
		} else parcel.writeInt(0)
		if (ra != null) {
			parcel.writeInt(1)
			ra.writeToParcel(parcel, flags)
		} else parcel.writeInt(0)
		parcel.writeString(lastupdated)
		parcel.writeString(source)
		parcel.writeString(classification)
		// For example, unavailable = false writes 1 then 0, while null writes only 0.
		if (unavailable != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (unavailable) 1 else 0)
		} else parcel.writeInt(0)
		if (error != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (error) 1 else 0)
		} else parcel.writeInt(0)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Named CREATOR so the Parcelable framework finds it under the required static field name.
	 */
	companion object CREATOR : Parcelable.Creator<CPFBalanceModel> {
		override fun createFromParcel(parcel: Parcel): CPFBalanceModel {
			return CPFBalanceModel(parcel)
		}

		override fun newArray(size: Int): Array<CPFBalanceModel?> {
			return arrayOfNulls(size)
		}
	}
}
