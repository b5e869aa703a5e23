/*
 * Holds one banner's display data and carries it between Android components as a Parcelable. It
 * stores background, call-to-action and text colors in dark and light variants, two call-to-action
 * alpha values, texts, a storage reference and a uuid. An instance can only be built from a
 * Parcel, so every object comes from the framework calling CREATOR, which reads back what
 * writeToParcel wrote.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable

class BannerObject:Parcelable {
    private val bgColorDk: String?
    private val bgColorLt: String?
    private val ctaButtonAction: String?
    private val ctaButtonText: String?
    private val ctaColorDk: String?
    private val ctaColorLt: String?
    private val ctaButtonTextColorDk: String?
    private val ctaButtonTextColorLt: String?
    val ctaButtonAlphaDk: Float
    /**
     * Unlike the string fields, both alphas are non-null floats, and nothing here checks their
     * range.
     */
    val ctaButtonAlphaLt: Float

    /**
     * Lists all seventeen fields, private ones included.
     */
    override fun toString(): String {
        return "BannerObject(bgColorDk=$bgColorDk, bgColorLt=$bgColorLt, ctaButtonAction=$ctaButtonAction, ctaButtonText=$ctaButtonText, ctaColorDk=$ctaColorDk, ctaColorLt=$ctaColorLt, ctaButtonTextColorDk=$ctaButtonTextColorDk, ctaButtonTextColorLt=$ctaButtonTextColorLt, ctaButtonAlphaDk=$ctaButtonAlphaDk, ctaButtonAlphaLt=$ctaButtonAlphaLt, message=$message, bgStorageRef=$bgStorageRef, subText=$subText, title=$title, txtColorDk=$txtColorDk, txtColorLt=$txtColorLt, uuid=$uuid)"
    }

    val message: String?
    private val bgStorageRef: String?
    val subText: String?
    val title: String?
    val txtColorDk: String?
    val txtColorLt: String?
    private val uuid: String?

    // Reads the fields in the same order writeToParcel writes them
    constructor(parcel: Parcel) {
        bgColorDk = parcel.readString()
        bgColorLt = parcel.readString()
        ctaButtonAction = parcel.readString()
        ctaButtonText = parcel.readString()
        ctaColorDk = parcel.readString()
        ctaColorLt = parcel.readString()
        ctaButtonTextColorDk = parcel.readString()
        ctaButtonTextColorLt = parcel.readString()
        // The two floats sit between strings in the stream, so moving them shifts every later
        // read.
        ctaButtonAlphaDk = parcel.readFloat()
        ctaButtonAlphaLt = parcel.readFloat()
        message = parcel.readString()
        bgStorageRef = parcel.readString()
        subText = parcel.readString()
        title = parcel.readString()
        txtColorDk = parcel.readString()
        txtColorLt = parcel.readString()
        uuid = parcel.readString()
    }

    /**
     * Parcels hold no field names, so a new field needs its write here and its read in the
     * constructor at the same position. The flags argument is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bgColorDk)
        parcel.writeString(bgColorLt)
        parcel.writeString(ctaButtonAction)
        parcel.writeString(ctaButtonText)
        parcel.writeString(ctaColorDk)
        parcel.writeString(ctaColorLt)
        parcel.writeString(ctaButtonTextColorDk)
        parcel.writeString(ctaButtonTextColorLt)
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

    open override fun describeContents(): Int {
        // Zero says none of these fields carry file descriptors; they are only strings and floats.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerObject> = object : Parcelable.Creator<BannerObject> {

            open override fun createFromParcel(parcel: Parcel): BannerObject {
                return BannerObject(parcel)
            }

            open override fun newArray(size: Int): Array<BannerObject?> {
                // copyOf pads the empty array with nulls, so size 3 yields three null slots.
                return arrayOf<BannerObject>().copyOf(size)
            }
        }
    }
}
