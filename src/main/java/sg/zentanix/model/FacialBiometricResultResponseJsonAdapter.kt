/*
 * Converts FacialBiometricResultResponse objects to and from a JSON object with the keys status,
 * responsedata and errordata. Each field is read and written by its own adapter, which is fetched
 * once from the supplied Moshi instance when the adapter is built. fromJson matches key names
 * against a prebuilt option list and skips unknown keys. toJson writes the three keys in a fixed
 * order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class FacialBiometricResultResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FacialBiometricResultResponse>() {
    /**
     * The position of each name here sets the index selectName returns, so 0 is status, 1 is
     * responsedata and 2 is errordata; reordering it means changing the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status",
            "responsedata", "errordata")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "status")

    private val nullableFacialBioResultDataAdapter: JsonAdapter<FacialBioResultData?> =
        moshi.adapter(FacialBioResultData::class.java, emptySet(), "responsedata")

    private val nullableFBErrorDataAdapter: JsonAdapter<FBErrorData?> =
        moshi.adapter(FBErrorData::class.java, emptySet(), "errordata")

    override fun fromJson(reader: JsonReader): FacialBiometricResultResponse {
        // Each field starts as null, so a key missing from the input gives null in the result
        // instead of an error.
        var status: String? = null
        var responsedata: FacialBioResultData? = null
        var errordata: FBErrorData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(this.options)) {
                0 -> status = this.nullableStringAdapter.fromJson(reader)
                1 -> responsedata = this.nullableFacialBioResultDataAdapter.fromJson(reader)
                2 -> errordata = this.nullableFBErrorDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip both the name and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FacialBiometricResultResponse(
                status = status,
                responsedata = responsedata,
                errordata = errordata
        )
    }

    override fun toJson(writer: JsonWriter, value: FacialBiometricResultResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // All three names are written even when a field is null, so the output always has the
            // same key set.
            writer.beginObject()
            writer.name("status")
            this.nullableStringAdapter.toJson(writer, value.status)
            writer.name("responsedata")
            this.nullableFacialBioResultDataAdapter.toJson(writer, value.responsedata)
            writer.name("errordata")
            this.nullableFBErrorDataAdapter.toJson(writer, value.errordata)
            writer.endObject()
        }
    }

    /**
     * Returns a fixed label naming the target type, not any field values.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("FacialBiometricResultResponse").append(')')
    }
}
