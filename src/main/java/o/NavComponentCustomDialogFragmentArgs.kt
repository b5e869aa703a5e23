/*
 * Wraps one required NavComponentCustomDialogFragmentArguments value as navigation arguments,
 * rebuilt from a Bundle by fromBundle, which checks the key, the class's Parcelable or
 * Serializable type and nullness in that order before calling the private constructor. Params is a
 * separate mutable holder whose fields are filled directly or through its three-value constructor.
 */
package o

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments

public data class NavComponentCustomDialogFragmentArgs private constructor(
    val arguments: NavComponentCustomDialogFragmentArguments,
) : NavArgs {
    override fun toString(): String {
        return "NavCompCustomDialogFragmentArgs(arguments=" + arguments + ")"
    }

    open class Params private constructor() {
        @JvmField
        var id: Int = 0

        @JvmField
        var flags: Int = 0

        @JvmField
        var data: ByteArray? = null

        @JvmField
        var extraData: ByteArray? = null

        @JvmField
        var mergeDem: mergeDemParams? = null

        /**
         * Sets only the three payload fields; id and flags stay 0 until assigned.
         */
        constructor(data: ByteArray?, extraData: ByteArray?, mergeDem: mergeDemParams?) : this() {
            this.data = data
            this.extraData = extraData
            this.mergeDem = mergeDem
        }
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): NavComponentCustomDialogFragmentArgs {
            // The bundle's class loader is set first so that reading the stored value can load
            // this app's argument class.
            bundle.classLoader = NavComponentCustomDialogFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("arguments")) {
                throw IllegalArgumentException("Required argument \"arguments\" is missing and does not have an android:defaultValue")
            } else {
                // Fails when the argument class is neither Parcelable nor Serializable, before the
                // value is read.
                if (!Parcelable::class.java.isAssignableFrom(NavComponentCustomDialogFragmentArguments::class.java) && !Serializable::class.java.isAssignableFrom(
                        NavComponentCustomDialogFragmentArguments::class.java
                    )
                ) {
                    val className = NavComponentCustomDialogFragmentArguments::class.java.name
                    throw UnsupportedOperationException(className + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // A stored value of another type fails the cast with ClassCastException; an
                    // explicit null value throws here.
                    val arguments = bundle.get("arguments") as NavComponentCustomDialogFragmentArguments?
                        ?: throw IllegalArgumentException("Argument \"arguments\" is marked as non-null but was passed a null value.")
                    return NavComponentCustomDialogFragmentArgs(arguments)
                }
            }
        }
    }
}
