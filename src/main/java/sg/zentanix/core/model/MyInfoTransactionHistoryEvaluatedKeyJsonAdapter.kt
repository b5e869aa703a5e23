/*
 * Converts MyInfoTransactionHistoryEvaluatedKey to and from a JSON object with three fields, using
 * Moshi. fromJson reads the object in one pass, matches each name against a fixed options table
 * and hands each value to a long or string adapter. toJson writes the same three names in a fixed
 * order.
 */
package sg.zentanix.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [MyInfoTransactionHistoryEvaluatedKey].
 */
class MyInfoTransactionHistoryEvaluatedKeyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MyInfoTransactionHistoryEvaluatedKey>() {
    /**
     * The indexes 0, 1 and 2 here match the branches in fromJson, so reordering these names
     * changes which field each value is stored in.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("createdAt", "transactionId", "uinfin")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "createdAt")

    /**
     * Both transactionId and uinfin use this adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "transactionId")

    override fun fromJson(reader: JsonReader): MyInfoTransactionHistoryEvaluatedKey {
        var createdAt: Long? = null
        var transactionId: String? = null
        var uinfin: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once rather than counting as a missing field; a repeated
                // name overwrites the earlier value.
                0 -> createdAt = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
                1 -> transactionId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("transactionId", "transactionId", reader)
                2 -> uinfin = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uinfin", "uinfin", reader)
                else -> {
                    // An unknown name such as "extra" is skipped together with its value, so extra
                    // fields never cause a parse failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A field that never appeared throws here, after the whole object has been read.
        return MyInfoTransactionHistoryEvaluatedKey(
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
            transactionId = transactionId
                ?: throw Util.missingProperty("transactionId", "transactionId", reader),
            uinfin = uinfin ?: throw Util.missingProperty("uinfin", "uinfin", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: MyInfoTransactionHistoryEvaluatedKey?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output order is always createdAt, transactionId, uinfin, whatever order the fields
        // had in the input.
        writer.beginObject()
        writer.name("createdAt")
        longAdapter.toJson(writer, value.createdAt)
        writer.name("transactionId")
        stringAdapter.toJson(writer, value.transactionId)
        writer.name("uinfin")
        stringAdapter.toJson(writer, value.uinfin)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MyInfoTransactionHistoryEvaluatedKey)"
}
