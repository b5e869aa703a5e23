/*
 * Holds a Boolean argument object, read from an Android Bundle and compared by value, plus a
 * nested writer that emits ASN.1 BER-style tag, length and content bytes to an OutputStream. The
 * writer's methods share one stream and all lengths go through writeVarint. For constructed
 * content, writeFieldList calls writeField, which hands control to each field's own writeTo with
 * this writer.
 */
package o

import android.os.Bundle
import java.io.OutputStream

/**
 * The constructor is private, so instances come only from the no-argument constructor (flag false)
 * or fromBundle.
 */
class MyInfoConsentFragmentArgs private constructor(
    val noConsent: Boolean
) : ShortcutIdProvider {

    constructor(): this(false)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MyInfoConsentFragmentArgs) {
            return false
        }
        return noConsent == other.noConsent
    }

    /**
     * Hashes to 1 or 0 from the single flag, which matches equals comparing only that flag.
     */
    override fun hashCode(): Int {
        return if (noConsent) 1 else 0
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("MyInfoConsentFragmentArgs(noConsent=")
        builder.append(noConsent)
        builder.append(")")
        return builder.toString()
    }

    companion object {
        /**
         * @param bundle bundle containing arguments
         * @return A MyInfoConsentFragmentArgs object with the argument if found
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyInfoConsentFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = MyInfoConsentFragmentArgs::class.java.classLoader
            val noConsent: Boolean
            // A missing key yields false, the same value the no-argument constructor uses.
            if (bundle.containsKey("noConsent")) {
                noConsent = bundle.getBoolean("noConsent")
            } else {
                noConsent = false
            }
            return MyInfoConsentFragmentArgs(noConsent)
        }
    }

    /**
     * The private constructor leaves output unassigned, so a subclass that calls it must set
     * output before writing or Kotlin throws on access.
     */
    open class OutputWriter private constructor() {

        lateinit var output: OutputStream

        constructor(output: OutputStream) : this() {
            this.output = output
        }

        companion object {
            /**
             * Creates a writer for the given encoding: "DER", "DL", or the default one otherwise.
             */
            @JvmStatic
            fun newInstance(out: OutputStream, encodingName: String): OutputWriter {
                if (encodingName == "DER") {
                    return DerWriter(out)
                }
                if (encodingName == "DL") {
                    return DlWriter(out)
                }
                return OutputWriter(out)
            }
        }

        /**
         * Each read builds a new writer over the same stream. Nothing is cached.
         */
        open val derWriter: DerWriter
            get() = DerWriter(output)

        open val dlWriter: OutputWriter
            get() = DlWriter(output)

        /**
         * For a 4-byte value, this writes tag 3 if tagging is on, then length 5, then tagTag, then
         * the four bytes.
         */
        open fun writeSized(withTagging: Boolean, tagTag: Byte, value: ByteArray) {
            if (withTagging) {
                output.write(3)
            }
            writeVarint(value.size + 1) // 1 extra unencoded byte
            output.write(tagTag.toInt())
            output.write(value, 0, value.size)
        }

        open fun writeTaggedBytes(withTagging: Boolean, bcTagNo: Int, tagNo: Int, value: ByteArray) {
            writeTag(withTagging, bcTagNo, tagNo)
            writeVarint(value.size)
            output.write(value, 0, value.size)
        }

        /**
         * Unlike writeTaggedBytes, the tag here is one raw byte with no high-tag-number form.
         */
        open fun writeLengthDelimited(withTagging: Boolean, bcTagNo: Int, tagNo: ByteArray) {
            if (withTagging) {
                output.write(bcTagNo)
            }
            writeVarint(tagNo.size)
            output.write(tagNo, 0, tagNo.size)
        }

        open fun writeFieldList(withTagging: Boolean, bcTagNo: Int, fields: Array<FieldEntry>) {
            if (withTagging) {
                output.write(bcTagNo)
            }
            output.write(128) // No specified length
            // Every nested field is written with tagging forced on, whatever the outer flag is.
            for (field in fields) {
                writeField(field.toWritable(), true)
            }
            output.write(0) // Two End-of-Contents Octets (0x0,0x0)
            output.write(0)
        }

        /**
         * Lengths up to 127 take one byte. For 300, the loop counts 2 bytes, writes 0x82, then
         * 0x01 and 0x2C, most significant first.
         */
        open fun writeVarint(limit: Int) {
            if (limit > 127) {
                var tmpLimit = limit
                var encLenLength = 1
                // Each unsigned 8-bit shift that leaves a nonzero value adds one length byte.
                while (tmpLimit.ushr(8).also { tmpLimit = it } != 0) {
                    ++encLenLength
                }
                output.write((encLenLength or 0x80).toByte().toInt())
                var offset = (encLenLength - 1) * 8
                while (offset >= 0) {
                    output.write((limit shr offset).toByte().toInt())
                    offset -= 8
                }
                return
            }
            output.write(limit.toByte().toInt())
        }

        open fun writeField(field: WritableField, withTagging: Boolean) {
            field.writeTo(this, withTagging)
        }

        open fun writeTag(withTagging: Boolean, bcTagNo: Int, tagNo: Int) {
            if (!withTagging) {
                return
            }
            // Tag numbers below 31 fit in the low bits of the first byte. Larger ones set all five
            // low bits and follow with base-128 bytes.
            if (tagNo < 31) {
                output.write(bcTagNo or tagNo)
                return
            }
            output.write(0x1f or bcTagNo)
            if (tagNo < 128) {
                output.write(tagNo)
                return
            }
            // Five 7-bit groups hold any 32-bit tag number. Filling runs from the end backwards,
            // so for 200 the bytes are 0x81, 0x48.
            val tagBytes = ByteArray(5)
            var pos = tagBytes.size - 1
            var remaining = tagNo
            tagBytes[pos] = (remaining and 0x7f).toByte() // 7 bits
            do {
                remaining = remaining shr 7
                pos--
                tagBytes[pos] = (remaining and 0x7f or 0x80).toByte() // 7 bits with continuation flag set
            } while (remaining > 127)
            output.write(tagBytes, pos, tagBytes.size - pos)
        }
    }
}
