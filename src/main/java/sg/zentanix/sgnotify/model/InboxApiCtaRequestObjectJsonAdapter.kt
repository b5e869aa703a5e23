/*
 * Converts InboxApiCtaRequestObject to and from a JSON object whose only field is a required "uid"
 * string. fromJson walks the object's keys against a one-entry options table and skips any other
 * key with its value. It rejects both an explicit null and a missing uid, with different errors.
 * toJson writes the same single field back.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class InboxApiCtaRequestObjectJsonAdapter(moshi: Moshi) : JsonAdapter<InboxApiCtaRequestObject>() {
    private val options = JsonReader.Options.of("uid")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "uid"
    )

    override fun toString(): String {
        return kotlin.text.buildString(capacity = 46) {
            append("GeneratedJsonAdapter")
            append('(')
            append("InboxApiCtaRequestObject")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): InboxApiCtaRequestObject {
        var uid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "uid" and -1 for any other name, so only those two branches
            // are needed.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If "uid" appears more than once, each read overwrites the last, so the final
                    // value wins.
                    uid = stringAdapter.fromJson(reader)
                    if (uid == null) {
                        throw Util.unexpectedNull("uid", "uid", reader)
                    }
                }
            }
        }
        reader.endObject()
        // This check catches a key that never appeared, while the check inside the loop catches an
        // explicit null.
        if (uid == null) {
            throw Util.missingProperty("uid", "uid", reader)
        }
        return InboxApiCtaRequestObject(uid = uid)
    }

    override fun toJson(writer: JsonWriter, value: InboxApiCtaRequestObject?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.endObject()
    }
}
