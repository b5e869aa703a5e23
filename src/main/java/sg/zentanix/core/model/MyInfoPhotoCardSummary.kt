package sg.zentanix.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * The summary line of a photo card: its label and value, and the card's barcode and QR code as
 * base64 images (JSON keys "barcode" and "qrcode").
 */
@JsonClass(generateAdapter = true)
class MyInfoPhotoCardSummary(
    val label: String?,
    val value: String?,
    val barcode: String?,
    val qrcode: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
        parcel.writeString(barcode)
        parcel.writeString(qrcode)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyInfoPhotoCardSummary> = object : Parcelable.Creator<MyInfoPhotoCardSummary> {
            override fun createFromParcel(parcel: Parcel) = MyInfoPhotoCardSummary(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<MyInfoPhotoCardSummary?> = arrayOfNulls(size)
        }
    }
}
