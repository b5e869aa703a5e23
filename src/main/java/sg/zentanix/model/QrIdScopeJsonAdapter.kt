/*
 * Converts QrIdScope to and from a JSON object with the string keys code and desc, using Moshi's
 * streaming reader and writer. Reading keeps the last value seen for each key, skips unknown keys,
 * and fails if either field is null or absent. Writing emits both keys in a fixed order.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class QrIdScopeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QrIdScope>() {
    /**
     * Positions here are the indexes that selectName returns, so 0 is code and 1 is desc.
     * Reordering these strings means reordering the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "desc")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "code")

    /**
     * The capacity 31 is the exact length of GeneratedJsonAdapter(QrIdScope): 21 + 9 + 1
     * characters.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("QrIdScope").append(')') }

    override fun fromJson(reader: JsonReader): QrIdScope {
        var code: String? = null
        var desc: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null fails here at once, while a key that never appears fails
                // only after the object is closed.
                0 -> code = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> desc = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return QrIdScope(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                desc = desc ?: throw Util.missingProperty("desc", "desc", reader))
    }

    override fun toJson(writer: JsonWriter, value: QrIdScope?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        this.stringAdapter.toJson(writer, value.code)
        writer.name("desc")
        this.stringAdapter.toJson(writer, value.desc)
        writer.endObject()
    }
}
