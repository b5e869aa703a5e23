/*
 * Converts NOAModel objects to and from JSON objects with Moshi, using seven fixed property names.
 * fromJson accepts the names in any order, hands each value to a per-type adapter built once in
 * the constructor, and tracks in a bitmask whether the two Boolean fields appeared. If both
 * appeared it calls the ordinary NOAModel constructor; otherwise it calls a defaulting constructor
 * found by reflection and cached after its first lookup. toJson writes the same seven names in a
 * fixed order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NOAModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NOAModel>() {
    /**
     * The position of each name here is the index selectName returns, so the branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("yearofassessment",
        "lastupdated", "source", "classification", "amount", "unavailable", "error")

    private val nullableValueAdapter: JsonAdapter<Value?> = moshi.adapter(Value::class.java,
        emptySet(), "yearofassessment")

    /**
     * Shared by the three String fields lastupdated, source and classification.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "lastupdated")

    private val nullableDblValueAdapter: JsonAdapter<DblValue?> =
        moshi.adapter(DblValue::class.java, emptySet(), "amount")

    /**
     * javaObjectType gives java.lang.Boolean, so a JSON null can be read as a Kotlin null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "unavailable")

    /**
     * Volatile lets a constructor stored by one thread be seen by others; if two threads both find
     * it empty, each does the same lookup and the result is identical.
     */
    @Volatile
    private var constructorRef: Constructor<NOAModel>? = null

    override fun fromJson(reader: JsonReader): NOAModel {
        var yearofassessment: Value? = null
        var lastupdated: String? = null
        var source: String? = null
        var classification: String? = null
        var amount: DblValue? = null
        var unavailable: Boolean? = null
        var error: Boolean? = null
        // A set bit marks a parameter that was not read and takes its default value.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> yearofassessment = nullableValueAdapter.fromJson(reader)
                1 -> lastupdated = nullableStringAdapter.fromJson(reader)
                2 -> source = nullableStringAdapter.fromJson(reader)
                3 -> classification = nullableStringAdapter.fromJson(reader)
                4 -> amount = nullableDblValueAdapter.fromJson(reader)
                5 -> {
                    unavailable = nullableBooleanAdapter.fromJson(reader)
                    // Worked number: mask0 starts at -1 with all bits set, and clearing bit 5
                    // leaves -33.
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    error = nullableBooleanAdapter.fromJson(reader)
                    // If both Booleans were read, bits 5 and 6 are cleared and mask0 is -97, the
                    // value tested below.
                    mask0 = mask0 and (1 shl 6).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This holds even when the JSON value was null, so an explicit null is passed through
        // rather than replaced by a default.
        if (mask0 == ((1 shl 5) or (1 shl 6)).inv()) {
            return NOAModel(
                yearofassessment = yearofassessment,
                lastupdated = lastupdated,
                source = source,
                classification = classification,
                amount = amount,
                unavailable = unavailable,
                error = error
            )
        } else {
            // Some parameters are missing: use the synthetic constructor that fills in the defaults.
            val localConstructor: Constructor<NOAModel> = this.constructorRef
                ?: NOAModel::class.java.getDeclaredConstructor(
                    Value::class.java, String::class.java, String::class.java, String::class.java,
                    DblValue::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // A set bit tells the constructor to use that parameter's default. For example, if
            // only "error" was read, mask0 is -65, bit 5 is still set, and unavailable gets its
            // default. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                yearofassessment,
                lastupdated,
                source,
                classification,
                amount,
                unavailable,
                error,
                mask0,
                null
            )
        }
    }

    /**
     * Null input is rejected here; nullSafe() wraps this adapter so that null is written instead.
     */
    override fun toJson(writer: JsonWriter, value_: NOAModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written even for null values; Moshi's JsonWriter drops null-valued names
        // unless serializeNulls is enabled.
        writer.beginObject()
        writer.name("yearofassessment")
        nullableValueAdapter.toJson(writer, value_.yearofassessment)

        writer.name("lastupdated")
        nullableStringAdapter.toJson(writer, value_.lastupdated)

        writer.name("source")
        nullableStringAdapter.toJson(writer, value_.source)

        writer.name("classification")
        nullableStringAdapter.toJson(writer, value_.classification)

        writer.name("amount")
        nullableDblValueAdapter.toJson(writer, value_.amount)

        writer.name("unavailable")
        nullableBooleanAdapter.toJson(writer, value_.unavailable)

        writer.name("error")
        nullableBooleanAdapter.toJson(writer, value_.error)

        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("NOAModel").append(')')
    }
}
