/*
 * Converts a location object with three required string fields (address, postal code, description)
 * to and from JSON using Moshi. Reading walks the object's names and matches each one against a
 * fixed option table by index. It rejects explicit nulls and skips unknown names. Once the object
 * closes, any field that never appeared raises a missing-property error. Writing emits all three
 * fields in a fixed order and refuses a null value.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import sg.zentanix.model.SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseLocation

class SafeEntrySelfCheckResponse_SafeEntrySelfCheckResponseLocationJsonAdapter(moshi: Moshi) : JsonAdapter<SafeEntrySelfCheckResponseLocation>(){

    /**
     * The order here fixes the indices 0, 1 and 2 that selectName returns, so reordering it means
     * changing the when branches in fromJson.
     */
    private val options = JsonReader.Options.of("address", "postalCode",
            "description")

    /**
     * One String adapter is reused for all three fields.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
            "address")

    override fun fromJson(reader: JsonReader): SafeEntrySelfCheckResponseLocation {
        // These stay null until their name is read, so a null after the loop means the key was
        // absent.
        var address: String? = null
        var postalCode: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while an absent key fails only after
                // endObject.
                0 -> address = stringAdapter.fromJson(reader)?: throw Util.unexpectedNull("address", "address", reader)
                1 -> postalCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postalCode",
                        "postalCode", reader)
                2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                        "description", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"address":"A","postalCode":"1"} lacks description and throws
        // missingProperty for it.
        return SafeEntrySelfCheckResponseLocation(
                address?: throw Util.missingProperty("address", "address", reader),
                postalCode?: throw Util.missingProperty("postalCode", "postalCode", reader),
                description?: throw Util.missingProperty("description", "description",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SafeEntrySelfCheckResponseLocation?) {
        // Callers that need a null written must wrap this adapter with nullSafe().
        value?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("postalCode")
        stringAdapter.toJson(writer, value.postalCode)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseLocation)"
}
