/*
 * A code and description pair, read from JSON through a Moshi-generated adapter and passed between
 * Android components as a Parcelable, with one-letter validity constants.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Code(
	val code: String?,
	val desc: String?
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Fields go out in this order and createFromParcel reads them back in the same order, so both
	 * sides must change together.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
		writeString(code)
		writeString(desc)
	}

	class Creator : Parcelable.Creator<Code> {
		override fun createFromParcel(parcel: Parcel) = Code(
			code = parcel.readString(),
			desc = parcel.readString()
		)

		override fun newArray(size: Int) = arrayOfNulls<Code>(size)
	}

	companion object {

		const val VALIDITY_VALID = "V"

		const val VALIDITY_NOT_HOLDING = "N"

		const val VALIDITY_EXPIRED = "E"

		const val VALIDITY_INVALID = "I"

		@JvmField
		val CREATOR: Parcelable.Creator<Code> = Creator()
	}
}
