/*
 * Holds a screen's navigation arguments: a category id, a title and an optional array of cards.
 * fromBundle rebuilds them from a Bundle and rejects a missing key or a null title. The nested
 * sink writes a buffer's bytes to an OutputStream one segment at a time. It checks its deadline
 * before each chunk and drops each segment once it is fully drained.
 */
package o

import androidx.navigation.NavArgs
import android.os.Bundle
import sg.zentanix.core.model.MyInfoCard
import java.io.OutputStream
import java.util.Arrays

class BreadcrumbHandler private constructor(
    @JvmField val categoryId: Int,
    @JvmField val title: String,
    @JvmField val cards: Array<MyInfoCard>?,
) : NavArgs {

    // Arrays are compared by reference, as a data class would do.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BreadcrumbHandler) return false
        if (categoryId != other.categoryId) return false
        if (title != other.title) return false
        return cards === other.cards
    }

    override fun hashCode(): Int {
        // Hashes the cards by content, with 0 for null, then folds in categoryId and title with
        // the multiplier 31.
        val cardsHash = if (cards == null) 0 else Arrays.hashCode(cards)
        return (categoryId * 31 + title.hashCode()) * 31 + cardsHash
    }

    override fun toString(): String =
        "MyInfoCategoryFragmentArgs(categoryId=$categoryId, title=$title, cards=${Arrays.toString(cards)})"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BreadcrumbHandler {
            // Sets the loader before any read, so that the Parcelable card entries can be
            // unmarshalled with this class's loader.
            bundle.setClassLoader(BreadcrumbHandler::class.java.classLoader)
            if (!bundle.containsKey("categoryId")) {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }
            val categoryId = bundle.getInt("categoryId")
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("cards")) {
                throw IllegalArgumentException("Required argument \"cards\" is missing and does not have an android:defaultValue")
            }
            // The key must be present, but its value may be null, which leaves cards null.
            val parcelables = bundle.getParcelableArray("cards")
            val cards: Array<MyInfoCard>? = if (parcelables != null) {
                val list = ArrayList<MyInfoCard>(parcelables.size)
                for (parcelable in parcelables) {
                    // Casts each element, so a parcelable that is not a MyInfoCard throws
                    // ClassCastException.
                    list.add(parcelable as MyInfoCard)
                }
                list.toTypedArray()
            } else {
                null
            }
            return BreadcrumbHandler(categoryId, title, cards)
        }
    }

    class OutputSink : Sink {
        private lateinit var out: OutputStream
        private lateinit var deadline: Timeout

        private constructor()

        constructor(out: OutputStream, deadline: Timeout) {
            this.out = out
            this.deadline = deadline
        }

        override fun write(source: Buffer, byteCount: Long) {
            IoUtil.checkOffsetAndCount(source.size, 0L, byteCount)
            var remaining = byteCount
            while (remaining > 0) {
                // Checked on every pass, so a long write can stop partway once the deadline has
                // passed.
                deadline.throwIfReached()

                val head = source.head
                // Copies at most what is left in the head segment: with 10 bytes to write and a
                // head at pos 0 and limit 6, this pass copies 6 and the next segment supplies the
                // other 4.
                val toCopy = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
                out.write(head.data, head.pos, toCopy)

                head.pos += toCopy
                remaining -= toCopy
                // Lowers the buffer's size along with the segment offsets, so it still matches the
                // bytes that remain.
                source.size -= toCopy

                // A drained head is replaced by the segment from pop() and handed to
                // SegmentPool.recycle.
                if (head.pos == head.limit) {
                    source.head = head.pop()
                    SegmentPool.recycle(head)
                }
            }
        }

        override fun flush() {
            out.flush()
        }

        override fun close() = out.close()

        override fun timeout() = deadline

        override fun toString() = "sink($out)"
    }
}
