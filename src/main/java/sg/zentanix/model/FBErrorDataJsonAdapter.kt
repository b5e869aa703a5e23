/*
 * Converts FBErrorData to and from a JSON object with "code" and "description" keys, routing both
 * values through one shared nullable String adapter. fromJson gathers fields into locals before
 * building the object, and toJson writes both keys in a fixed order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FBErrorDataJsonAdapter(moshi: Moshi) : JsonAdapter<FBErrorData>() {
    /**
     * Index order matters: selectName returns 0 for "code" and 1 for "description", matching the
     * when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("code","description")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "code")

    public override fun toString(): String {
        return StringBuilder(33).apply {
            append("GeneratedJsonAdapter(").append("FBErrorData").append(')')
        }.toString()
    }

    public override fun fromJson(reader: JsonReader): FBErrorData {
        var code: String? = null
        var description: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields never fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> code = this.nullableStringAdapter.fromJson(reader)
                1 -> description = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Absent or JSON-null fields stay null here.
        return FBErrorData(code,description)
    }

    @Suppress("SyntheticAccessor")
    public override fun toJson(writer: JsonWriter, value_: FBErrorData?) {
        if ((value_ == null)) {
            // A null value is rejected outright, so nullable writes need the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        this.nullableStringAdapter.toJson(writer, value_.code)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

}
