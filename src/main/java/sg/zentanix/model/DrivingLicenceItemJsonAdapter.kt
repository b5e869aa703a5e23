/*
 * Converts DrivingLicenceItem objects to and from JSON objects with six named fields, passing each
 * value to a nested Moshi adapter obtained once at construction. fromJson matches names against a
 * prebuilt options table and records in a bitmask which of the two Boolean fields were seen. It
 * then builds the item either directly or through a cached reflective constructor. toJson writes
 * the six fields in a fixed order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DrivingLicenceItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DrivingLicenceItem>() {
    /**
     * Each name's index here is the branch number selectName returns in fromJson, so reordering
     * this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("classes",
        "expirydate", "validity", "serialno", "unavailable", "error")

    private val nullableMutableListOfDrivingLicenceClassItemAdapter:
            JsonAdapter<List<DrivingLicenceClassItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            DrivingLicenceClassItem::class.java), emptySet(), "classes")

    /**
     * Shared by expirydate and serialno; the last argument only labels the field.
     */
    private val nullableValueAdapter: JsonAdapter<Value?> = moshi.adapter(Value::class.java,
        emptySet(), "expirydate")

    private val nullableCodeAdapter: JsonAdapter<Code?> = moshi.adapter(Code::class.java,
        emptySet(), "validity")

    /**
     * The boxed Boolean class matches the nullable properties; one adapter serves both unavailable
     * and error.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "unavailable")

    /**
     * Looked up on the first decode that lacks a Boolean field, then reused; volatile so a lookup
     * made by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<DrivingLicenceItem>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("DrivingLicenceItem")
        append(')')
    }

    override fun fromJson(reader: JsonReader): DrivingLicenceItem {
        var classes: List<DrivingLicenceClassItem>? = null
        var expirydate: Value? = null
        var validity: Code? = null
        var serialno: Value? = null
        var unavailable: Boolean? = null
        var error: Boolean? = null
        // Bits still set mark parameters that keep their default value
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> classes = nullableMutableListOfDrivingLicenceClassItemAdapter.fromJson(reader)
                1 -> expirydate = nullableValueAdapter.fromJson(reader)
                2 -> validity = nullableCodeAdapter.fromJson(reader)
                3 -> serialno = nullableValueAdapter.fromJson(reader)
                4 -> {
                    unavailable = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 4 (0x10); an explicit JSON null still counts as present, and a
                    // repeated key overwrites the value and clears the same bit again.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    error = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Names outside the options table are consumed along with their values, so
                    // unknown fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bits 4 and 5 are ever cleared, so this holds exactly when both unavailable and
        // error were read; with only unavailable present, mask0 is 0xffffffef, so the reflective
        // branch runs with bit 5 still set.
        if (mask0 == 0xffffffcf.toInt()) {
            return DrivingLicenceItem(
                classes = classes,
                expirydate = expirydate,
                validity = validity,
                serialno = serialno,
                unavailable = unavailable,
                error = error
            )
        } else {
            // Some fields were absent: use the synthetic constructor that applies defaults
            val localConstructor: Constructor<DrivingLicenceItem> = this.constructorRef
                ?: DrivingLicenceItem::class.java.getDeclaredConstructor(
                    List::class.java,
                    Value::class.java,
                    Code::class.java,
                    Value::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the looked-up parameter order: six values, the mask, then null for
            // the marker parameter.
            return localConstructor.newInstance(
                classes,
                expirydate,
                validity,
                serialno,
                unavailable,
                error,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DrivingLicenceItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Every name is written in a fixed order; whether a null value shows up in the output is
        // left to the writer and nested adapters.
        writer.name("classes")
        nullableMutableListOfDrivingLicenceClassItemAdapter.toJson(writer, value.classes)
        writer.name("expirydate")
        nullableValueAdapter.toJson(writer, value.expirydate)
        writer.name("validity")
        nullableCodeAdapter.toJson(writer, value.validity)
        writer.name("serialno")
        nullableValueAdapter.toJson(writer, value.serialno)
        writer.name("unavailable")
        nullableBooleanAdapter.toJson(writer, value.unavailable)
        writer.name("error")
        nullableBooleanAdapter.toJson(writer, value.error)
        writer.endObject()
    }
}
