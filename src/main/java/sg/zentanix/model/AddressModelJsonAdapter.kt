/*
 * Converts AddressModel objects to and from JSON objects through Moshi, passing each field to a
 * shared adapter for its type: Code, Value, String or boxed Boolean. fromJson reads keys in any
 * order into local variables and tracks which of the two defaulted Boolean fields were present in
 * a bit mask. It then builds the model either directly or through Kotlin's defaults constructor,
 * which it looks up once and caches. toJson writes all thirteen fields in a fixed order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddressModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressModel>() {
    /**
     * selectName returns the position of a key in this list, so the numbered branches in fromJson
     * must stay in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("country", "unit",
            "street", "lastupdated", "block", "source", "postal", "classification", "type",
            "floor", "building", "unavailable", "error")

    /**
     * A single adapter per type serves every field of that type; the name passed here is only the
     * field used to create it.
     */
    private val nullableCodeAdapter: JsonAdapter<Code?> = moshi.adapter(Code::class.java,
            emptySet(), "country")

    private val nullableValueAdapter: JsonAdapter<Value?> = moshi.adapter(Value::class.java,
            emptySet(), "unit")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "lastupdated")

    /**
     * The boxed Boolean type is used so that JSON null and absent values can be represented.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "unavailable")

    @Volatile
    private var constructorRef: Constructor<AddressModel>? = null

    override fun fromJson(reader: JsonReader): AddressModel {
        var country: Code? = null
        var building: Value? = null
        var unit: Value? = null
        var street: Value? = null
        var lastupdated: String? = null
        var block: Value? = null
        var source: String? = null
        var postal: Value? = null
        var classification: String? = null
        var type: String? = null
        var floor: Value? = null
        var unavailable: Boolean? = null
        var error: Boolean? = null
        // Bits of defaulted parameters that were not present in the JSON
        var mask: Int = -1
        reader.beginObject()
        // If a key is repeated, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    country = nullableCodeAdapter.fromJson(reader)
                }
                1 -> {
                    unit = nullableValueAdapter.fromJson(reader)
                }
                2 -> {
                    street = nullableValueAdapter.fromJson(reader)
                }
                3 -> {
                    lastupdated = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    block = nullableValueAdapter.fromJson(reader)
                }
                5 -> {
                    source = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    postal = nullableValueAdapter.fromJson(reader)
                }
                7 -> {
                    classification = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    type = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    floor = nullableValueAdapter.fromJson(reader)
                }
                10 -> {
                    building = nullableValueAdapter.fromJson(reader)
                }
                11 -> {
                    unavailable = nullableBooleanAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // passed instead of the default.
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    error = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted values were read, so the primary constructor can be used directly;
        // otherwise the synthetic defaults constructor fills in the missing ones.
        return if (mask == 0xffffe7ff.toInt()) {
            AddressModel(country, unit, street, lastupdated, block, source, postal, classification,
                    type, floor, building, unavailable, error)
        } else {
            // The signature matches the thirteen constructor parameters, followed by the Int mask
            // and the marker type that Kotlin adds to its defaults constructor.
            val localConstructor: Constructor<AddressModel> = this.constructorRef ?:
                    AddressModel::class.java.getDeclaredConstructor(Code::class.java,
                    Value::class.java, Value::class.java, String::class.java, Value::class.java,
                    String::class.java, Value::class.java, String::class.java, String::class.java,
                    Value::class.java, Value::class.java, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // In Kotlin's defaults constructor, a set bit for parameter i means its default
            // replaces the value passed here; the trailing null fills the marker slot.
            localConstructor.newInstance(country, unit, street, lastupdated, block, source, postal,
                    classification, type, floor, building, unavailable, error, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AddressModel?) {
        // The adapter rejects a null model itself; nullSafe() is the wrapper that handles null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Field names are written in the same order as the options list.
        writer.beginObject()
        writer.name("country")
        nullableCodeAdapter.toJson(writer, value_.country)
        writer.name("unit")
        nullableValueAdapter.toJson(writer, value_.unit)
        writer.name("street")
        nullableValueAdapter.toJson(writer, value_.street)
        writer.name("lastupdated")
        nullableStringAdapter.toJson(writer, value_.lastupdated)
        writer.name("block")
        nullableValueAdapter.toJson(writer, value_.block)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value_.source)
        writer.name("postal")
        nullableValueAdapter.toJson(writer, value_.postal)
        writer.name("classification")
        nullableStringAdapter.toJson(writer, value_.classification)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("floor")
        nullableValueAdapter.toJson(writer, value_.floor)
        writer.name("building")
        nullableValueAdapter.toJson(writer, value_.building)
        writer.name("unavailable")
        nullableBooleanAdapter.toJson(writer, value_.unavailable)
        writer.name("error")
        nullableBooleanAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    override fun toString(): String = ("GeneratedJsonAdapter(" + "AddressModel" + ")")
}
