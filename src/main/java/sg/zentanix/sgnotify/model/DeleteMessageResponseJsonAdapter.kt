/*
 * Converts DeleteMessageResponse to and from JSON with Moshi, handling four nullable string fields
 * (msg, code, id, detail) through one shared string adapter. Reading matches key names by their
 * position in the options table, and writing emits the fields in that same order.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeleteMessageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteMessageResponse>() {
    /**
     * Order matters: selectName returns an index into this list, and the when branches in fromJson
     * depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("msg", "code", "id", "detail")

    /**
     * One nullable String adapter is reused for all four fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi
            .adapter<String?>(String::class.java, emptySet<Annotation?>(), "msg")

    override fun fromJson(reader: JsonReader): DeleteMessageResponse? {
        var msg: String? = null
        var code: String? = null
        var id: String? = null
        var detail: String? = null
        reader.beginObject()
        // A key that is missing leaves its field null, and a repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> msg = this.nullableStringAdapter.fromJson(reader)
                1 -> code = this.nullableStringAdapter.fromJson(reader)
                2 -> id = this.nullableStringAdapter.fromJson(reader)
                3 -> detail = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeleteMessageResponse(msg, code, id, detail)
    }

    override fun toJson(writer: JsonWriter, value_: DeleteMessageResponse?) {
        // A null value is rejected, so callers that need null support must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("msg")
        this.nullableStringAdapter.toJson(writer, value_.msg)
        writer.name("code")
        this.nullableStringAdapter.toJson(writer, value_.code)
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("detail")
        this.nullableStringAdapter.toJson(writer, value_.detail)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "DeleteMessageResponse" + ")")
    }
}
