/*
 * Converts UsedDeviceInfo to and from a JSON object whose only mapped key is browser_type, passing
 * the string value to a nullable String adapter obtained from the supplied Moshi. fromJson and
 * toJson wrap readUsedDeviceInfo and writeUsedDeviceInfo. Every method updates the two companion
 * counters, so a call's outcome depends on the counter values left by earlier calls on any
 * instance. Unknown keys are skipped while reading.
 */
package sg.zentanix.core.model

import com.squareup.moshi.Moshi
import java.util.Objects
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class UsedDeviceInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UsedDeviceInfo>() {

    /**
     * A key's position in this list is the index selectName returns, so 0 in readUsedDeviceInfo
     * means browser_type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("browser_type")

    /**
     * This adapter accepts a JSON null, which leaves browser_type null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "browser_type")

    companion object {
        // Shared counters that pick between paths; on some parities a path fails on purpose.
        private var sideChannel: Int = 0
        private var notifyState: Int = 1
    }

    override fun fromJson(reader: JsonReader): UsedDeviceInfo? {
        // With the initial notifyState of 1, entryStep is 70, which is even, so the first call
        // returns the parsed object.
        val entryStep = notifyState + 69
        sideChannel = entryStep % 128
        val returnObject = readUsedDeviceInfo(reader)
        if (entryStep % 2 != 0) throw NullPointerException()
        notifyState = (sideChannel + 77) % 128
        return returnObject
    }

    override fun toJson(writer: JsonWriter, value: UsedDeviceInfo?) {
        sideChannel = (notifyState + 27) % 128
        writeUsedDeviceInfo(writer, value)
        sideChannel = (notifyState + 53) % 128
    }

    override fun toString(): String {
        val sb = StringBuilder(36).apply { append("GeneratedJsonAdapter(") }
        val nameStep = notifyState + 17
        sideChannel = nameStep % 128
        return if (nameStep % 2 != 0) {
            sb.apply {
                append("UsedDeviceInfo")
                append('\u001d')
            }
        } else {
            sb.apply {
                append("UsedDeviceInfo")
                append(')')
            }
        }.toString().also {
            val exitStep = sideChannel + 113
            notifyState = exitStep % 128
            if (exitStep % 2 == 0) throw NullPointerException()
        }
    }

    /**
     * browserType starts as null, so an object that lacks browser_type, or sets it to null, yields
     * UsedDeviceInfo(null).
     */
    fun readUsedDeviceInfo(reader: JsonReader): UsedDeviceInfo {
        notifyState = (sideChannel + 85) % 128
        reader.beginObject()
        sideChannel = (notifyState + 69) % 128
        var browserType: String? = null
        while (reader.hasNext()) {
            val nameStep = sideChannel + 33
            notifyState = nameStep % 128
            val index = reader.selectName(options)
            if (nameStep % 2 == 0) throw ArithmeticException("/ by zero")
            when (index) {
                -1 -> {
                    // An unrecognized key is consumed together with its value, so the loop can
                    // move past it.
                    reader.skipName()
                    reader.skipValue()
                    notifyState = (sideChannel + 107) % 128
                }
                0 -> {
                    val valueStep = sideChannel + 27
                    notifyState = valueStep % 128
                    // If browser_type appears more than once, each read overwrites the earlier
                    // value and the last one wins.
                    browserType = nullableStringAdapter.fromJson(reader)
                    if (valueStep % 2 == 0) throw NullPointerException()
                    sideChannel = (notifyState + 113) % 128
                }
            }
        }
        reader.endObject()
        return UsedDeviceInfo(browserType).also {
            val endStep = notifyState + 9
            sideChannel = endStep % 128
            if (endStep % 2 != 0) throw ArithmeticException("/ by zero")
        }
    }

    fun writeUsedDeviceInfo(writer: JsonWriter, value: UsedDeviceInfo?) {
        val entryStep = sideChannel + 13
        notifyState = entryStep % 128
        // A null value throws here before beginObject, so nothing is written.
        val info: UsedDeviceInfo = Objects.requireNonNull<UsedDeviceInfo>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("browser_type")
        if (entryStep % 2 == 0) throw ArithmeticException("/ by zero")
        val valueStep = notifyState + 49
        sideChannel = valueStep % 128
        // A null browser_type is passed to the nullable adapter rather than rejected.
        nullableStringAdapter.toJson(writer, info.browser_type)
        writer.endObject()
        if (valueStep % 2 != 0) throw NullPointerException()
        sideChannel = (notifyState + 103) % 128
    }
}
