package app

import android.os.Bundle
import java.io.IOException
import java.util.Enumeration
import java.util.NoSuchElementException
import o.getShortcutId
import o.setHkdfHashTypeValue
import org.spongycastle.asn1.ASN1ParsingException

/**
 * Fragment arguments carrying a photo card id.
 */
class MyInfoPhotoCardFragmentArgs private constructor(val photoCardId: Int) : getShortcutId {

    companion object {

        /**
         * Deserializes [MyInfoPhotoCardFragmentArgs] from [Bundle].
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyInfoPhotoCardFragmentArgs {
            // Set before any read so values stored in the bundle are unparcelled with this app's
            // class loader rather than the default one.
            bundle.classLoader = MyInfoPhotoCardFragmentArgs::class.java.classLoader

            // There is no fallback value: a bundle without "photoCardId" always throws instead of
            // yielding an args object.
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

    override fun hashCode(): Int {
        // The id itself serves as the hash, matching equals, which compares only photoCardId.
        return photoCardId
    }

    override fun toString(): String {
        return "MyInfoPhotoCardFragmentArgs(photoCardId=$photoCardId)"
    }

    /**
     * Enumerates the objects read one by one from DER-encoded bytes.
     */
    class PhotoCardIterator(bs: ByteArray) : Enumeration<Any> {

        private val reader = setHkdfHashTypeValue(bs, 0.toByte())

        /**
         * The first object is read eagerly, so malformed input fails at construction; null marks
         * the end of input.
         */
        private var next: Any? = readNext()

        private fun readNext(): Any? {
            try {
                return reader.INotificationSideChannel()
            } catch (e: IOException) {
                // Rethrown as ASN1ParsingException, an unchecked type, so Enumeration callers need
                // not handle IOException.
                throw ASN1ParsingException("malformed DER construction: $e", e)
            }
        }

        override fun hasMoreElements(): Boolean {
            return next != null
        }

        override fun nextElement(): Any {
            val o = next
            if (o == null) throw NoSuchElementException()
            // Read ahead before returning so hasMoreElements already reflects the object after
            // this one.
            next = readNext()
            return o
        }

    }
}
