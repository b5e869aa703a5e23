/*
 * Reads and writes SgidThirdPartyResponseSignedPayload as a JSON object whose only member, blocks,
 * is an array of objects mapping string keys to SgidFieldJwe values. The nested adapter is
 * resolved once from Moshi at construction. Moshi composes it from list, map and SgidFieldJwe
 * adapters, so each map value is decoded by whatever adapter Moshi supplies for SgidFieldJwe.
 * Unknown top-level names are skipped. A missing or null blocks member fails with an error that
 * names it.
 */
package sg.zentanix.sgid.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SgidThirdPartyResponseSignedPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<SgidThirdPartyResponseSignedPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("blocks")

    /**
     * The nested parameterized type must match the declared property type exactly, List of Map of
     * String to SgidFieldJwe, or Moshi resolves a different adapter.
     */
    private val listOfMapOfStringSgidFieldJweAdapter: JsonAdapter<List<Map<String, SgidFieldJwe>>>
            = moshi.adapter(
            Types.newParameterizedType(List::class.java, Types.newParameterizedType(Map::class.java, String::class.java, SgidFieldJwe::class.java)), emptySet(), "blocks"
    )

    override fun toString(): String = buildString(57) {
            append("GeneratedJsonAdapter(").append("SgidThirdPartyResponseSignedPayload").append(')')
        }

    override fun fromJson(reader: JsonReader): SgidThirdPartyResponseSignedPayload {
        var blocks: List<Map<String, SgidFieldJwe>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array [] is accepted and yields an empty list; only a JSON null here
                // throws.
                0 -> blocks = listOfMapOfStringSgidFieldJweAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("blocks", "blocks", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SgidThirdPartyResponseSignedPayload(
                blocks = blocks ?: throw Util.missingProperty("blocks", "blocks", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SgidThirdPartyResponseSignedPayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("blocks")
        // Blocks are written in list order, and each map is written as a JSON object by the nested
        // adapter.
        listOfMapOfStringSgidFieldJweAdapter.toJson(writer, value.blocks)
        writer.endObject()
    }
}
