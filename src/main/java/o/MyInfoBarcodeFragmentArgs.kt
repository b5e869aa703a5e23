/*
 * Holds the three required navigation arguments of a barcode fragment, read from a Bundle by
 * fromBundle and compared by value through equals, hashCode and toString. The nested notify class
 * adapts an InputStream to getCiphertextSegmentSize. Each of its notify calls first calls
 * setDefaultImpl on the held getHmacParams, then reads straight into the sink's tail buffer and
 * advances the tail's and the sink's counters by the bytes read. Closing it closes only the
 * stream.
 */
package o

import androidx.navigation.NavArgs

import android.os.Bundle
import java.io.IOException
import java.io.InputStream
import kotlin.math.min

public class MyInfoBarcodeFragmentArgs private constructor(
    @JvmField internal val photoCardId: Int,
    @JvmField internal val showBarCode: Boolean,
    @JvmField internal val showQrCode: Boolean,
) : NavArgs {
    @Suppress(names = ["CanBeVal", "UNCHECKED_CAST", "DEPRECATION"])
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): MyInfoBarcodeFragmentArgs {
            bundle.classLoader = MyInfoBarcodeFragmentArgs::class.java.classLoader
            val photoCardId: Int
            // Keys are checked in order photoCardId, showBarCode, showQrCode, and the first
            // missing one throws; a key that is present but holds another type still reads as 0 or
            // false.
            if (bundle.containsKey("photoCardId")) {
                photoCardId = bundle.getInt("photoCardId")
                val showBarCode: Boolean
                if (bundle.containsKey("showBarCode")) {
                    showBarCode = bundle.getBoolean("showBarCode")
                } else {
                    throw IllegalArgumentException("Required argument \"showBarCode\" is missing and does not have an android:defaultValue")
                }
                if (bundle.containsKey("showQrCode")) {
                    return MyInfoBarcodeFragmentArgs(photoCardId, showBarCode, bundle.getBoolean("showQrCode"))
                } else {
                    throw IllegalArgumentException("Required argument \"showQrCode\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"photoCardId\" is missing and does not have an android:defaultValue")
            }
        }
    }

    public override fun equals(other: Any?): Boolean {
        // Returns on the first pass, so it only acts as an identity check.
        while (this === other) {
            return true
        }
        if (other !is MyInfoBarcodeFragmentArgs) {
            return false
        } else if (this.photoCardId != other.photoCardId) {
            return false
        } else if (this.showBarCode != other.showBarCode) {
            return false
        } else if (this.showQrCode != other.showQrCode) {
            return false
        } else {
            return true
        }
    }

    public override fun hashCode(): Int {
        var result: Int = this.photoCardId

        val barCodeHash: Byte
        if (this.showBarCode) {
            barCodeHash = 1
        } else {
            barCodeHash = 0
        }
        var qrCodeHash: Byte = 1
        if (!this.showQrCode) {
            qrCodeHash = 0
        }

        // For example, photoCardId 5, showBarCode true and showQrCode false give (5*31+1)*31+0 =
        // 4836.
        return ((result * 31 + barCodeHash) * 31) + qrCodeHash
    }

    public override fun toString(): String {
        val builder: StringBuilder = StringBuilder()
        builder.append("MyInfoBarcodeFragmentArgs(photoCardId=")
        builder.append(this.photoCardId)
        builder.append(", showBarCode=")
        builder.append(this.showBarCode)
        builder.append(", showQrCode=")
        builder.append(this.showQrCode)
        builder.append(')')
        return builder.toString()
    }
    public open class notify(
        private val `INotificationSideChannel$Default`: InputStream,
        private val cancelAll: getHmacParams,
    ) : getCiphertextSegmentSize {

        /**
         * The getHmacParams passed in is not closed here.
         */
        override fun close() {
            `INotificationSideChannel$Default`.close()
        }

        override fun notify(
            sink: mergeAesCtrKeyFormat,
            byteCount: Long,
        ): Long {
            return when {
                // A zero count returns at once without touching the stream or the sink, while a
                // negative count is rejected.
                byteCount == 0L -> 0L
                byteCount < 0L -> throw IllegalArgumentException("byteCount < 0: $byteCount")
                else -> try {
                    cancelAll.setDefaultImpl()
                    val tail: AesCtrHmacStreamingKeyOrBuilder = sink.INotificationSideChannel(1)
                    // never read past the end of the tail segment's 8192-byte buffer
                    val maxToCopy: Int = min(byteCount, (8192 - tail.INotificationSideChannel).toLong()).toInt()
                    // For example, a request of 10000 bytes with the tail's
                    // INotificationSideChannel at 8000 reads at most 192 bytes.
                    val bytesRead: Int = `INotificationSideChannel$Default`.read(tail.cancel, tail.INotificationSideChannel, maxToCopy)
                    return when (bytesRead) {
                        -1 -> {
                            // At end of stream, if the tail's two positions are equal, the sink's
                            // INotificationSideChannel is replaced by the tail's
                            // INotificationSideChannel$Default() result and the tail is passed to
                            // AesCtrHmacStreamingKeyOrBuilder.cancelAll; -1 is returned either
                            // way.
                            if (tail.cancelAll_4 == tail.INotificationSideChannel) {
                                sink.INotificationSideChannel = tail.`INotificationSideChannel$Default`()
                                AesCtrHmacStreamingKeyOrBuilder.cancelAll(tail)
                            }
                            -1L
                        }
                        else -> {
                            // A read of zero bytes leaves both counters unchanged and returns 0.
                            tail.INotificationSideChannel += bytesRead
                            sink.cancelAll += bytesRead.toLong()
                            bytesRead.toLong()
                        }
                    }
                } catch (e: AssertionError) {
                    // The error is wrapped in an IOException only when this check returns true;
                    // otherwise it is rethrown unchanged.
                    if (`AesCtrHmacStreamingKey$Builder`.`INotificationSideChannel$Default`(e)) throw IOException(e)
                    throw e
                }
            }
        }

        override fun `INotificationSideChannel$Default`(): getHmacParams {
            return cancelAll
        }
        /**
         * Shows the wrapped stream's own toString.
         */
        override fun toString() = "source(${`INotificationSideChannel$Default`})"
    }
}
