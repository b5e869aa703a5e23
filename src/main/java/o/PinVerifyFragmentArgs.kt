/*
 * Reads navigation arguments from an Android Bundle into an immutable argument object that can
 * only be built through fromBundle. "purpose" must be present and non-null, "verifyText" must be
 * present but may be null, and the other two keys fall back to null. Payload is a separate
 * Serializable holder pairing an int id with a byte array.
 */
package o

import androidx.navigation.NavArgs
import android.os.Bundle
import java.io.Serializable

data class PinVerifyFragmentArgs private constructor(
    val purpose: String,
    val verifyText: String?,
    val setText: String?,
    val fromEService: String?
) : NavArgs {
    open class Payload : Serializable {
        @JvmField
        var id: Int = 0
        @JvmField
        var bytes: ByteArray? = null

        private constructor()

        constructor(id: Int, bytes: ByteArray?) {
            this.id = id
            this.bytes = bytes
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PinVerifyFragmentArgs {
            // Set before any read so bundled values unparcel with this class's loader.
            bundle.classLoader = PinVerifyFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("purpose")) {
                throw IllegalArgumentException("Required argument \"purpose\" is missing and does not have an android:defaultValue")
            }
            val purpose = bundle.getString("purpose")
                ?: throw IllegalArgumentException("Argument \"purpose\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("verifyText")) {
                throw IllegalArgumentException("Required argument \"verifyText\" is missing and does not have an android:defaultValue")
            }
            // Unlike purpose, a stored null is accepted here.
            val verifyText = bundle.getString("verifyText")

            // A missing key and a stored null both yield null.
            val setText = if (bundle.containsKey("setText")) bundle.getString("setText") else null
            val fromEService = if (bundle.containsKey("fromEService")) bundle.getString("fromEService") else null

            return PinVerifyFragmentArgs(purpose, verifyText, setText, fromEService)
        }
    }
}
