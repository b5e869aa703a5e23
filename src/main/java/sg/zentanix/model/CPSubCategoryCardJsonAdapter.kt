/*
 * Converts CPSubCategoryCard to and from JSON with Moshi. Field names are matched against a fixed
 * name table, and the ints and the detail list go through adapters taken from the given Moshi
 * instance. Decoding gathers each field into a local, skips unknown names, and builds the card
 * only after the object is closed. It fails when either int field is null or absent. Encoding
 * writes all three names every time, passing cardDetails to the list adapter even when it is null.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CPSubCategoryCardJsonAdapter(moshi: Moshi) : JsonAdapter<CPSubCategoryCard>() {

    /**
     * selectName returns the position in this table: 0 for cardItemType, 1 for cardId, 2 for
     * cardDetails, and -1 for any other name.
     */
    private val options = JsonReader.Options.of(
        "cardItemType",
        "cardId",
        "cardDetails",
    )

    /**
     * One adapter serves both cardItemType and cardId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "cardItemType",
    )

    private val nullableListOfCPSubCategoryDetailsAdapter:
            JsonAdapter<List<CPSubCategoryDetails>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            CPSubCategoryDetails::class.java,
        ),
        emptySet(),
        "cardDetails",
    )

    override fun toString(): String = "GeneratedJsonAdapter(CPSubCategoryCard)"

    @Suppress("ComplexMethod", "NestedBlockDepth")
    override fun fromJson(reader: JsonReader): CPSubCategoryCard {
        reader.beginObject()
        // The locals start as null so that a field absent from the JSON can be detected after the
        // loop.
        var cardItemType: Int? = null
        var cardId: Int? = null
        var cardDetails: List<CPSubCategoryDetails>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cardItemType = intAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here. A key that never appears is caught
                    // later, when the card is built.
                    if (cardItemType == null) {
                        throw Util.unexpectedNull(
                            "cardItemType",
                            "cardItemType",
                            reader
                        )
                    }
                }
                1 -> {
                    cardId = intAdapter.fromJson(reader)
                    if (cardId == null) {
                        throw Util.unexpectedNull("cardId", "cardId", reader)
                    }
                }
                2 -> {
                    // An explicit null and an absent key both leave cardDetails null, and neither
                    // is an error.
                    cardDetails = nullableListOfCPSubCategoryDetailsAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object must be closed before building. A duplicated key keeps its last value.
        reader.endObject()
        return CPSubCategoryCard(
            cardItemType = cardItemType ?: throw Util.missingProperty(
                "cardItemType",
                "cardItemType",
                reader
            ),
            cardId = cardId ?: throw Util.missingProperty("cardId", "cardId", reader),
            cardDetails = cardDetails,
        )
    }

    override fun toJson(writer: JsonWriter, value: CPSubCategoryCard?) {
        // A null card cannot be written directly, because this adapter has no null handling of its
        // own.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("cardItemType")
        intAdapter.toJson(writer, value.cardItemType)
        writer.name("cardId")
        intAdapter.toJson(writer, value.cardId)
        writer.name("cardDetails")
        nullableListOfCPSubCategoryDetailsAdapter.toJson(writer, value.cardDetails)
        writer.endObject()
    }
}
