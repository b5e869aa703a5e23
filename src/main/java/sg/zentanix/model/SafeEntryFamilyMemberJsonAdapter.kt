/*
 * Converts SafeEntryFamilyMember objects to and from JSON objects with Moshi. fromJson reads keys
 * in any order into local variables. It then builds the object from the five required values and
 * copies the six remaining properties onto it only when their keys were seen, so the model's own
 * defaults stay for absent keys. toJson writes all eleven keys in a fixed order. Both directions
 * share the value adapters, which are built once from the Moshi instance given to the constructor.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SafeEntryFamilyMemberJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SafeEntryFamilyMember>() {
    /**
     * selectName returns a position in this list, and the branches in fromJson match positions 0
     * to 10 to these keys. Reordering or inserting a name would send values to the wrong fields
     * unless the branches change with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hash", "nric",
            "nickname", "modifiedDate", "partialNric", "isFirstLast", "isMyself", "isSelected", "listSize",
            "partialNricDate", "position")

    /**
     * Shared by hash, nric, nickname and partialNric. A null read through it is rejected in
     * fromJson for all four keys.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "hash")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "modifiedDate")

    /**
     * javaObjectType asks for the boxed Boolean, so isFirstLast can carry JSON null in both
     * directions.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "isFirstLast")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isMyself")

    /**
     * Used for both listSize and position.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "listSize")

    /**
     * Only partialNricDate uses this one, and null is kept rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(),
            "partialNricDate")

    override fun fromJson(reader: JsonReader): SafeEntryFamilyMember {
        var hash: String? = null
        var nric: String? = null
        var nickname: String? = null
        var modifiedDate: Long? = null
        var partialNric: String? = null
        var isFirstLast: Boolean? = null
        var isMyself: Boolean? = null
        var isSelected: Boolean? = null
        var listSize: Int? = null
        var partialNricDate: String? = null
        // A null local cannot tell "key absent" from "key present with null" for the two nullable
        // properties, so these flags record that the key was seen.
        var isFirstLast_set = false
        var partialNricDate_set = false
        var position: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // For a required key, an explicit null fails at once via unexpectedNull, while
                    // a missing key fails later via missingProperty.
                    hash = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("hash", "hash", reader)
                }
                1 -> {
                    nric = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("nric", "nric", reader)
                }
                2 -> {
                    nickname = stringAdapter.fromJson(reader) ?: throw
                           Util.unexpectedNull("nickname", "nickname",
                            reader)
                }
                3 -> {
                    modifiedDate = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("modifiedDate",
                            "modifiedDate", reader)
                }
                4 -> {
                    partialNric = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("partialNric", "partialNric",
                            reader)
                }
                5 -> {
                    // Null is accepted here and stored as is, and the flag records that the key
                    // was present.
                    isFirstLast = nullableBooleanAdapter.fromJson(reader)
                    isFirstLast_set = true
                }
                6 -> {
                    isMyself = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isMyself", "isMyself", reader)
                }
                7 -> {
                    isSelected = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isSelected", "isSelected", reader)
                }
                8 -> {
                    listSize = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("listSize", "listSize", reader)
                }
                9 -> {
                    partialNricDate = nullableStringAdapter.fromJson(reader)
                    partialNricDate_set = true
                }
                10 -> {
                    position = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("position", "position", reader)
                }
                else -> {}
            }

        }
        reader.endObject()

        // Missing required keys are only detected here, after the whole object has been read. For
        // example, {"hash":"a"} fails on nric, the first absent key in this list.
        val result_ = SafeEntryFamilyMember(
                hash = hash ?: throw Util.missingProperty("hash", "hash", reader),
                nric = nric ?: throw Util.missingProperty("nric", "nric", reader),
                nickname = nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
                modifiedDate = modifiedDate ?: throw Util.missingProperty("modifiedDate",
			"modifiedDate", reader),
                partialNric = partialNric ?: throw Util.missingProperty("partialNric", "partialNric", reader)
        )

        // With {"isFirstLast":null} the flag is set and the property becomes null. If the key is
        // absent, the constructor's default stays.
        result_.isFirstLast = if (isFirstLast_set) isFirstLast else result_.isFirstLast
        // For non-null properties a null local can only mean the key was absent, so the `?:` keeps
        // the existing default.
        result_.isMyself = isMyself ?: result_.isMyself
        result_.isSelected = isSelected ?: result_.isSelected
        result_.listSize = listSize ?: result_.listSize
        result_.partialNricDate = if (partialNricDate_set) partialNricDate else result_.partialNricDate
        result_.position = position ?: result_.position
        return result_
    }

    override fun toJson(writer: JsonWriter, value_: SafeEntryFamilyMember?) {
        // A null value is refused here instead of being written as JSON null, so callers that need
        // null must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All eleven keys are written every time. For isFirstLast and partialNricDate a null value
        // is passed to the writer unchanged, so reading the output back takes the "present with
        // null" path in fromJson.
        writer.name("hash")
        stringAdapter.toJson(writer, value_.hash)
        writer.name("nric")
        stringAdapter.toJson(writer, value_.nric)
        writer.name("nickname")
        stringAdapter.toJson(writer, value_.nickname)
        writer.name("modifiedDate")
        longAdapter.toJson(writer, value_.modifiedDate)
        writer.name("partialNric")
        stringAdapter.toJson(writer, value_.partialNric)
        writer.name("isFirstLast")
        nullableBooleanAdapter.toJson(writer, value_.isFirstLast)
        writer.name("isMyself")
        booleanAdapter.toJson(writer, value_.isMyself)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.name("listSize")
        intAdapter.toJson(writer, value_.listSize)
        writer.name("partialNricDate")
        nullableStringAdapter.toJson(writer, value_.partialNricDate)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.endObject()
    }

    /**
     * Gives a readable label when the adapter is printed or logged. The 43 only sets the builder's
     * starting capacity.
     */
    override fun toString(): String {
        return buildString(43) {
            append("GeneratedJsonAdapter(")
            append("SafeEntryFamilyMember")
            append(')')
        }
    }
}
