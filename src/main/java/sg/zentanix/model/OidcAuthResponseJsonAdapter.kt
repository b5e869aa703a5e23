/*
 * Converts OidcAuthResponse to and from a JSON object with two string fields, both handled by one
 * nullable String adapter taken from Moshi at construction. Reading matches keys against a
 * prebuilt options table and drops unknown keys, while writing emits both fields in a fixed order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OidcAuthResponseJsonAdapter : JsonAdapter<OidcAuthResponse> {
    /**
     * selectName returns positions in this table, so 0 is status and 1 is
     * authorization_response_uri, and reordering it requires matching the when branches.
     */
    private val options = JsonReader.Options.of(
        "status", "authorization_response_uri")
    private val nullableStringAdapter: JsonAdapter<String?>

    public constructor(moshi: Moshi) {
        val types: Set<Annotation> = emptySet()
        // The field name "status" only labels Moshi's lookup errors, and the adapter serves both
        // fields.
        this.nullableStringAdapter = moshi.adapter(String::class.java, types, "status")
    }

    override fun fromJson(reader: JsonReader): OidcAuthResponse {
        reader.beginObject()
        var status: String? = null
        var authorization_response_uri: String? = null
        while (reader.hasNext()) {
            // Absent keys stay null, and a repeated key keeps its last value.
            when(reader.selectName(this.options)) {
                0 -> {
                    status = this.nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    authorization_response_uri = this.nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // For -1 (an unknown key), skipping both name and value leaves the reader at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return OidcAuthResponse(status, authorization_response_uri)
    }

    override fun toJson(writer: JsonWriter, oidcAuthResponse: OidcAuthResponse?) {
        // Null input is rejected rather than written as JSON null.
        if (oidcAuthResponse == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("status")
            this.nullableStringAdapter.toJson(writer, oidcAuthResponse.status)
            writer.name("authorization_response_uri")
            this.nullableStringAdapter.toJson(writer, oidcAuthResponse.authorization_response_uri)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OidcAuthResponse)"
    }
}
