/*
 * Converts CPSubCategoryDetails to and from a JSON object through Moshi, with one delegate adapter
 * per field type. The list delegate resolves back to a CPSubCategoryDetails adapter, so child
 * items are parsed and written recursively. fromJson gathers the fields into locals in whatever
 * order they arrive and then builds the object, while toJson writes all seven fields in a fixed
 * order. hidden is neither read nor written, so parsed items get its default of true.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CPSubCategoryDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<CPSubCategoryDetails>() {
    /**
     * Each key's position here is the index that selectName returns and that the when branches in
     * fromJson match on, so a new key needs a branch at the same index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "value",
        "itemType", "maskedValue", "itemState", "cardDetails", "valueHyperlinkCardDetails")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "label")

    /**
     * This delegate is looked up by the primitive int, while itemState's below uses the boxed
     * Integer type, so only itemState is read as nullable.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "itemType")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
        "itemState")

    /**
     * One adapter serves both list fields because they share the same element type.
     */
    private val nullableListOfCPSubCategoryDetailsAdapter: JsonAdapter<List<CPSubCategoryDetails>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CPSubCategoryDetails::class.java), emptySet(),
        "cardDetails")

    @Volatile
    private var constructorRef: Constructor<CPSubCategoryDetails>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CPSubCategoryDetails").append(')')
    }

    /**
     * A repeated key overwrites the earlier value, and a field that is absent stays null. An
     * itemType that is present but null throws unexpectedNull straight away, while one that is
     * missing entirely throws missingProperty only after endObject.
     */
    override fun fromJson(reader: JsonReader): CPSubCategoryDetails {
        var label: String? = null
        var value: String? = null
        var itemType: Int? = null
        var maskedValue: String? = null
        var itemState: Int? = null
        var cardDetails: List<CPSubCategoryDetails>? = null
        var valueHyperlinkCardDetails: List<CPSubCategoryDetails>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for a name that is not
            // there.
            when (reader.selectName(options)) {
                0 -> label = nullableStringAdapter.fromJson(reader)
                1 -> value = nullableStringAdapter.fromJson(reader)
                2 -> {
                    itemType = intAdapter.fromJson(reader)
                    if (itemType == null) {
                        throw Util.unexpectedNull("itemType", "itemType", reader)
                    }
                }
                3 -> maskedValue = nullableStringAdapter.fromJson(reader)
                4 -> itemState = nullableIntAdapter.fromJson(reader)
                5 -> cardDetails = nullableListOfCPSubCategoryDetailsAdapter.fromJson(reader)
                6 -> valueHyperlinkCardDetails = nullableListOfCPSubCategoryDetailsAdapter.fromJson(reader)
                -1 -> {
                    //  Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // hidden is not passed, so every parsed item starts with hidden = true.
        return CPSubCategoryDetails(
                label = label,
                value = value,
                itemType = itemType ?: throw Util.missingProperty("itemType", "itemType",
                        reader),
                maskedValue = maskedValue,
                itemState = itemState,
                cardDetails = cardDetails,
                valueHyperlinkCardDetails = valueHyperlinkCardDetails)
    }

    override fun toJson(writer: JsonWriter, value: CPSubCategoryDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every field name is written, and whether a null value actually appears in the output
        // depends on the writer's serializeNulls setting.
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.name("itemType")
        intAdapter.toJson(writer, value.itemType)
        writer.name("maskedValue")
        nullableStringAdapter.toJson(writer, value.maskedValue)
        writer.name("itemState")
        nullableIntAdapter.toJson(writer, value.itemState)
        writer.name("cardDetails")
        nullableListOfCPSubCategoryDetailsAdapter.toJson(writer, value.cardDetails)
        writer.name("valueHyperlinkCardDetails")
        nullableListOfCPSubCategoryDetailsAdapter.toJson(writer, value.valueHyperlinkCardDetails)
        writer.endObject()
    }
}
