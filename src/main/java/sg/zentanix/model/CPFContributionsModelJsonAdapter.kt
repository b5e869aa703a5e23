/*
 * Converts CPFContributionsModel to and from a JSON object with the keys lastupdated, source,
 * history and classification, plus unavailable and error, handing each value to a nullable String,
 * Boolean or list adapter taken from Moshi at construction. fromJson accepts the keys in any order
 * and records in a bit mask whether unavailable and error appeared. It then calls either the plain
 * constructor or a cached reflective constructor that also takes the mask and a marker. toJson
 * writes all six keys in a fixed order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CPFContributionsModelJsonAdapter(moshi: Moshi) : JsonAdapter<CPFContributionsModel>() {
    /**
     * Option indices 0 to 5 are the cases matched in fromJson, so reordering these names changes
     * which variable receives each value.
     */
    private val options: Options = Options.of(
        "lastupdated",
        "source",
        "history",
        "classification",
        "unavailable",
        "error",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "lastupdated",
    )

    private val nullableMutableListOfPersonCPFContributionItemAdapter:
            JsonAdapter<List<PersonCPFContributionItem>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            PersonCPFContributionItem::class.java,
        ),
        emptySet(),
        "history",
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "unavailable",
    )

    @Volatile
    private var constructorRef: Constructor<CPFContributionsModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CPFContributionsModel)"

    override fun fromJson(reader: JsonReader): CPFContributionsModel? {
        var lastupdated: String? = null
        var source: String? = null
        var history: List<PersonCPFContributionItem>? = null
        var classification: String? = null
        var unavailable: Boolean? = null
        var error: Boolean? = null
        // Starts with every bit set. Bit 4 (16) stands for unavailable and bit 5 (32) for error,
        // and a set bit asks the constructor to use that parameter's default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, so unknown keys are skipped along
            // with their values.
            when (reader.selectName(options)) {
                0 -> lastupdated = nullableStringAdapter.fromJson(reader)
                1 -> source = nullableStringAdapter.fromJson(reader)
                2 -> history = nullableMutableListOfPersonCPFContributionItemAdapter.fromJson(reader)
                3 -> classification = nullableStringAdapter.fromJson(reader)
                4 -> {
                    unavailable = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    error = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -33
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -49 means bits 4 and 5 were both cleared (-1 and -17 and -33 gives -49), so both values
        // were present and the plain constructor is enough.
        if (mask0 == -49) {
            return CPFContributionsModel(lastupdated, source, history, classification, unavailable, error)
        }

        // With only "unavailable" present the mask is -17, so bit 5 stays set and this path lets
        // error take its default.
        val local = constructorRef ?: CPFContributionsModel::class.java
            .getDeclaredConstructor(
                String::class.java,
                String::class.java,
                MutableList::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            .also { constructorRef = it }

        // The trailing null fills the marker parameter.
        return local.newInstance(lastupdated, source, history, classification, unavailable, error, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: CPFContributionsModel?) {
        // A null value is rejected rather than written, so callers must wrap with nullSafe to
        // allow it.
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("lastupdated")
        nullableStringAdapter.toJson(writer, value_.lastupdated)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value_.source)
        writer.name("history")
        nullableMutableListOfPersonCPFContributionItemAdapter.toJson(writer, value_.history)
        writer.name("classification")
        nullableStringAdapter.toJson(writer, value_.classification)
        writer.name("unavailable")
        nullableBooleanAdapter.toJson(writer, value_.unavailable)
        writer.name("error")
        nullableBooleanAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
