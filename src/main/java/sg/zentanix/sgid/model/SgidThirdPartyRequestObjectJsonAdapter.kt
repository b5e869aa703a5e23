/*
 * Reads and writes SgidThirdPartyRequestObject as a JSON object with three string members and one
 * array of strings. fromJson stores each recognized member in a nullable local as it appears, in
 * any order, and skips unknown names. It builds the object only after the closing brace, so a
 * missing member is reported once the whole object has been consumed. An explicit JSON null for
 * any member fails at once instead. toJson writes all four names in declaration order, and a null
 * root must be wrapped with nullSafe.
 */
package sg.zentanix.sgid.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SgidThirdPartyRequestObjectJsonAdapter(moshi: Moshi) : JsonAdapter<SgidThirdPartyRequestObject>() {
    /**
     * selectName returns the position in this list, and the when branches rely on it: 0 is nric, 1
     * sessionKey, 2 masterKey and 3 sourceKeys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nric",
            "sessionKey", "masterKey", "sourceKeys")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, emptySet(), "nric")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "sourceKeys")

    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("SgidThirdPartyRequestObject").append(')')
        }

    override fun fromJson(reader: JsonReader): SgidThirdPartyRequestObject {
        var nric: String? = null
        var sessionKey: String? = null
        var masterKey: String? = null
        var sourceKeys: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a name appears twice, the later value wins, because each branch simply reassigns
            // its local.
            when (reader.selectName(options)) {
                0 -> nric = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nric",
                        "nric", reader)
                1 -> sessionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionKey",
                        "sessionKey", reader)
                2 -> masterKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("masterKey",
                        "masterKey", reader)
                3 -> sourceKeys = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceKeys",
                        "sourceKeys", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every required member is checked here. For example,
        // {"nric":"a","sessionKey":"b","masterKey":"c"} ends the loop with sourceKeys still null,
        // so missingProperty is thrown for sourceKeys.
        return SgidThirdPartyRequestObject(
                nric = nric ?: throw Util.missingProperty("nric", "nric", reader),
                sessionKey = sessionKey ?: throw Util.missingProperty("sessionKey", "sessionKey",
                        reader),
                masterKey = masterKey ?: throw Util.missingProperty("masterKey", "masterKey", reader),
                sourceKeys = sourceKeys ?: throw Util.missingProperty("sourceKeys", "sourceKeys", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SgidThirdPartyRequestObject?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nric")
        stringAdapter.toJson(writer, value.nric)
        writer.name("sessionKey")
        stringAdapter.toJson(writer, value.sessionKey)
        writer.name("masterKey")
        stringAdapter.toJson(writer, value.masterKey)
        writer.name("sourceKeys")
        listOfStringAdapter.toJson(writer, value.sourceKeys)
        writer.endObject()
    }
}
