/*
 * Wraps one required NoticeBottomSheetDrawerObject as Navigation arguments and stores it in a
 * Bundle under a single key. The object is written as Parcelable or as Serializable, whichever its
 * class implements, and is read back with one generic lookup and a cast. The checks are on the
 * class, not the instance, so a class that implements neither interface fails in both directions.
 */
package sg.zentanix.fragment

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.core.model.NoticeBottomSheetDrawerObject

data class NoticeBottomSheetDrawerFragmentArgs(
    val noticeBottomSheetDrawerObject: NoticeBottomSheetDrawerObject
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class that implements both interfaces is always stored
        // through putParcelable.
        when {
            Parcelable::class.java.isAssignableFrom(NoticeBottomSheetDrawerObject::class.java) -> result.putParcelable(
                "noticeBottomSheetDrawerObject",
                this.noticeBottomSheetDrawerObject as Parcelable
            )
            Serializable::class.java.isAssignableFrom(NoticeBottomSheetDrawerObject::class.java) -> result.putSerializable(
                "noticeBottomSheetDrawerObject",
                this.noticeBottomSheetDrawerObject as Serializable
            )
            else -> throw UnsupportedOperationException(NoticeBottomSheetDrawerObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NoticeBottomSheetDrawerFragmentArgs {
            // Sets the class loader the Bundle uses to rebuild the stored object when it reads it
            // below.
            bundle.setClassLoader(NoticeBottomSheetDrawerFragmentArgs::class.java.getClassLoader())
            // The key has no default, so a missing key is an error rather than a null field.
            if (!bundle.containsKey("noticeBottomSheetDrawerObject")) {
                throw IllegalArgumentException("Required argument \"noticeBottomSheetDrawerObject\" is missing and does not have an android:defaultValue")
            }
            // Repeats the class check from toBundle so that reading fails with the same error when
            // the type is neither Parcelable nor Serializable.
            if (!Parcelable::class.java.isAssignableFrom(NoticeBottomSheetDrawerObject::class.java) && !Serializable::class.java.isAssignableFrom(
                    NoticeBottomSheetDrawerObject::class.java
                )
            ) {
                throw UnsupportedOperationException(NoticeBottomSheetDrawerObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The untyped lookup works for both storage forms. A key present with null throws
            // IllegalArgumentException, and a value of some other type fails the cast with
            // ClassCastException.
            val noticeBottomSheetDrawerObject =
                bundle["noticeBottomSheetDrawerObject"] as NoticeBottomSheetDrawerObject?
                    ?: throw IllegalArgumentException("Argument \"noticeBottomSheetDrawerObject\" is marked as non-null but was passed a null value.")
            return NoticeBottomSheetDrawerFragmentArgs(
                noticeBottomSheetDrawerObject
            )
        }
    }
}
