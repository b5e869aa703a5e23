package app

import java.io.IOException
import java.util.Enumeration
import java.util.NoSuchElementException
import o.setHkdfHashTypeValue
import org.spongycastle.asn1.ASN1ParsingException

// Was nested in MyInfoPhotoCardFragmentArgs.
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
