/*
 * Converts InboxApiCtaResponseObject to and from a JSON object with one optional, nullable
 * "message" string. fromJson records in a bit mask whether the key appeared. If it did, the plain
 * constructor gets the read value, even when that is null. Otherwise a synthetic constructor,
 * found by reflection, takes the mask and a marker argument, so the class supplies its own default
 * for message. That constructor is looked up once and cached in a volatile field. toJson always
 * writes the key, as null when message is null.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class InboxApiCtaResponseObjectJsonAdapter(moshi: Moshi) : JsonAdapter<InboxApiCtaResponseObject>() {
    /**
     * Concurrent first calls may each look up the constructor; all of them store the same
     * constructor, so either write gives the same result.
     */
    @Volatile
    private var constructorRef: Constructor<InboxApiCtaResponseObject>? = null
    private val options = JsonReader.Options.of("message")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "message"
    )

    override fun toString(): String {
        return kotlin.text.buildString(capacity = 47) {
            append("GeneratedJsonAdapter")
            append('(')
            append("InboxApiCtaResponseObject")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): InboxApiCtaResponseObject {
        var message: String? = null
        // -1 while "message" is absent, -2 once it has been read
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null still counts as present, so message becomes null
                    // rather than taking the default.
                    message = nullableStringAdapter.fromJson(reader)
                    // -2 is -1 with bit 0 cleared, marking parameter 0 as supplied.
                    mask = -2
                }
            }
        }
        reader.endObject()
        if (mask == -2) {
            return InboxApiCtaResponseObject(message = message)
        }
        // A missing property is filled in by the synthetic constructor with the default value
        val localConstructor: Constructor<InboxApiCtaResponseObject> = this.constructorRef
            ?: InboxApiCtaResponseObject::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask is still -1 here, so bit 0 is set and the constructor ignores the null
        // placeholder for message, using the default instead.
        return localConstructor.newInstance(message, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: InboxApiCtaResponseObject?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
