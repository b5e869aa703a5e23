/*
 * Converts DrivingLicenceModel to and from a JSON object with eleven keys. Each value goes through
 * a Moshi adapter that is obtained once in the constructor and reused for every field of that
 * type. Reading collects the values into locals and uses a bitmask to track whether the two
 * Boolean keys appeared. It then builds the object either through the primary constructor or
 * through the reflective default-filling constructor cached in constructorRef. Writing emits the
 * same eleven names in a fixed order.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import java.lang.reflect.Constructor

class DrivingLicenceModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DrivingLicenceModel>() {
    /**
     * A name's position in this list is the index selectName returns, so the when branches in
     * fromJson depend on this order. Inserting or reordering a name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("revocation",
        "totaldemeritpoints", "disqualification", "qdl", "lastupdated", "pdl", "source", "classification",
        "suspension", "unavailable", "error")

    private val nullableDateItemAdapter: JsonAdapter<DateItem?> = moshi.adapter(DateItem::class.java, emptySet(),
        "revocation")

    private val nullableValueAdapter: JsonAdapter<Value?> = moshi.adapter(Value::class.java, emptySet(),
        "totaldemeritpoints")

    private val nullableDrivingLicenceItemAdapter: JsonAdapter<DrivingLicenceItem?> =
        moshi.adapter(DrivingLicenceItem::class.java, emptySet(), "qdl")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "lastupdated")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "unavailable")

    @Volatile
    private var constructorRef: Constructor<DrivingLicenceModel>? = null

    /**
     * Capacity 41 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 19
     * for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): kotlin.String = buildString(41) {
        append("GeneratedJsonAdapter(").append("DrivingLicenceModel").append(')')
    }

    override fun fromJson(reader: JsonReader): DrivingLicenceModel {
        var revocation: DateItem? = null
        var totaldemeritpoints: Value? = null
        var disqualification: DateItem? = null
        var qdl: DrivingLicenceItem? = null
        var lastupdated: String? = null
        var pdl: DrivingLicenceItem? = null
        var source: String? = null
        var classification: String? = null
        var suspension: DateItem? = null
        var unavailable: Boolean? = null
        var error: Boolean? = null
        // A cleared bit marks a defaulted parameter whose value was read from the JSON.
        var mask0 = -1

        reader.beginObject()
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> revocation = nullableDateItemAdapter.fromJson(reader)
                1 -> totaldemeritpoints = nullableValueAdapter.fromJson(reader)
                2 -> disqualification = nullableDateItemAdapter.fromJson(reader)
                3 -> qdl = nullableDrivingLicenceItemAdapter.fromJson(reader)
                4 -> lastupdated = nullableStringAdapter.fromJson(reader)
                5 -> pdl = nullableDrivingLicenceItemAdapter.fromJson(reader)
                6 -> source = nullableStringAdapter.fromJson(reader)
                7 -> classification = nullableStringAdapter.fromJson(reader)
                8 -> suspension = nullableDateItemAdapter.fromJson(reader)
                9 -> {
                    unavailable = nullableBooleanAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // passed on instead of the default.
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    error = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                -1 -> {
                    // selectName returns -1 for an unknown key without consuming it. Both its name
                    // and its value are skipped so the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()


        // The constant is -1 with only bits 9 and 10 cleared, so equality means both "unavailable"
        // and "error" were read. For example, if only "error" is present the mask is 0xFFFFFBFF,
        // which differs. The reflective path then runs with bit 9 still set, and unavailable takes
        // its default.
        return if (mask0 == 0xFFFFF9FF.toInt()) {
            DrivingLicenceModel(revocation, totaldemeritpoints, disqualification, qdl,
                lastupdated, pdl, source, classification, suspension, unavailable, error)
        } else {
            // Use the synthetic constructor so that missing values take their defaults.
            val constructorRef = this.constructorRef ?: DrivingLicenceModel::class.java.getDeclaredConstructor(
                DateItem::class.java, Value::class.java, DateItem::class.java,
                DrivingLicenceItem::class.java, String::class.java, DrivingLicenceItem::class.java,
                String::class.java, String::class.java, DateItem::class.java, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The arguments follow the parameter types listed above: the eleven fields, then the
            // mask, then null for the constructor-marker parameter.
            constructorRef.newInstance(revocation, totaldemeritpoints, disqualification, qdl,
                lastupdated, pdl, source, classification, suspension, unavailable, error, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: DrivingLicenceModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written whether or not it is null. With a JsonWriter whose serializeNulls
        // is off, Moshi drops a name whose value is null.
        writer.beginObject()
        writer.name("revocation")
        nullableDateItemAdapter.toJson(writer, value.revocation)
        writer.name("totaldemeritpoints")
        nullableValueAdapter.toJson(writer, value.totaldemeritpoints)
        writer.name("disqualification")
        nullableDateItemAdapter.toJson(writer, value.disqualification)
        writer.name("qdl")
        nullableDrivingLicenceItemAdapter.toJson(writer, value.qdl)
        writer.name("lastupdated")
        nullableStringAdapter.toJson(writer, value.lastupdated)
        writer.name("pdl")
        nullableDrivingLicenceItemAdapter.toJson(writer, value.pdl)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value.source)
        writer.name("classification")
        nullableStringAdapter.toJson(writer, value.classification)
        writer.name("suspension")
        nullableDateItemAdapter.toJson(writer, value.suspension)
        writer.name("unavailable")
        nullableBooleanAdapter.toJson(writer, value.unavailable)
        writer.name("error")
        nullableBooleanAdapter.toJson(writer, value.error)
        writer.endObject()
    }
}
