/*
 * Carries the settings for a bottom sheet notice (text, image, button labels or string resource
 * ids, dismissal switches, variant and result tag) across Android Parcel boundaries. writeToParcel
 * writes every field in a fixed order and CREATOR.createFromParcel reads them back in that same
 * order, so the two must always be changed together. Nullable Int fields go out as a presence flag
 * followed by the value, booleans as 1 or 0, and the drawer type is nested as its own Parcelable.
 */
package sg.zentanix.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

/**
 * drawerId, drawerType and drawerResultTag have no default and must always be passed, by name when
 * the defaulted parameters between them are skipped.
 */
open class NoticeBottomSheetDrawerObject constructor(
        val drawerId: String?,
        val title: String? = null,
        val image: String? = null,
        val imageDrawableId: Int? = null,
        val message: String? = null,
        val positiveText: String? = null,
        val negativeText: String? = null,
        @StringRes val positiveTextResId: Int? = null,
        @StringRes val negativeTextResId: Int? = null,
        val dismissOnOutsideTouch: Boolean = true,
        val dismissOnDrag: Boolean = true,
        val dismissOnBackpressed: Boolean = true,
        val wrappedContent: Boolean = false,
        val drawerType: NoticeBottomSheetDrawerType?,
        val drawerResultTag: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NoticeBottomSheetDrawerObject> {
            override fun createFromParcel(parcel: Parcel): NoticeBottomSheetDrawerObject =
                    NoticeBottomSheetDrawerObject(
                            drawerId = parcel.readString(),
                            title = parcel.readString(),
                            image = parcel.readString(),
                            imageDrawableId = parcel.run {
                                // Reads the presence flag written by writeToParcel: 0 means null
                                // and no value follows, any other value means the next int is the
                                // id. For example, 42 is written as 1, 42 and read back as 42,
                                // while null is written as a single 0.
                                when(readInt()) {
                                    0 -> null
                                    else -> readInt()
                                }
                            },
                            message = parcel.readString(),
                            positiveText = parcel.readString(),
                            negativeText = parcel.readString(),
                            positiveTextResId = parcel.run {
                                // Same flag-then-value pattern as imageDrawableId; skipping either
                                // read would shift every later field.
                                when(readInt()) {
                                    0 -> null
                                    else -> readInt()
                                }
                            },
                            negativeTextResId = parcel.run {
                                when(readInt()) {
                                    0 -> null
                                    else -> readInt()
                                }
                            },
                            dismissOnOutsideTouch = parcel.readInt() != 0,
                            dismissOnDrag = parcel.readInt() != 0,
                            dismissOnBackpressed = parcel.readInt() != 0,
                            wrappedContent = parcel.readInt() != 0,
                            drawerType = parcel.readParcelable(NoticeBottomSheetDrawerObject::class.java.classLoader),
                            drawerResultTag = parcel.readString()
                    )

            override fun newArray(size: Int): Array<NoticeBottomSheetDrawerObject?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Field order here must match createFromParcel exactly, because a Parcel has no field names
     * and a single misplaced write misreads everything after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(drawerId)
        parcel.writeString(title)
        parcel.writeString(image)
        // The extra flag int is needed because an Int id cannot encode null by itself; only a
        // non-null id writes a second int.
        when(imageDrawableId) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(imageDrawableId)
            }
        }
        parcel.writeString(message)
        parcel.writeString(positiveText)
        parcel.writeString(negativeText)
        when(positiveTextResId) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(positiveTextResId)
            }
        }
        when(negativeTextResId) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(negativeTextResId)
            }
        }
        // Booleans are stored as ints and read back with != 0, so any non-zero value decodes as
        // true.
        parcel.writeInt(if (dismissOnOutsideTouch) 1 else 0)
        parcel.writeInt(if (dismissOnDrag) 1 else 0)
        parcel.writeInt(if (dismissOnBackpressed) 1 else 0)
        parcel.writeInt(if (wrappedContent) 1 else 0)
        // writeParcelable records the concrete subtype's class name before its contents, so
        // readParcelable with this class loader can find the matching subtype CREATOR.
        parcel.writeParcelable(drawerType, flags)
        parcel.writeString(drawerResultTag)
    }
}
