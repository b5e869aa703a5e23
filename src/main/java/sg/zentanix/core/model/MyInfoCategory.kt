/*
 * Describes one category with a label, an image resource number, an id, optional subcategories and
 * an optional image URL, built from JSON by a Moshi generated adapter and passed between Android
 * components as a Parcelable. writeToParcel and createFromParcel must handle the fields in the
 * same order, with each subcategory written and read inline by MyInfoSubCategory's own parcel
 * methods.
 */
package sg.zentanix.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyInfoCategory(
    val label: String,
    val img: Int,
    val categoryID: Int,
    val subcategories: List<MyInfoSubCategory>?,
    var imgUrl: String? = null
): Parcelable {

    /** The subcategories that a list shows: those with a label to show (myinfo). */
    fun getSubCategoriesToShow(): List<MyInfoSubCategory>? = subcategories?.filter { !it.label.isNullOrBlank() }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(label)
            writeInt(img)
            writeInt(categoryID)
            // 0 marks a missing list; 1 is followed by the size and the items
            if (subcategories == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(subcategories.size)
                subcategories.forEach { it.writeToParcel(parcel, flags) }
            }
            writeString(imgUrl)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MyInfoCategory> {
        override fun createFromParcel(parcel: Parcel): MyInfoCategory {
            val label = parcel.readString()!!
            val img = parcel.readInt()
            val categoryID = parcel.readInt()
            // The marker read here matches the 0 or 1 written before the list; with a size of 2,
            // two subcategories are read before imgUrl.
            val subcategories = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<MyInfoSubCategory>(size).apply {
                    for (i in 0 until size) add(MyInfoSubCategory.CREATOR.createFromParcel(parcel))
                }
            }
            // imgUrl is read last because it was written after every subcategory.
            return MyInfoCategory(label, img, categoryID, subcategories, parcel.readString())
        }

        override fun newArray(size: Int): Array<MyInfoCategory?> = arrayOfNulls(size)
    }
}
