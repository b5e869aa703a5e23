/*
 * Converts SgidSignedPayload to and from a JSON object with the keys pid, master_key, session_key,
 * blocks and block_keys, passing each value to an adapter obtained from the Moshi instance at
 * construction. Reading gathers each field into a nullable local and builds the payload only after
 * the object closes. Writing emits the five keys in that fixed order. Null values are rejected in
 * both directions.
 */
package sg.zentanix.sgid.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi

internal class SgidSignedPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<SgidSignedPayload>() {
    /**
     * The index of each name here is what the when branches in fromJson match on, so 0 is pid and
     * 4 is block_keys; reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("pid", "master_key", "session_key", "blocks", "block_keys")
    /**
     * One String adapter serves pid, master_key and session_key alike; the "pid" argument only
     * labels it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pid")
    /**
     * blocks is a list whose entries each map string keys to SgidSignedBlock, e.g. [{"a": {...}}].
     */
    private val listOfMapOfStringSgidSignedBlockAdapter: JsonAdapter<List<Map<String, SgidSignedBlock>>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Types.newParameterizedType(Map::class.java, String::class.java, SgidSignedBlock::class.java)),
            emptySet(),
            "blocks",
        )
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "block_keys")

    override fun toString(): String = buildString(capacity = 39) {
        append("GeneratedJsonAdapter(").append("SgidSignedPayload").append(')')
    }

    override fun fromJson(reader: JsonReader): SgidSignedPayload {
        var pid: String? = null
        var masterKey: String? = null
        var sessionKey: String? = null
        var blocks: List<Map<String, SgidSignedBlock>>? = null
        var blockKeys: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any known key throws at once, and a repeated key overwrites the
                // value read earlier.
                0 -> pid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pid", "pid", reader)
                1 -> masterKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("master_key", "master_key", reader)
                2 -> sessionKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("session_key", "session_key", reader)
                3 -> blocks = listOfMapOfStringSgidSignedBlockAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("blocks", "blocks", reader)
                4 -> blockKeys = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("block_keys", "block_keys", reader)
                -1 -> {
                    // Unknown property: skip both its name and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys absent from the object are caught here, after endObject, so the error reports a
        // missing property rather than an unexpected null.
        return SgidSignedPayload(
            pid ?: throw Util.missingProperty("pid", "pid", reader),
            masterKey ?: throw Util.missingProperty("master_key", "master_key", reader),
            sessionKey ?: throw Util.missingProperty("session_key", "session_key", reader),
            blocks ?: throw Util.missingProperty("blocks", "blocks", reader),
            blockKeys ?: throw Util.missingProperty("block_keys", "block_keys", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SgidSignedPayload?) {
        // A null payload throws instead of writing JSON null; callers that need nulls must wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pid")
        stringAdapter.toJson(writer, value.pid)
        writer.name("master_key")
        stringAdapter.toJson(writer, value.master_key)
        writer.name("session_key")
        stringAdapter.toJson(writer, value.session_key)
        writer.name("blocks")
        listOfMapOfStringSgidSignedBlockAdapter.toJson(writer, value.blocks)
        writer.name("block_keys")
        listOfStringAdapter.toJson(writer, value.block_keys)
        writer.endObject()
    }
}
