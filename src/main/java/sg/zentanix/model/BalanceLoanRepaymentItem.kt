/*
 * Holds an optional years and months pair that Moshi maps from JSON through a generated adapter
 * and that is written to and read from a Parcel field by field.
 */
package sg.zentanix.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class BalanceLoanRepaymentItem(
	val years: IntValue?,
	val months: IntValue?
): Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A 0 or 1 int flag comes before each field so the reader knows whether an IntValue
		// follows.
		if (years == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			years.writeToParcel(parcel, flags)
		}
		if (months == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			months.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator: Parcelable.Creator<BalanceLoanRepaymentItem> {
		override fun createFromParcel(parcel: Parcel): BalanceLoanRepaymentItem {
			// Reads in the same order writeToParcel writes, years then months, and a 0 flag yields
			// null.
			val years = if (parcel.readInt() == 0) null else parcelableCreator<IntValue>().createFromParcel(parcel)
			val months = if (parcel.readInt() == 0) null else parcelableCreator<IntValue>().createFromParcel(parcel)

			return BalanceLoanRepaymentItem(years, months)
		}

		override fun newArray(size: Int): Array<BalanceLoanRepaymentItem?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		/**
		 * Exposes CREATOR as a static field, where the Parcelable framework looks for it.
		 */
		@JvmField
		public val CREATOR: Parcelable.Creator<BalanceLoanRepaymentItem> = Creator()
	}
}
