/*
 * Holds the display settings for a photo card and converts them both ways, to and from JSON
 * through a Moshi-generated adapter and to and from an Android Parcel through hand-written code.
 * The six var properties after the comment are marked transient, so Moshi leaves them out. The
 * Parcel code still carries them. writeToParcel and CREATOR.createFromParcel must walk the fields
 * in the same order, because a Parcel holds only raw values in sequence.
 */
package sg.zentanix.core.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Moshi needs defaults on transient properties. After JSON parsing they stay null until code
 * assigns them.
 */
@JsonClass(generateAdapter = true)
data class MyInfoPhotoCardStyle(
    @JvmField val crest: Boolean,
    @JvmField val bannerText1: String?,
    @JvmField val bannerText1Color: String?,
    @JvmField val bannerText1Size: Int?,
    @JvmField val bannerText2: String?,
    @JvmField val bannerText2Color: String?,
    @JvmField val bannerText2Size: Int?,
    @JvmField val background: Int?,
    @JvmField val pattern: Int?,
    @JvmField val banner: Int?,
    @JvmField val fontColor: String?,
    @JvmField val pill: MyInfoPhotoCardStatusPill?,
    // Not part of the serialized form
    @Transient @JvmField var bannerText1ColorValue: Int? = null,
    @Transient @JvmField var bannerText2ColorValue: Int? = null,
    @Transient @JvmField var fontColorValue: Int? = null,
    @Transient @JvmField var backgroundUrl: String? = null,
    @Transient @JvmField var patternUrl: String? = null,
    @Transient @JvmField var bannerUrl: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Any field added or reordered here must be changed the same way in createFromParcel, or every
     * later read takes the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as an int. The reader treats any nonzero value as true.
        parcel.writeInt(if (crest) 1 else 0)
        parcel.writeString(bannerText1)
        parcel.writeString(bannerText1Color)
        // A nullable Int is written as a presence flag and then the value. For example, a size of
        // 14 writes 1 then 14, while null writes only 0, so the reader takes one int and skips the
        // value.
        if (bannerText1Size != null) {
            parcel.writeInt(1)
            parcel.writeInt(bannerText1Size)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(bannerText2)
        parcel.writeString(bannerText2Color)
        if (bannerText2Size != null) {
            parcel.writeInt(1)
            parcel.writeInt(bannerText2Size)
        } else {
            parcel.writeInt(0)
        }
        if (background != null) {
            parcel.writeInt(1)
            parcel.writeInt(background)
        } else {
            parcel.writeInt(0)
        }
        if (pattern != null) {
            parcel.writeInt(1)
            parcel.writeInt(pattern)
        } else {
            parcel.writeInt(0)
        }
        if (banner != null) {
            parcel.writeInt(1)
            parcel.writeInt(banner)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(fontColor)
        // The pill writes its own fields right after the flag. The reader hands that same stretch
        // of the Parcel to the pill's creator.
        if (pill != null) {
            parcel.writeInt(1)
            pill.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // The mutable property is copied into a local so the null check smart-casts. The value
        // written is the one that was checked.
        val bannerText1ColorValue = bannerText1ColorValue
        if (bannerText1ColorValue != null) {
            parcel.writeInt(1)
            parcel.writeInt(bannerText1ColorValue)
        } else {
            parcel.writeInt(0)
        }
        val bannerText2ColorValue = bannerText2ColorValue
        if (bannerText2ColorValue != null) {
            parcel.writeInt(1)
            parcel.writeInt(bannerText2ColorValue)
        } else {
            parcel.writeInt(0)
        }
        val fontColorValue = fontColorValue
        if (fontColorValue != null) {
            parcel.writeInt(1)
            parcel.writeInt(fontColorValue)
        } else {
            parcel.writeInt(0)
        }
        // writeString accepts null and readString gives null back, so nullable strings need no
        // flag.
        parcel.writeString(backgroundUrl)
        parcel.writeString(patternUrl)
        parcel.writeString(bannerUrl)
    }

    /**
     * Android looks up a static field named CREATOR to rebuild instances, which is why the
     * companion object has that name.
     */
    companion object CREATOR : Parcelable.Creator<MyInfoPhotoCardStyle> {
        /**
         * Each nullable read takes the flag first and reads the value only when the flag is
         * nonzero. This mirrors writeToParcel step for step.
         */
        override fun createFromParcel(parcel: Parcel): MyInfoPhotoCardStyle {
            return MyInfoPhotoCardStyle(
                crest = parcel.readInt() != 0,
                bannerText1 = parcel.readString(),
                bannerText1Color = parcel.readString(),
                bannerText1Size = if (parcel.readInt() != 0) parcel.readInt() else null,
                bannerText2 = parcel.readString(),
                bannerText2Color = parcel.readString(),
                bannerText2Size = if (parcel.readInt() != 0) parcel.readInt() else null,
                background = if (parcel.readInt() != 0) parcel.readInt() else null,
                pattern = if (parcel.readInt() != 0) parcel.readInt() else null,
                banner = if (parcel.readInt() != 0) parcel.readInt() else null,
                fontColor = parcel.readString(),
                pill = if (parcel.readInt() != 0) parcelableCreator<MyInfoPhotoCardStatusPill>().createFromParcel(parcel) else null,
                bannerText1ColorValue = if (parcel.readInt() != 0) parcel.readInt() else null,
                bannerText2ColorValue = if (parcel.readInt() != 0) parcel.readInt() else null,
                fontColorValue = if (parcel.readInt() != 0) parcel.readInt() else null,
                backgroundUrl = parcel.readString(),
                patternUrl = parcel.readString(),
                bannerUrl = parcel.readString()
            )
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<MyInfoPhotoCardStyle?> {
            return arrayOfNulls(size)
        }
    }
}
