/*
 * Converts a RequestedDataObject to and from a JSON object with the keys pid, session_key, block
 * and block_key, using Moshi. One String adapter serves the three text fields, and a map adapter
 * reads block as a String-keyed map of SgidSignedBlock values. Reading collects each field into a
 * local, rejects explicit nulls and missing keys, and skips unknown keys. Writing emits all four
 * keys in a fixed order.
 */
package sg.zentanix.sgid.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RequestedDataObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequestedDataObject>() {
    /**
     * selectName returns each key's index in this list (pid 0 through block_key 3) or -1 for any
     * other key, so this order must match the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("pid", "session_key", "block", "block_key")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "pid")

    /**
     * Built from a parameterized type so that Moshi picks its map adapter with SgidSignedBlock as
     * the value type.
     */
    private val blockAdapter: JsonAdapter<Map<String, SgidSignedBlock?>?> =
        moshi.adapter<Map<String, SgidSignedBlock?>?>(Types.newParameterizedType(MutableMap::class.java,
            String::class.java, SgidSignedBlock::class.java), emptySet(), "block")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RequestedDataObject").append(')')
    }

    override fun fromJson(reader: JsonReader): RequestedDataObject {
        var pid: String? = null
        var sessionKey: String? = null
        var block: Map<String, SgidSignedBlock?>? = null
        var blockKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value wins, because each branch simply overwrites
            // its local.
            when (reader.selectName(this.options)) {
                0 -> pid = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pid", "pid", reader)

                1 -> sessionKey = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("session_key", "session_key", reader)

                2 -> block = this.blockAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("block", "block", reader)

                3 -> blockKey = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("block_key", "block_key", reader)

                -1 -> {
                    // An unknown key is skipped together with its value, so the reader stays
                    // positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so a key absent from the input fails here instead of
        // producing a partial object.
        if (pid == null) throw Util.missingProperty("pid", "pid", reader)
        if (sessionKey == null) {
            throw Util.missingProperty("session_key", "session_key", reader)
        }
        if (block == null) throw Util.missingProperty("block", "block", reader)
        if (blockKey == null) {
            throw Util.missingProperty("block_key", "block_key", reader)
        }
        return RequestedDataObject(
            pid = pid,
            session_key = sessionKey,
            block = block,
            block_key = blockKey,
        )
    }

    override fun toJson(writer: JsonWriter, value: RequestedDataObject?) {
        // Null values are refused; callers who need null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pid")
        this.stringAdapter.toJson(writer, value.pid)
        writer.name("session_key")
        this.stringAdapter.toJson(writer, value.session_key)
        writer.name("block")
        this.blockAdapter.toJson(writer, value.block)
        writer.name("block_key")
        this.stringAdapter.toJson(writer, value.block_key)
        writer.endObject()
    }
}
