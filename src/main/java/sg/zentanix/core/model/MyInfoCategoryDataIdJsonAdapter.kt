/*
 * Reads and writes MyInfoCategoryDataId as a JSON object with one key, dataIdObjects. The list
 * inside goes to a Moshi adapter for List<MyInfoCategoryOnDemandData> that is built once in the
 * constructor. Keys are matched through a prebuilt Options table.
 */
package sg.zentanix.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MyInfoCategoryDataIdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MyInfoCategoryDataId>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dataIdObjects")

    private val listOfMyInfoCategoryOnDemandDataAdapter:
            JsonAdapter<List<MyInfoCategoryOnDemandData>> =
        moshi.adapter<List<MyInfoCategoryOnDemandData>>(Types.newParameterizedType(List::class.java,
                MyInfoCategoryOnDemandData::class.java), emptySet(),
            "dataIdObjects")

    override fun toString(): String = "GeneratedJsonAdapter(MyInfoCategoryDataId)"

    override fun fromJson(reader: JsonReader): MyInfoCategoryDataId {
        var dataIdObjects: List<MyInfoCategoryOnDemandData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for dataIdObjects and -1 for any other key; if the key repeats,
            // the last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here, while an absent key leaves the variable
                    // null for the missing-property check below.
                    dataIdObjects =
                        listOfMyInfoCategoryOnDemandDataAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("dataIdObjects", "dataIdObjects", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MyInfoCategoryDataId(
            dataIdObjects = dataIdObjects ?: throw Util.missingProperty("dataIdObjects",
                "dataIdObjects", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MyInfoCategoryDataId?) {
        // A null top-level value is rejected; callers that need to write null must wrap the
        // adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dataIdObjects")
        listOfMyInfoCategoryOnDemandDataAdapter.toJson(writer, value_.dataIdObjects)
        writer.endObject()
    }
}
