package sg.zentanix.core.model

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

/**
 * Holds the meta data of a single MyInfoSourceViewItem.
 *
 * @param sourceType The source type of the source item
 * @param eServiceId The eService id of the source item
 * @param label The label of the source item
 * @param description The description of the source item
 */
@JsonClass(generateAdapter = true)
class MyInfoViewSourceItem(
	val sourceType: Int,
	val eServiceId: String?,
	val label: String?,
	val description: String?
) : Parcelable {

	/**
	 * The framework finds this creator by the static field name CREATOR, so the companion must
	 * keep that name.
	 */
	companion object CREATOR : Parcelable.Creator<MyInfoViewSourceItem> {
		override fun createFromParcel(parcel: Parcel) =
			MyInfoViewSourceItem(
				sourceType = parcel.readInt(),
				eServiceId = parcel.readString(),
				label = parcel.readString(),
				description = parcel.readString()
			)

		override fun newArray(size: Int) = arrayOfNulls<MyInfoViewSourceItem>(size)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Write order must match the read order in createFromParcel; changing one without the other
	 * shifts every later field.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(sourceType)
		dest.writeString(eServiceId)
		dest.writeString(label)
		dest.writeString(description)
	}

	override fun toString(): String =
		"MyInfoViewSourceItem(" +
		"sourceType=$sourceType" +
		", eServiceId=$eServiceId" +
		", label=$label" +
		", description=$description" +
		")"

	/**
	 * Covers the same fields as equals; a null string adds 0, and overflow just wraps.
	 */
	override fun hashCode(): Int {
		var result = sourceType
		result = result * 31 + (eServiceId?.hashCode() ?: 0)
		result = result * 31 + (label?.hashCode() ?: 0)
		result = result * 31 + (description?.hashCode() ?: 0)
		return result
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is MyInfoViewSourceItem) return false
		return sourceType == other.sourceType &&
				eServiceId == other.eServiceId &&
				label == other.label &&
				description == other.description
	}


}
