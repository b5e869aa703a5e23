/*
 * Converts SgVerifyConsentResponse to and from a JSON object with seven required keys: three
 * booleans, three strings and a list of string pairs. Key names are matched by index against one
 * Options table. The three value adapters come from the Moshi instance at construction and are
 * shared by every field of the same type.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SgVerifyConsentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SgVerifyConsentResponse>() {
    /**
     * The position of each name here is what selectName returns below: loading is 0 and
     * spinnerview is 6. Reordering these names means reordering the when branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("loading", "entityNameStr", "clientEntityStr", "domainStr", "scope", "sentDataSuccess", "spinnerview")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "loading")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "entityNameStr")
    /**
     * Both reading and writing of scope go through this adapter. Its element format is whatever
     * the supplied Moshi instance resolves for Pair of two Strings.
     */
    private val mutableListOfPairOfStringNullableStringAdapter: JsonAdapter<List<Pair<String, String>>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, Types.newParameterizedType(Pair::class.java, String::class.java, String::class.java)), emptySet(), "scope")
    /**
     * A capacity of 45 equals the length of the appended text, so the builder never grows.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(SgVerifyConsentResponse)")
    }
    override fun fromJson(reader: JsonReader): SgVerifyConsentResponse {
        reader.beginObject()
        // Null in these locals means the key has not been seen yet. If a key repeats, its later
        // value overwrites the earlier one.
        var loading: Boolean? = null
        var sentDataSuccess: Boolean? = null
        var spinnerview: Boolean? = null
        var entityNameStr: String? = null
        var clientEntityStr: String? = null
        var domainStr: String? = null
        var scope: List<Pair<String, String>>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a known key throws here at once, instead of reaching
                // the missing-property check.
                0 -> loading = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("loading", "loading", reader)
                1 -> entityNameStr = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("entityNameStr", "entityNameStr", reader)
                2 -> clientEntityStr = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("clientEntityStr", "clientEntityStr", reader)
                3 -> domainStr = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("domainStr", "domainStr", reader)
                4 -> scope = mutableListOfPairOfStringNullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("scope", "scope", reader)
                5 -> sentDataSuccess = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sentDataSuccess", "sentDataSuccess", reader)
                6 -> spinnerview = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("spinnerview", "spinnerview", reader)
            }
        }
        reader.endObject()
        // The arguments are positional and follow the constructor order, not the order the locals
        // were declared in. For example, input lacking domainStr fails here even when every other
        // key was read.
        return SgVerifyConsentResponse(
            loading ?: throw Util.missingProperty("loading", "loading", reader),
            entityNameStr ?: throw Util.missingProperty("entityNameStr", "entityNameStr", reader),
            clientEntityStr ?: throw Util.missingProperty("clientEntityStr", "clientEntityStr", reader),
            domainStr ?: throw Util.missingProperty("domainStr", "domainStr", reader),
            scope ?: throw Util.missingProperty("scope", "scope", reader),
            sentDataSuccess ?: throw Util.missingProperty("sentDataSuccess", "sentDataSuccess", reader),
            spinnerview ?: throw Util.missingProperty("spinnerview", "spinnerview", reader)
        )
    }
    override fun toJson(writer: JsonWriter, value: SgVerifyConsentResponse?) {
        // Null is refused because every key is always written; callers who need null output wrap
        // this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("loading")
        booleanAdapter.toJson(writer, value.loading)
        writer.name("entityNameStr")
        stringAdapter.toJson(writer, value.entityNameStr)
        writer.name("clientEntityStr")
        stringAdapter.toJson(writer, value.clientEntityStr)
        writer.name("domainStr")
        stringAdapter.toJson(writer, value.domainStr)
        writer.name("scope")
        mutableListOfPairOfStringNullableStringAdapter.toJson(writer, value.scope)
        writer.name("sentDataSuccess")
        booleanAdapter.toJson(writer, value.sentDataSuccess)
        writer.name("spinnerview")
        booleanAdapter.toJson(writer, value.spinnerview)
        writer.endObject()
    }
}
