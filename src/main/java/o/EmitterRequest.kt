/*
 * Builds the request an emitter sends, from either one event payload or a batch of them, and keeps
 * the event ids and user agent alongside. A batch becomes a SchemaPayload whose data is the list
 * of each payload's map, tagged with the fixed schema URI. The companion object holds Tree
 * loggers: allTrees sends each warn or error to every tree in treeArray. Tree turns a message, its
 * format arguments and an optional throwable into one string and passes it to its subclass's log
 * method.
 */
package o

import java.io.PrintWriter
import java.io.StringWriter
import java.util.ArrayList
import java.util.HashMap

class EmitterRequest {
    @JvmField
    val payload: EventPayload
    @JvmField
    val eventIds: List<Long>
    @JvmField
    val oversize: Boolean
    // Taken from the "ua" entry of the payload map
    @JvmField
    val userAgent: String?

    constructor(payload: EventPayload, eventId: Long, oversize: Boolean) {
        val list: MutableList<Long> = ArrayList()
        list.add(eventId)
        eventIds = list
        this.payload = payload
        this.oversize = oversize
        // The map must be a HashMap or the cast throws; a missing "ua" entry gives a null
        // userAgent.
        userAgent = (payload.getMap() as HashMap<String, Any>)["ua"] as String?
    }

    constructor(payloads: List<EventPayload>, eventIds: List<Long>) {
        val payloadData: MutableCollection<Any?> = ArrayList()
        var ua: String? = null
        for (item in payloads) {
            payloadData.add(item.getMap())
            // Overwritten on each pass, so the last payload's "ua" wins, even if it is null. An
            // empty list leaves userAgent null.
            ua = (item.getMap() as HashMap<String, Any>)["ua"] as String?
        }
        payload = SchemaPayload(
            "iglu:com.snowplowanalytics.snowplow/payload_data/jsonschema/1-0-4",
            payloadData
        )
        this.eventIds = eventIds
        // Batches are never marked oversize; only the single-payload constructor sets that flag.
        oversize = false
        userAgent = ua
    }

    companion object {
        @JvmField
        val trees: MutableList<Tree> = ArrayList()

        @Volatile
        @JvmField
        var treeArray: Array<Tree> = arrayOf()

        // Forwards every call to each tree in treeArray
        @JvmField
        val allTrees: Tree = object : Tree() {
            override fun warn(message: String?, vararg args: Any?) {
                // Reading the field once into a local means a concurrent replacement cannot change
                // the set of trees partway through the loop.
                val channels = treeArray
                for (channel in channels) {
                    channel.warn(message, *args)
                }
            }

            override fun warn(t: Throwable?, message: String?, vararg args: Any?) {
                val channels = treeArray
                for (channel in channels) {
                    channel.warn(t, message, *args)
                }
            }

            override fun error(message: String?, vararg args: Any?) {
                val channels = treeArray
                for (channel in channels) {
                    channel.error(message, *args)
                }
            }

            override fun error(t: Throwable?, message: String?, vararg args: Any?) {
                val channels = treeArray
                for (channel in channels) {
                    channel.error(t, message, *args)
                }
            }

            override fun log(priority: Int, message: String?, t: Throwable?) {
                // All four public methods are overridden to forward to other trees, so prepareLog
                // never reaches this log; calling it directly fails.
                throw AssertionError("Missing override for log method.")
            }
        }
    }

    // Formats a message with its arguments and stack trace and hands it to log()
    abstract class Tree {
        private val threadTag = ThreadLocal<String>()

        open fun warn(message: String?, vararg args: Any?) {
            // Warnings use priority 5 and errors use 6, passed to log unchanged.
            prepareLog(5, null, message, *args)
        }

        open fun warn(t: Throwable?, message: String?, vararg args: Any?) {
            prepareLog(5, t, message, *args)
        }

        open fun error(message: String?, vararg args: Any?) {
            prepareLog(6, null, message, *args)
        }

        open fun error(t: Throwable?, message: String?, vararg args: Any?) {
            prepareLog(6, t, message, *args)
        }

        /**
         * An empty message counts as null. With no message and no throwable nothing is logged.
         * With only a throwable the text is its stack trace. Arguments are formatted only when
         * some are given, so "100%" with no args passes through as is. For example, error(e, "id
         * %d", 7) logs "id 7", a newline, then e's stack trace.
         */
        private fun prepareLog(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
            if (threadTag.get() != null) {
                threadTag.remove()
            }
            var text = message
            if (text != null && text.length == 0) {
                text = null
            }
            if (text == null) {
                if (t == null) {
                    return
                }
                text = getStackTraceString(t)
            } else {
                if (args.isNotEmpty()) {
                    text = String.format(text, *args)
                }
                if (t != null) {
                    text = text + "\n" + getStackTraceString(t)
                }
            }
            log(priority, text, t)
        }

        private fun getStackTraceString(t: Throwable): String {
            // Collects the trace in memory. The flush before toString makes sure everything the
            // PrintWriter buffered is in the result.
            val stringWriter = StringWriter(256)
            val printWriter = PrintWriter(stringWriter, false)
            t.printStackTrace(printWriter)
            printWriter.flush()
            return stringWriter.toString()
        }

        protected abstract fun log(priority: Int, message: String?, t: Throwable?)
    }
}
