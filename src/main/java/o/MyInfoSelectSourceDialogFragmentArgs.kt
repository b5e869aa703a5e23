/*
 * Reads two required navigation arguments out of a Bundle into an immutable value object that
 * compares by both fields. It also holds a small reader that walks a dot-separated string part by
 * part, keeping its place in position.
 */
package o

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.core.model.MyInfoViewSource

class MyInfoSelectSourceDialogFragmentArgs private constructor(val viewSource: MyInfoViewSource?, val eServiceAvailable: Boolean) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MyInfoSelectSourceDialogFragmentArgs

        if (viewSource != other.viewSource) return false
        if (eServiceAvailable != other.eServiceAvailable) return false

        return true
    }

    override fun hashCode(): Int {
        var result = viewSource?.hashCode() ?: 0
        // Combines the two fields; for example, a null viewSource with eServiceAvailable true
        // gives 31*0+1 = 1.
        result = 31 * result + (if (eServiceAvailable) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "MyInfoSelectSourceDialogFragmentArgs(viewSource=$viewSource, eServiceAvailable=$eServiceAvailable)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyInfoSelectSourceDialogFragmentArgs {
            // Set before get so the Bundle can unmarshal Parcelable or Serializable values of app
            // classes.
            bundle.classLoader = MyInfoSelectSourceDialogFragmentArgs::class.java.classLoader
            val __viewSource: MyInfoViewSource?
            if (bundle.containsKey("viewSource")) {
                // Enums are Serializable, so they pass this check as well.
                if (Parcelable::class.java.isAssignableFrom(MyInfoViewSource::class.java) || Serializable::class.java.isAssignableFrom(MyInfoViewSource::class.java)) {
                    // A key stored with null yields a null viewSource, while a value of another
                    // type throws ClassCastException.
                    __viewSource = bundle.get("viewSource") as MyInfoViewSource?
                } else {
                    throw UnsupportedOperationException(MyInfoViewSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"viewSource\" is missing and does not have an android:defaultValue")
            }
            val __eServiceAvailable: Boolean
            if (bundle.containsKey("eServiceAvailable")) {
                __eServiceAvailable = bundle.getBoolean("eServiceAvailable")
            } else {
                throw IllegalArgumentException("Required argument \"eServiceAvailable\" is missing and does not have an android:defaultValue")
            }
            return MyInfoSelectSourceDialogFragmentArgs(viewSource = __viewSource, eServiceAvailable = __eServiceAvailable)
        }
    }

    /** Hands out the dot-separated parts of a string one by one; returns null once all parts are used up. */
    open class Splitter(private val string: String) {
        /**
         * Index where the next part starts; -1 marks that the last part has been handed out.
         */
        var position: Int = 0

        fun nextPart(): String? {
            if (position == -1) {
                return null
            }
            // For "a.b", the first call finds end 1, returns "a" and moves to 2. The second finds
            // no dot, returns "b" and sets -1, and the third returns null. An empty string yields
            // "" once.
            val end = string.indexOf('.', position)
            return if (end == -1) {
                string.substring(position).also { position = -1 }
            } else {
                string.substring(position, end).also { position = end + 1 }
            }
        }
    }
}
