/*
 * Converts a MyInfoTransactionHistoryResponse to and from a JSON object with two optional fields,
 * transactions and lastEvaluatedKey. Each field goes through its own nested adapter, fetched once
 * from the given Moshi instance. Reading matches keys against a prebuilt options table and leaves
 * absent fields null, while writing emits both keys in a fixed order.
 */
package sg.zentanix.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("LocalVariableName", "unused")
class MyInfoTransactionHistoryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MyInfoTransactionHistoryResponse>() {
    /**
     * The index of each name here must match the when branches in fromJson: 0 is transactions and
     * 1 is lastEvaluatedKey.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("transactions", "lastEvaluatedKey")
    private val nullableListOfMyInfoTransactionHistoryAdapter: JsonAdapter<List<MyInfoTransactionHistory>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MyInfoTransactionHistory::class.java),
            emptySet(),
            "transactions",
        )

    private val nullableMyInfoTransactionHistoryEvaluatedKeyAdapter:
        JsonAdapter<MyInfoTransactionHistoryEvaluatedKey?> =
        moshi.adapter(
            MyInfoTransactionHistoryEvaluatedKey::class.java,
            emptySet(),
            "lastEvaluatedKey",
        )

    override fun fromJson(reader: JsonReader): MyInfoTransactionHistoryResponse {
        var transactions: List<MyInfoTransactionHistory>? = null
        var lastEvaluatedKey: MyInfoTransactionHistoryEvaluatedKey? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1, and both it and its value are skipped so extra fields don't
            // stop parsing. If a key repeats, its last value wins.
            when (reader.selectName(options)) {
                0 -> transactions =
                    nullableListOfMyInfoTransactionHistoryAdapter.fromJson(reader)
                1 -> lastEvaluatedKey =
                    nullableMyInfoTransactionHistoryEvaluatedKeyAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys that are absent stay null, so {"transactions":[]} gives an empty list and a null
        // lastEvaluatedKey.
        return MyInfoTransactionHistoryResponse(transactions, lastEvaluatedKey)
    }

    override fun toJson(writer: JsonWriter, value: MyInfoTransactionHistoryResponse?) {
        // A null response is rejected here. Callers must wrap this adapter with nullSafe() to
        // write nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transactions")
        nullableListOfMyInfoTransactionHistoryAdapter.toJson(writer, value.transactions)
        writer.name("lastEvaluatedKey")
        nullableMyInfoTransactionHistoryEvaluatedKeyAdapter.toJson(writer, value.lastEvaluatedKey)
        writer.endObject()
    }

    /**
     * The capacity of 54 is exactly the length of the built string.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("MyInfoTransactionHistoryResponse").append(')')
    }
}
