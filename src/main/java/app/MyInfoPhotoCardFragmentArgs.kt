/*
 * Holds one required integer navigation argument, photoCardId, which is read from a Bundle by
 * fromBundle. The constructor is private, so fromBundle is the only shown way to build an
 * instance. Equality, hashing and the text form all depend only on that id.
 */
package app

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Fragment arguments carrying a photo card id.
 */
class MyInfoPhotoCardFragmentArgs private constructor(val photoCardId: Int) : NavArgs {

    companion object {

        /**
         * Deserializes [MyInfoPhotoCardFragmentArgs] from [Bundle].
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyInfoPhotoCardFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.classLoader = MyInfoPhotoCardFragmentArgs::class.java.classLoader

            // A missing key throws instead of falling back to a default, so an id of 0 can only
            // come from a stored value.
            return if (bundle.containsKey("photoCardId"))
                MyInfoPhotoCardFragmentArgs(bundle.getInt("photoCardId"))
            else
                throw IllegalArgumentException("Required argument \"photoCardId\" is missing and does not have an android:defaultValue")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyInfoPhotoCardFragmentArgs) return false

        if (photoCardId != other.photoCardId) return false

        return true
    }

    /**
     * Returns the id itself, so id 42 hashes to 42; this agrees with equals, which compares only
     * the id.
     */
    override fun hashCode(): Int {
        return photoCardId
    }

    override fun toString(): String {
        return "MyInfoPhotoCardFragmentArgs(photoCardId=$photoCardId)"
    }
}
