/*
 * Builds the navigation argument object from a Bundle, rejecting a missing or null item, and nests
 * Default, a reader that inflates compressed bytes from a source into a sink. Default.notify
 * repeatedly calls inflateOnce until it yields bytes, hits the end of the stream or runs out of
 * input, while pendingInput tracks how much source data the Inflater still holds.
 */
package o

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import sg.zentanix.model.ResourceHubCard.ResourceHubItemObject
import java.io.EOFException
import java.io.IOException
import java.io.Serializable
import java.util.zip.DataFormatException
import java.util.zip.Inflater
import kotlin.math.min

data class ItemPurchaseLimitFragmentArgs private constructor(
  public val resourceHubItem: ResourceHubItemObject
) : NavArgs {
  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): ItemPurchaseLimitFragmentArgs {
      // Set before reading so the stored item can be rebuilt with this app's classes.
      bundle.classLoader = ItemPurchaseLimitFragmentArgs::class.java.classLoader
      // An absent key fails here, and a key stored with a null value fails at the null check
      // below.
      if (!bundle.containsKey("resourceHubItem")) {
        throw IllegalArgumentException("Required argument \"resourceHubItem\" is missing and does not have an android:defaultValue")
      }
      val resourceHubItem : ResourceHubItemObject?
      if (Parcelable::class.java.isAssignableFrom(ResourceHubItemObject::class.java) ||
          Serializable::class.java.isAssignableFrom(ResourceHubItemObject::class.java)) {
        resourceHubItem = bundle.get("resourceHubItem") as ResourceHubItemObject?
      } else {
        throw UnsupportedOperationException(ResourceHubItemObject::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (resourceHubItem == null) {
        throw IllegalArgumentException("Argument \"resourceHubItem\" is marked as non-null but was passed a null value.")
      }
      return ItemPurchaseLimitFragmentArgs(resourceHubItem)
    }
  }

  public open class Default(
    private val source: setAesCtrKeyFormat,
    private val inflater: Inflater
  ) : getCiphertextSegmentSize {
    // Number of source bytes currently handed to the inflater
    private var pendingInput: Int = 0
    private var closed: Boolean = false

    public constructor(source: getCiphertextSegmentSize, inflater: Inflater) :
        this(`AesCtrHmacStreamingKeyFormat$Builder`(source) as setAesCtrKeyFormat, inflater)

    /**
     * Repeated calls do nothing, and the Inflater is ended before the source is closed.
     */
    override fun close() {
      if (closed) {
        return
      }
      inflater.end()
      closed = true
      source.close()
    }

    /**
     * Returns -1 once the Inflater is finished or needs a dictionary, and throws if the source
     * reports exhaustion while more input is still needed.
     */
    override fun notify(sink: mergeAesCtrKeyFormat, byteCount: Long): Long {
      while (true) {
        val inflated = inflateOnce(sink, byteCount)
        if (inflated > 0L) {
          return inflated
        }
        if (inflater.finished() || inflater.needsDictionary()) {
          return -1L
        }
        if (source.getDefaultImpl()) {
          throw EOFException("source exhausted prematurely")
        }
      }
    }

    public open fun inflateOnce(sink: mergeAesCtrKeyFormat, byteCount: Long): Long {
      // Negative counts and use after close are rejected, and a zero count returns at once without
      // touching the streams.
      require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
      check(!closed) { "closed" }
      if (byteCount == 0L) {
        return 0L
      }
      try {
        val segment = sink.INotificationSideChannel(1)
        // Never write past the free space of the target segment
        val toRead = min(byteCount, (8192 - segment.INotificationSideChannel).toLong()).toInt()
        // Input is refilled only after the Inflater has drained its previous chunk, and then the
        // whole unread span of the source's head segment is handed over.
        if (inflater.needsInput() && !source.getDefaultImpl()) {
          val head = source.`INotificationSideChannel$Stub`().INotificationSideChannel
          pendingInput = head.INotificationSideChannel - head.cancelAll_4
          inflater.setInput(head.cancel, head.cancelAll_4, pendingInput)
        }
        val inflated = inflater.inflate(segment.cancel, segment.INotificationSideChannel, toRead)
        // Drop the input bytes the inflater has consumed from the source
        if (pendingInput != 0) {
          // For example, pendingInput 500 with 200 remaining means 300 bytes are skipped in the
          // source, leaving pendingInput at 200.
          val consumed = pendingInput - inflater.remaining
          pendingInput -= consumed
          source.asInterface(consumed.toLong())
        }
        if (inflated > 0) {
          segment.INotificationSideChannel += inflated
          sink.cancelAll += inflated.toLong()
          return inflated.toLong()
        }
        // Nothing was written: release the empty segment again
        if (segment.cancelAll_4 == segment.INotificationSideChannel) {
          sink.INotificationSideChannel = segment.`INotificationSideChannel$Default`()
          AesCtrHmacStreamingKeyOrBuilder.cancelAll(segment)
        }
        return 0L
      } catch (e: DataFormatException) {
        // Corrupt compressed data is surfaced as an IOException.
        throw IOException(e)
      }
    }

    override fun `INotificationSideChannel$Default`(): getHmacParams {
      return source.`INotificationSideChannel$Default`()
    }
  }
}
