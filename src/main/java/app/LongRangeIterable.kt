/*
 * Holds a long range with fixed bounds 1 and 0 that iterates, compares, hashes and prints like a
 * range. It also nests a critical section that records an upload attempt's outcome in the
 * uploader's event store and reschedules work for the transport context.
 */
package app

import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.backends.BackendResponse
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

open class LongRangeIterable(start: Long, end: Long) : Iterable<Long>, MappedMarker {
    val first: Long
    val last: Long
    private val step: Long

    init {
        // The bounds are fixed; the constructor arguments are not used.
        first = 1L
        last = 0L
        step = 1L
    }

    open fun isEmpty(): Boolean {
        return first > last
    }

    override fun equals(other: Any?): Boolean {
        if (other !is LongRangeIterable) return false
        // Two empty ranges are equal whatever their bounds; otherwise both first and last must
        // match.
        if (!isEmpty() || !other.isEmpty()) {
            if (first != other.first) return false
            if (last != other.last) return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Empty ranges all hash to -1, which keeps hashCode consistent with equals; with the fixed
        // bounds 1 and 0, this branch is the one taken.
        if (isEmpty()) return -1
        val hash = ((first xor (first ushr 32)) * 31L + (last xor (last ushr 32))) * 31L + 1L
        return hash.toInt()
    }

    override fun iterator(): Iterator<Long> {
        return LongProgressionIterator(first, last, 1L)
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append(first)
        stringBuilder.append("..")
        stringBuilder.append(last)
        stringBuilder.append(" step ")
        // With the fixed bounds this prints "1..0 step 1", since the step is written as the
        // literal 1.
        stringBuilder.append(1L)
        return stringBuilder.toString()
    }

    /**
     * Runs inside the synchronization guard; the public constructor sets every lateinit field that
     * execute reads.
     */
    class UploadTask : SynchronizationGuard.CriticalSection<Any?> {
        private lateinit var uploader: Uploader
        private lateinit var response: BackendResponse
        private lateinit var events: Iterable<PersistedEvent>
        private lateinit var context: TransportContext
        private var attempt: Int = 0

        private constructor()

        constructor(uploader: Uploader, response: BackendResponse, events: Iterable<PersistedEvent>, context: TransportContext, attempt: Int) {
            this.uploader = uploader
            this.response = response
            this.events = events
            this.context = context
            this.attempt = attempt
        }

        override fun execute(): Any? {
            // A transient error records the events as failed and retries with the attempt count
            // raised by one, so attempt 2 schedules attempt 3.
            if (response.getStatus() == BackendResponse.Status.TRANSIENT_ERROR) {
                uploader.eventStore.recordFailure(events)
                uploader.workScheduler.schedule(context, attempt + 1)
            } else {
                // Every non-transient status, not only OK, records the events as succeeded.
                uploader.eventStore.recordSuccess(events)
                if (response.getStatus() == BackendResponse.Status.OK) {
                    // The next call time is the time from uploader.notify plus the response's
                    // requested wait, so 1000 plus 500 stores 1500.
                    uploader.eventStore.recordNextCallTime(context, uploader.notify.getTime() + response.getNextRequestWaitMillis())
                }
                // Leftover events for this context start a new schedule at attempt 1.
                if (uploader.eventStore.hasPendingEventsFor(context)) {
                    uploader.workScheduler.schedule(context, 1, true)
                }
            }
            return null
        }
    }
}
