/*
 * Converts EServiceDynamicShortcut to and from a JSON object with seven keys, each value handled
 * by a nested Moshi adapter fetched once at construction. Reading stores each known key in a local
 * variable, skips unknown keys and builds the instance only after the object closes, failing if
 * client_external_id or login_shortcut never appeared. Writing emits all seven names in a fixed
 * order.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

/**
 * Generated JsonAdapter class for [EServiceDynamicShortcut]
 */
class EServiceDynamicShortcutJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EServiceDynamicShortcut>() {

    /**
     * Position in this list is the index selectName returns, so reordering these keys requires
     * renumbering the branches in fromJson to match.
     */
    private val options = JsonReader.Options.of(
        "client_external_id",
        "name",
        "organisation_id",
        "organisation_name",
        "login_shortcut",
        "isPopular",
        "spm_favourite"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "client_external_id"
    )

    /**
     * Shared by name, organisation_id and organisation_name, so a JSON null for any of them simply
     * leaves that field null.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "name"
    )

    private val eServiceDynamicLoginShortcutAdapter: JsonAdapter<EServiceDynamicLoginShortcut> = moshi.adapter(
        EServiceDynamicLoginShortcut::class.java, emptySet(), "login_shortcut"
    )

    /**
     * The boxed Boolean type lets this adapter yield null; isPopular and spm_favourite both go
     * through it.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType, emptySet(), "isPopular"
    )

    override fun toString(): String = "GeneratedJsonAdapter(EServiceDynamicShortcut)"

    override fun fromJson(reader: JsonReader): EServiceDynamicShortcut {
        reader.beginObject()
        var _clientExternalId: String? = null
        var _name: String? = null
        var _organisationId: String? = null
        var _organisationName: String? = null
        var _loginShortcut: EServiceDynamicLoginShortcut? = null
        var _isPopular: Boolean? = null
        var _spm_favourite: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null value fails here at once, while an absent key is caught only
                // when the object is built; a repeated key overwrites the earlier value, so the
                // last one wins.
                0 -> _clientExternalId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "client_external_id",
                        "client_external_id", reader
                    )

                1 -> _name = nullableStringAdapter.fromJson(reader)

                2 -> _organisationId = nullableStringAdapter.fromJson(reader)

                3 -> _organisationName = nullableStringAdapter.fromJson(reader)

                4 -> _loginShortcut = eServiceDynamicLoginShortcutAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "login_shortcut",
                        "login_shortcut", reader
                    )

                // Absent or null flags stay null rather than becoming false.
                5 -> _isPopular = nullableBooleanAdapter.fromJson(reader)

                6 -> _spm_favourite = nullableBooleanAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming the value as well as the name leaves the reader at the next name
                    // or at the object's end.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object holding only name and login_shortcut parses completely and then
        // throws missingProperty for client_external_id here.
        return EServiceDynamicShortcut(
            client_external_id = _clientExternalId
                ?: throw Util.missingProperty(
                    "client_external_id",
                    "client_external_id", reader
                ),
            name = _name,
            organisation_id = _organisationId,
            organisation_name = _organisationName,
            login_shortcut = _loginShortcut ?: throw Util.missingProperty(
                "login_shortcut", "login_shortcut", reader
            ),
            isPopular = _isPopular,
            spm_favourite = _spm_favourite
        )
    }

    /**
     * Every name is written; whether a null optional value actually appears in the output depends
     * on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: EServiceDynamicShortcut?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_external_id")
        stringAdapter.toJson(writer, value.client_external_id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("organisation_id")
        nullableStringAdapter.toJson(writer, value.organisation_id)
        writer.name("organisation_name")
        nullableStringAdapter.toJson(writer, value.organisation_name)
        writer.name("login_shortcut")
        eServiceDynamicLoginShortcutAdapter.toJson(writer, value.login_shortcut)
        writer.name("isPopular")
        nullableBooleanAdapter.toJson(writer, value.isPopular)
        writer.name("spm_favourite")
        nullableBooleanAdapter.toJson(writer, value.spm_favourite)
        writer.endObject()
    }
}
