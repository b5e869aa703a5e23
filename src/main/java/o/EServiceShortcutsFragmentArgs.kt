/*
 * Holds the navigation argument for a fragment, rebuilt from a Bundle, with equality and hashing
 * based on its single nullable item. A nested writer builds frames in the buffer of a FrameSink
 * and then flushes the sink. Each control frame is an opcode byte, a length byte, an optional
 * 4-byte mask key, and then the payload. Masking reuses one key array and one cursor, both created
 * in the constructor.
 */
package o

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable
import java.io.Closeable
import java.io.IOException
import java.io.Serializable
import java.util.Random
import sg.zentanix.model.EserviceItem

class EServiceShortcutsFragmentArgs private constructor(@JvmField internal val eserviceItem: EserviceItem?) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): EServiceShortcutsFragmentArgs {
            // Setting the class loader before reading lets the bundle resolve the app's
            // EserviceItem class when it unpacks the stored value.
            bundle.classLoader = EServiceShortcutsFragmentArgs::class.java.classLoader
            // A missing key is an error, but a key that is present with a null value yields args
            // holding null.
            if (!bundle.containsKey("eserviceItem")) {
                throw IllegalArgumentException("Required argument \"eserviceItem\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(EserviceItem::class.java) && !Serializable::class.java.isAssignableFrom(EserviceItem::class.java)) {
                throw UnsupportedOperationException("${EserviceItem::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            } else {
                val eserviceItem = bundle.get("eserviceItem") as EserviceItem?
                return EServiceShortcutsFragmentArgs(eserviceItem)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        val self = this
        if (this === other) return true
        if (other !is EServiceShortcutsFragmentArgs) return false
        else {
            val that: EServiceShortcutsFragmentArgs = other
            return self.eserviceItem == that.eserviceItem
        }
    }

    public override fun hashCode(): Int {
        // A null item hashes to 0, which matches equals, where two null items compare equal.
        return this.eserviceItem?.hashCode() ?: 0
    }

    public override fun toString(): String {
        return "EServiceShortcutsFragmentArgs(eserviceItem=${this.eserviceItem})"
    }

    open class FrameWriter private constructor() : Closeable {
        @JvmField var closed: Boolean = false
        @JvmField var messageFilter: MessageFilters.Filter? = null
        @JvmField var masking: Boolean = false
        lateinit var sink: FrameSink
        lateinit var random: Random
        @JvmField var compressionEnabled: Boolean = false
        @JvmField var compressionContextReset: Boolean = false
        @JvmField var compressionThreshold: Long = 0L
        lateinit var messageBuffer: ByteQueue
        lateinit var sinkBuffer: ByteQueue
        @JvmField var maskKey: ByteArray? = null
        @JvmField var maskCursor: ByteQueue.Cursor? = null

        constructor(
            masking: Boolean,
            sink: FrameSink,
            random: Random,
            compressionEnabled: Boolean,
            compressionContextReset: Boolean,
            compressionThreshold: Long
        ) : this() {
            this.masking = masking
            this.sink = sink
            this.random = random
            this.compressionEnabled = compressionEnabled
            this.compressionContextReset = compressionContextReset
            this.compressionThreshold = compressionThreshold
            messageBuffer = ByteQueue()
            sinkBuffer = sink.buffer()
            // The key array and cursor exist only when masking, so the non-null assertions in
            // writeControlFrame are reached only on the masked branch.
            maskKey = if (masking) ByteArray(4) else null
            maskCursor = if (masking) ByteQueue.Cursor() else null
        }

        // Writes a control frame; when masking is on, the payload is masked with a fresh random key.
        open fun writeControlFrame(opcode: Int, payload: Payload) {
            if (closed) {
                throw IOException("closed")
            }
            val length = payload.size()
            // 125 is the largest length that fits in the length byte's low seven bits, since the
            // top bit carries the mask flag.
            require(length <= 125L) { "Payload size must be less than or equal to 125" }
            // The top bit is set on the opcode byte, so opcode 9 is written as 0x89.
            sinkBuffer.writeByte(opcode or 0x80)
            if (masking) {
                sinkBuffer.writeByte(length or 0x80)
                // A new key is drawn into the shared array for every masked frame.
                random.nextBytes(maskKey)
                val key = maskKey!!
                sinkBuffer.write(key, 0, key.size)
                if (length > 0) {
                    // The start offset is taken before the payload is written, so the cursor masks
                    // only payload bytes and leaves the header and key untouched. For example, a
                    // masked length of 5 gives the opcode byte, 0x85, 4 key bytes and then 5
                    // masked bytes.
                    val payloadStart = sinkBuffer.size
                    payload.write(sinkBuffer, 0, payload.size())
                    val cursor = maskCursor!!
                    ByteQueues.openCursor(sinkBuffer, cursor)
                    cursor.seek(payloadStart)
                    FrameMasking.toggleMask(cursor, key)
                    cursor.close()
                }
            } else {
                sinkBuffer.writeByte(length)
                payload.write(sinkBuffer, 0, payload.size())
            }
            // Each control frame is flushed at once.
            sink.flush()
        }

        /**
         * Closing releases only the message filter, if one is set.
         */
        override fun close() {
            messageFilter?.close()
        }
    }
}
