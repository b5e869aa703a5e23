/*
 * Reads and writes MyInfoCategoryData as a JSON object with the keys subCategoryTitle, cardId and
 * subCategoryCards, handing each value to a Moshi adapter built once in the constructor. fromJson
 * collects the values into local variables, checks that cardId was present and not null, then
 * calls the constructor. categoryType is neither read nor written, so after a JSON round trip it
 * comes back as TYPE_UNDEFINED.
 */
package sg.zentanix.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MyInfoCategoryDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MyInfoCategoryData>() {
    @Volatile
    private var constructorRef: Constructor<MyInfoCategoryData>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("subCategoryTitle", "cardId",
        "subCategoryCards")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "subCategoryTitle")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "cardId")

    private val nullableListOfMyInfoCardAdapter: JsonAdapter<List<MyInfoCard>?> =
        moshi.adapter<List<MyInfoCard>?>(Types.newParameterizedType(List::class.java,
                MyInfoCard::class.java), emptySet(), "subCategoryCards")

    override fun toString(): String = "GeneratedJsonAdapter(MyInfoCategoryData)"

    override fun fromJson(reader: JsonReader): MyInfoCategoryData {
        var subCategoryTitle: String? = null
        var cardId: Int? = null
        var subCategoryCards: List<MyInfoCard>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index order in options decides the branch: 0 is the title, 1 is cardId, 2 is
            // subCategoryCards, and -1 is an unknown key whose name and value are skipped.
            when (reader.selectName(options)) {
                // The title, like the card list, may be null or absent and then stays null.
                0 -> subCategoryTitle = nullableStringAdapter.fromJson(reader)
                1 -> cardId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardId",
                    "cardId", reader)
                2 -> subCategoryCards = nullableListOfMyInfoCardAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An input of {} reaches here with cardId still null and throws a missing-property error.
        return MyInfoCategoryData(
            subCategoryTitle = subCategoryTitle,
            cardId = cardId ?: throw Util.missingProperty("cardId", "cardId", reader),
            subCategoryCards = subCategoryCards
        )
    }

    override fun toJson(writer: JsonWriter, value_: MyInfoCategoryData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are written in the same order as the options table.
        writer.beginObject()
        writer.name("subCategoryTitle")
        nullableStringAdapter.toJson(writer, value_.subCategoryTitle)
        writer.name("cardId")
        intAdapter.toJson(writer, value_.cardId)
        writer.name("subCategoryCards")
        nullableListOfMyInfoCardAdapter.toJson(writer, value_.subCategoryCards)
        writer.endObject()
    }
}
