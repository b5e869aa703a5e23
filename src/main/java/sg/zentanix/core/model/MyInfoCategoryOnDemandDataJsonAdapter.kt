/*
 * Converts MyInfoCategoryOnDemandData to and from a JSON object with the keys parentCardId, dataId
 * and subCategoryExpandableCard. The constructor asks the given Moshi for one adapter per field
 * type, and fromJson and toJson hand each field's value to those adapters. Reading collects the
 * fields into nullable locals in any key order and builds the object only after the closing brace,
 * so a JSON null or a missing key ends in an exception.
 */
package sg.zentanix.core.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class MyInfoCategoryOnDemandDataJsonAdapter(moshi: Moshi) : JsonAdapter<MyInfoCategoryOnDemandData>() {
    /**
     * The position of each name here is the case number matched in fromJson, so reordering this
     * list would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("parentCardId", "dataId",
            "subCategoryExpandableCard")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "parentCardId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "dataId")

    private val myInfoCardAdapter: JsonAdapter<MyInfoCard> =
            moshi.adapter(MyInfoCard::class.java, emptySet(), "subCategoryExpandableCard")

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("MyInfoCategoryOnDemandData").append(')')
        }

    override fun fromJson(reader: JsonReader): MyInfoCategoryOnDemandData  {
        var parentCardId: Int? = null
        var dataId: String? = null
        var subCategoryExpandableCard: MyInfoCard? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options; a repeated key is read again and
            // its later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> parentCardId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("parentCardId", "parentCardId", reader)

                1 -> dataId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dataId", "dataId", reader)

                2 -> subCategoryExpandableCard = myInfoCardAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subCategoryExpandableCard",
                                "subCategoryExpandableCard", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three fields are required: a key that never appeared leaves its local null and
        // raises missingProperty, while an explicit JSON null was already rejected by
        // unexpectedNull inside the loop.
        return MyInfoCategoryOnDemandData(
                parentCardId = parentCardId ?: throw Util.missingProperty("parentCardId",
                        "parentCardId", reader),

                dataId = dataId ?: throw Util.missingProperty("dataId", "dataId", reader),

                subCategoryExpandableCard = subCategoryExpandableCard ?:
                throw Util.missingProperty("subCategoryExpandableCard", "subCategoryExpandableCard",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MyInfoCategoryOnDemandData?) {
        // A null value throws instead of being written as JSON null; otherwise all three keys are
        // written in a fixed order.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parentCardId")
        intAdapter.toJson(writer, value.parentCardId)
        writer.name("dataId")
        stringAdapter.toJson(writer, value.dataId)
        writer.name("subCategoryExpandableCard")
        myInfoCardAdapter.toJson(writer, value.subCategoryExpandableCard)
        writer.endObject()
    }
}
