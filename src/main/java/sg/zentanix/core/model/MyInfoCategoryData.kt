/*
 * Holds one category of info cards that Moshi can read from JSON and Android can pass in a Parcel.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order: title, card
 * id, the optional card list, then categoryType. categoryType is transient, so JSON parsing leaves
 * it at TYPE_UNDEFINED, and only code or a parcel sets it.
 */
package sg.zentanix.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyInfoCategoryData(
	val subCategoryTitle: String?,
	val cardId: Int,
	val subCategoryCards: List<MyInfoCard>?,
	@Transient var categoryType: Int = TYPE_UNDEFINED
) : Parcelable {

	/**
	 * Builds a new card list by passing each card through MyInfoCard.duplicate; a null list stays
	 * null.
	 */
	fun deepCopy() : MyInfoCategoryData {
		return MyInfoCategoryData(
			subCategoryTitle = subCategoryTitle,
			cardId = cardId,
			subCategoryCards = subCategoryCards?.map { MyInfoCard.duplicate(it) },
			categoryType = categoryType
		)
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(subCategoryTitle)
		parcel.writeInt(cardId)
		// A leading 0 marks a null card list, 1 is followed by the size and the cards
		if (subCategoryCards == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(subCategoryCards.size)
			for (card in subCategoryCards) {
				card.writeToParcel(parcel, flags)
			}
		}
		parcel.writeInt(categoryType)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<MyInfoCategoryData> {
		override fun createFromParcel(parcel: Parcel): MyInfoCategoryData {
			val subCategoryTitle = parcel.readString()
			val cardId = parcel.readInt()
			val subCategoryCards = if (parcel.readInt() == 0) {
				null
			} else {
				val size = parcel.readInt()
				val cards = ArrayList<MyInfoCard>(size)
				repeat(size) {
					cards.add(MyInfoCard.CREATOR.createFromParcel(parcel))
				}
				cards
			}
			// categoryType is read last because writeToParcel writes it last.
			return MyInfoCategoryData(subCategoryTitle, cardId, subCategoryCards, parcel.readInt())
		}

		override fun newArray(size: Int): Array<MyInfoCategoryData?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		const val TYPE_UNDEFINED: Int = -1
		const val TYPE_DATA = 1
		const val TYPE_CHANGE_SETTINGS = 2
		/**
		 * Android looks up this static CREATOR field to rebuild parcelled objects.
		 */
		@JvmField val CREATOR: Parcelable.Creator<MyInfoCategoryData> = Creator()
	}
}
