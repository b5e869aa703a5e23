/*
 * Holds the navigation arguments regObj and timeStarted, built through fromBundle because the
 * constructor is private. A nested DigestParameters class derives a digest size and an encoded
 * length from a tree digest identifier and rejects a digest that has no registered OID.
 */
package o

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.model.RegistrationObject

data class ProvisioningArgs private constructor(
    val regObj: RegistrationObject?,
    val timeStarted: Long
) : NavArgs {

    override fun toString(): String =
        "ObProvisioningFragmentArgs(regObj=$regObj, timeStarted=$timeStarted)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProvisioningArgs {
            // Set before reading so the Bundle can unmarshal a Parcelable RegistrationObject with
            // this class's loader.
            bundle.classLoader = ProvisioningArgs::class.java.classLoader
            val __regObj : RegistrationObject?
            if (bundle.containsKey("regObj")) {
                // The check looks only at the class, so once the key is present it either always
                // passes or always throws.
                if (Parcelable::class.java.isAssignableFrom(RegistrationObject::class.java) ||
                    Serializable::class.java.isAssignableFrom(RegistrationObject::class.java)){
                    __regObj = bundle["regObj"] as RegistrationObject?

                }else throw UnsupportedOperationException(RegistrationObject::class.java.name+ " must implement Parcelable or Serializable or must be an Enum.")
            }else {
                // A missing "regObj" is allowed and leaves the argument empty
                __regObj = null
            }
            val timeStarted: Long

            // timeStarted has no default, because without the key getLong would quietly return 0.
            if (bundle.containsKey("timeStarted")) {
                timeStarted = bundle.getLong("timeStarted")
            } else {
                throw IllegalArgumentException("Required argument \"timeStarted\" is missing and does not have an android:defaultValue")
            }
            return ProvisioningArgs(__regObj, timeStarted)
        }
    }

    // Digest size and derived lengths for a tree digest identifier
    class DigestParameters {

        @JvmField
        var digestSize: Int = 0
        internal var treeDigest: DigestIdentifier? = null
        @JvmField
        var encodedLength: Int = 0
        private constructor(){

        }


        constructor(treeDigest: DigestIdentifier?) {
            if (treeDigest == null) throw NullPointerException("treeDigest == null")
            this.treeDigest = treeDigest
            val defaultDigest: HashFunction? = DigestLookup.getDigest(treeDigest)
            if (defaultDigest == null) throw NullPointerException("digest == null")
            // SHAKE digests get fixed sizes of 32 and 64 bytes in place of the size the digest
            // reports.
            when (defaultDigest.algorithmName()) {
                "SHAKE128" -> this.digestSize = 32
                "SHAKE256" -> this.digestSize = 64
                else -> this.digestSize = defaultDigest.digestSize()
            }
            // The bit count is divided by BitMath.log2(16) and rounded up. For a 32-byte digest
            // the bit count is 256.
            var baseLength = Math.ceil((this.digestSize shl 3).toDouble() / BitMath.log2(16)).toInt()
            // This division is on Ints, so it truncates.
            val partialLength = baseLength + BitMath.log2(baseLength * 15) / BitMath.log2(16)
            this.encodedLength = 1 + partialLength
            // The result is only checked for null, and a missing OID raises
            // IllegalArgumentException.
            val oid: Any? = OidRegistry.lookup(defaultDigest.algorithmName(), this.digestSize, this.encodedLength)
            if (oid == null) {
                val error: Throwable = IllegalArgumentException("cannot find OID for digest algorithm: " + defaultDigest.algorithmName())
                throw error
            }
        }
    }

}
