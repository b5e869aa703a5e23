/*
 * Carries up to four optional PreConsentMessage values, keyed en, ms, ta and zh, and flattens them
 * into an Android Parcel and back. Moshi serializes the same shape through
 * PreConsentContentJsonAdapter, which it finds through the @JsonClass annotation. The Parcel
 * layout depends only on position, so writeToParcel and createFromParcel must visit the fields in
 * the same order.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreConsentContent(
    val en: PreConsentMessage? = null,
    val ms: PreConsentMessage? = null,
    val ta: PreConsentMessage? = null,
    val zh: PreConsentMessage? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each field is written as a presence marker, 0 for null or 1 followed by the message's
        // strings. With en null and ms set, the Parcel starts 0, 1, then ms's four strings, and
        // createFromParcel reads the markers back in this same en, ms, ta, zh order.
        if (en == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            en.writeToParcel(parcel, flags)
        }
        if (ms == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ms.writeToParcel(parcel, flags)
        }
        if (ta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ta.writeToParcel(parcel, flags)
        }
        if (zh == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            zh.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreConsentContent> {
        override fun createFromParcel(parcel: Parcel): PreConsentContent {
            val en = if (parcel.readInt() == 0) null else PreConsentMessage.CREATOR.createFromParcel(parcel)
            val ms = if (parcel.readInt() == 0) null else PreConsentMessage.CREATOR.createFromParcel(parcel)
            val ta = if (parcel.readInt() == 0) null else PreConsentMessage.CREATOR.createFromParcel(parcel)
            val zh = if (parcel.readInt() == 0) null else PreConsentMessage.CREATOR.createFromParcel(parcel)
            return PreConsentContent(en, ms, ta, zh)
        }

        override fun newArray(size: Int): Array<PreConsentContent?> {
            return arrayOfNulls(size)
        }
    }
}
