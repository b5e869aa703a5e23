package sg.zentanix.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * @property parentCardId - Expandable card to which the sub-category expandable card belongs
 * @property dataId - SubCategory data ID
 * @property subCategoryExpandableCard - Expandable card for the sub-category data
 */
@JsonClass(generateAdapter = true)
data class MyInfoCategoryOnDemandData(
	val parentCardId: Int,
	val dataId: String,
	val subCategoryExpandableCard: MyInfoCard
) : Parcelable {

	/**
	 * Read order must mirror writeToParcel: int, string, then the card. A null string becomes
	 * empty.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readInt(),
			parcel.readString().orEmpty(),
			MyInfoCard.CREATOR.createFromParcel(parcel)
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			writeInt(parentCardId)
			writeString(dataId)
			// The card is written inline without its class name, so the constructor reads it back
			// directly through MyInfoCard.CREATOR.
			subCategoryExpandableCard.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<MyInfoCategoryOnDemandData> {
		override fun createFromParcel(parcel: Parcel): MyInfoCategoryOnDemandData = MyInfoCategoryOnDemandData(parcel)

		override fun newArray(size: Int): Array<MyInfoCategoryOnDemandData?> = arrayOfNulls(size)
	}
}
