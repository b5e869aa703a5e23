/*
 * Models a banner that is decoded from JSON by a Moshi-generated adapter and passed between
 * Android components as a Parcelable. Most colors come in pairs, one for dark mode and one for
 * light mode, and the private ones are read through explicit getters. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, because a Parcel has no field
 * names.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * With a generated adapter, fields missing from the JSON take the Kotlin defaults, so the CTA
 * alphas fall back to 0.5 for dark and 0.9 for light.
 */
@JsonClass(generateAdapter = true)
class BannerObject(val bgColorDk: String? = null, val bgColorLt: String? = null, val ctaButtonAction: String? = null, val ctaButtonText: String? = null, private val ctaColorDk: String? = null, private val ctaColorLt: String? = null, private val ctaButtonTextColorDk: String? = null, private val ctaButtonTextColorLt: String? = null, private val ctaButtonAlphaDk: Float = 0.5f, private val ctaButtonAlphaLt: Float = 0.9f, val message: String? = null, private val bgStorageRef: String? = null, private val subText: String? = null, private val title: String? = null, private val txtColorDk: String? = null, private val txtColorLt: String? = null, private val uuid: String?) : Parcelable {

    /**
     * True only when every String field except uuid is null. The alphas and uuid are not checked,
     * so a banner carrying only a uuid still counts as empty.
     */
    private val isEmpty: Boolean
        get() = (bgColorDk == null
                && bgColorLt == null
                && bgStorageRef == null
                && ctaButtonAction == null
                && ctaButtonText == null
                && ctaColorDk == null
                && ctaColorLt == null
                && ctaButtonTextColorDk == null
                && ctaButtonTextColorLt == null
                && message == null
                && subText == null
                && title == null
                && txtColorDk == null
                && txtColorLt == null)

    /**
     * Private constructor properties get no JVM getter of their own, so these explicit functions
     * don't clash with generated accessors.
     */
    fun getCtaColorDk(): String? {
        return ctaColorDk
    }

    fun getCtaColorLt(): String? {
        return ctaColorLt
    }

    fun getCtaButtonTextColorDk(): String? {
        return ctaButtonTextColorDk
    }

    fun getCtaButtonTextColorLt(): String? {
        return ctaButtonTextColorLt
    }

    fun getCtaButtonAlphaDk(): Float {
        return ctaButtonAlphaDk
    }

    fun getCtaButtonAlphaLt(): Float {
        return ctaButtonAlphaLt
    }

    fun getBgStorageRef(): String? {
        return bgStorageRef
    }

    fun getSubText(): String? {
        return subText
    }

    fun getTitle(): String? {
        return title
    }

    fun getTxtColorDk(): String? {
        return txtColorDk
    }

    fun getTxtColorLt(): String? {
        return txtColorLt
    }

    fun getUuid(): String? {
        return uuid
    }

    /** Writes the fields in constructor order; Creator reads them back in the same order. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bgColorDk)
        parcel.writeString(bgColorLt)
        parcel.writeString(ctaButtonAction)
        parcel.writeString(ctaButtonText)
        parcel.writeString(ctaColorDk)
        parcel.writeString(ctaColorLt)
        parcel.writeString(ctaButtonTextColorDk)
        parcel.writeString(ctaButtonTextColorLt)
        // The two floats take positions 9 and 10 in the stream and must line up with the two
        // readFloat calls in Creator.
        parcel.writeFloat(ctaButtonAlphaDk)
        parcel.writeFloat(ctaButtonAlphaLt)
        parcel.writeString(message)
        parcel.writeString(bgStorageRef)
        parcel.writeString(subText)
        parcel.writeString(title)
        parcel.writeString(txtColorDk)
        parcel.writeString(txtColorLt)
        parcel.writeString(uuid)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<BannerObject> {
        /**
         * Reads are positional: reordering writeToParcel without mirroring it here silently
         * assigns values to the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): BannerObject = BannerObject(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readFloat(), parcel.readFloat(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString())

        override fun newArray(size: Int): Array<BannerObject?> = arrayOfNulls(size)
    }

    companion object {
        private var notify = 1
        private var cancelAll = 64

        @JvmField
        val CREATOR: Parcelable.Creator<BannerObject> = Creator()
    }
}
