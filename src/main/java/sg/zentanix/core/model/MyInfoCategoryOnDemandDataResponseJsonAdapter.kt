/*
 * Reads and writes MyInfoCategoryOnDemandDataResponse as a JSON object holding one required key,
 * persondata, whose value goes through the MyInfoCategoryDataId adapter that the constructor
 * obtains from Moshi. fromJson skips any other key and throws if persondata is absent or null;
 * toJson throws on a null response and otherwise writes the single key.
 */
package sg.zentanix.core.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class MyInfoCategoryOnDemandDataResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MyInfoCategoryOnDemandDataResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("persondata")

    private val myInfoCategoryDataIdAdapter: JsonAdapter<MyInfoCategoryDataId> =
            moshi.adapter(MyInfoCategoryDataId::class.java, emptySet(), "persondata")

    override fun toString(): String = buildString(56) {
            append("GeneratedJsonAdapter(").append("MyInfoCategoryOnDemandDataResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): MyInfoCategoryOnDemandDataResponse {
        var persondata: MyInfoCategoryDataId? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is persondata; -1 covers every other key, whose name and whole value are
            // skipped so that unknown nested objects do not break parsing.
            when (reader.selectName(options)) {
                0 -> persondata = myInfoCategoryDataIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("persondata", "persondata", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MyInfoCategoryOnDemandDataResponse(
                persondata = persondata ?: throw Util.missingProperty("persondata", "persondata",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MyInfoCategoryOnDemandDataResponse?) {
        // Null is not written as JSON null here; a caller that needs that must wrap this adapter
        // with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("persondata")
        myInfoCategoryDataIdAdapter.toJson(writer, value.persondata)
        writer.endObject()
    }
}
