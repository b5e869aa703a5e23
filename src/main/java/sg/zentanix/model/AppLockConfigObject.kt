/*
 * Holds three integer lock settings and writes them to and reads them back from a Parcel, so they
 * can travel between Android components.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable

/**
 * App lock configuration.
 * timePeriod : integer time period
 * sets : integer number of sets
 * retries : integer number of retries
 */
data class AppLockConfigObject(
		val timePeriod: Int,
		val sets: Int,
		val retries: Int ): Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Parcel values carry no names, so this write order must match the read order in
	 * createFromParcel, or values land in the wrong fields.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(timePeriod)
		parcel.writeInt(sets)
		parcel.writeInt(retries)
	}

	class Creator : Parcelable.Creator<AppLockConfigObject> {
		override fun newArray(size: Int): Array<AppLockConfigObject?> = arrayOfNulls(size)

		override fun createFromParcel(parcel: Parcel): AppLockConfigObject = AppLockConfigObject(
				timePeriod = parcel.readInt(),
				sets = parcel.readInt(),
				retries = parcel.readInt()
		)
	}

	companion object {

		@JvmField
		@Suppress("unused")
		val CREATOR: Parcelable.Creator<AppLockConfigObject> = Creator()
	}
}
