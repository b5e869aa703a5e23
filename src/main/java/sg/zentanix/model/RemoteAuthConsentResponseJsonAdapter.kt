/*
 * Converts RemoteAuthConsentResponse to and from JSON objects with Moshi. The option table maps
 * each JSON key to an index. fromJson reads keys in any order into nullable locals, dispatching on
 * that index to one of three delegate adapters resolved from the Moshi instance at construction,
 * and builds the object only after the reader leaves it. toJson writes all nine keys in
 * declaration order through the same delegates. Every field except scope must be present and
 * non-null when reading.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RemoteAuthConsentResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RemoteAuthConsentResponse>() {
    /**
     * Key order fixes the indexes that the when branches in fromJson test, so moving a name here
     * shifts which field it fills and both must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "loading",
            "entityNameStr",
            "clientNameStr",
            "domainStr",
            "logoUrlStr",
            "contextStr",
            "scope",
            "termStr",
            "sentDataSuccess"
        )

    /**
     * Shared by loading and sentDataSuccess; the trailing name only labels the field when Moshi
     * describes it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "loading")

    /**
     * One String adapter serves all six string fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "entityNameStr")

    /**
     * Resolved for the parameterized List<RemoteAuthScope> type built with Types, so Moshi
     * supplies a list adapter whose elements go through the RemoteAuthScope adapter.
     */
    private val nullableListOfRemoteAuthScopeAdapter: JsonAdapter<List<RemoteAuthScope>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RemoteAuthScope::class.java),
            emptySet(),
            "scope"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(RemoteAuthConsentResponse)"
    }

    /**
     * A repeated key overwrites its earlier value, so the last occurrence wins; a key whose value
     * is JSON null throws at once for non-nullable fields, while an absent key throws only after
     * the object ends.
     */
    override fun fromJson(reader: JsonReader): RemoteAuthConsentResponse {
        var loading: Boolean? = null
        var entityNameStr: String? = null
        var clientNameStr: String? = null
        var domainStr: String? = null
        var logoUrlStr: String? = null
        var contextStr: String? = null
        var scope: List<RemoteAuthScope>? = null
        var termStr: String? = null
        var sentDataSuccess: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index of the next key, or -1 when the key is not among
            // the options; for example "termStr" gives 7 and "extra" gives -1.
            when (reader.selectName(options)) {
                0 ->
                    loading = booleanAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("loading", "loading", reader)
                1 ->
                    entityNameStr = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull(
                            "entityNameStr", "entityNameStr",
                            reader
                        )
                2 ->
                    clientNameStr = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull(
                            "clientNameStr", "clientNameStr",
                            reader
                        )
                3 ->
                    domainStr = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("domainStr", "domainStr", reader)
                4 ->
                    logoUrlStr = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull(
                            "logoUrlStr", "logoUrlStr",
                            reader
                        )
                5 ->
                    contextStr = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull(
                            "contextStr", "contextStr",
                            reader
                        )
                // No null check here: scope alone accepts JSON null, and it also stays null when
                // the key is absent.
                6 -> scope = nullableListOfRemoteAuthScopeAdapter.fromJson(reader)
                7 -> termStr = stringAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull(
                        "termStr", "termStr",
                        reader
                    )
                8 ->
                    sentDataSuccess = booleanAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull(
                            "sentDataSuccess", "sentDataSuccess",
                            reader
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped so the reader sits at the next
                    // key or the closing brace.
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before validation, so a missing-property error is raised
        // only after the whole object has been read.
        reader.endObject()
        // Required properties that never appeared in the object are reported as missing.
        return RemoteAuthConsentResponse(
            loading = loading ?: throw Util.missingProperty("loading", "loading", reader),
            entityNameStr = entityNameStr ?: throw Util.missingProperty("entityNameStr", "entityNameStr", reader),
            clientNameStr = clientNameStr ?: throw Util.missingProperty("clientNameStr", "clientNameStr", reader),
            domainStr = domainStr ?: throw Util.missingProperty("domainStr", "domainStr", reader),
            logoUrlStr = logoUrlStr ?: throw Util.missingProperty("logoUrlStr", "logoUrlStr", reader),
            contextStr = contextStr ?: throw Util.missingProperty("contextStr", "contextStr", reader),
            scope = scope,
            termStr = termStr ?: throw Util.missingProperty("termStr", "termStr", reader),
            sentDataSuccess = sentDataSuccess ?: throw Util.missingProperty(
                "sentDataSuccess", "sentDataSuccess",
                reader
            )
        )
    }

    /**
     * value_ is nullable only to match the JsonAdapter signature; a null value is rejected instead
     * of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: RemoteAuthConsentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this fixed order no matter what order they arrived in when read.
        writer.beginObject()
        writer.name("loading")
        booleanAdapter.toJson(writer, value_.loading)
        writer.name("entityNameStr")
        stringAdapter.toJson(writer, value_.entityNameStr)
        writer.name("clientNameStr")
        stringAdapter.toJson(writer, value_.clientNameStr)
        writer.name("domainStr")
        stringAdapter.toJson(writer, value_.domainStr)
        writer.name("logoUrlStr")
        stringAdapter.toJson(writer, value_.logoUrlStr)
        writer.name("contextStr")
        stringAdapter.toJson(writer, value_.contextStr)
        writer.name("scope")
        // The scope key is always written, even when scope is null, and its value is left to the
        // list adapter.
        nullableListOfRemoteAuthScopeAdapter.toJson(writer, value_.scope)
        writer.name("termStr")
        stringAdapter.toJson(writer, value_.termStr)
        writer.name("sentDataSuccess")
        booleanAdapter.toJson(writer, value_.sentDataSuccess)
        writer.endObject()
    }
}
