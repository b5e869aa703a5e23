/*
 * Converts SponsoredChildrenRecordsModel to and from a JSON object with thirteen fixed keys, using
 * Moshi adapters for the Code, String, Value and Boolean field types. fromJson matches each key
 * through the options table, sends its value to the adapter for that type, and records in a
 * bitmask whether "unavailable" and "error" appeared. That mask picks either the primary
 * constructor or a Kotlin defaults constructor, which is looked up by reflection once and cached
 * in constructorRef. toJson writes all thirteen keys in the same order as the options table.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SponsoredChildrenRecordsModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<SponsoredChildrenRecordsModel>() {

    /**
     * The position of each name here is the number selectName returns, so the when branches in
     * fromJson depend on this order and must change along with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "birthcountry",
        "lifestatus",
        "sex",
        "source",
        "residentialstatus",
        "classification",
        "nric",
        "nationality",
        "dob",
        "name",
        "lastupdated",
        "unavailable",
        "error"
    )

    /**
     * Each field of a given type reuses one adapter: four fields use this Code adapter, and the
     * String, Value and Boolean adapters below are shared the same way.
     */
    private val nullableCodeAdapter: JsonAdapter<Code?> = moshi.adapter<Code?>(
        Code::class.java, emptySet(), "birthcountry")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "source")

    private val nullableValueAdapter: JsonAdapter<Value?> = moshi.adapter<Value?>(
        Value::class.java, emptySet(), "nric")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType, emptySet(), "unavailable")

    /**
     * Two threads reading at the same moment may both look up the constructor and both store it,
     * and either stored result can be used.
     */
    @Volatile
    private var constructorRef: Constructor<SponsoredChildrenRecordsModel>? = null

    override fun toString(): String {
        // The 51 only sets the builder's starting capacity and does not change the text produced.
        return buildString(51) {
            append("GeneratedJsonAdapter(")
            append("SponsoredChildrenRecordsModel")
            append(')')
        }
    }

    /**
     * Every field starts as null, so a missing key or a JSON null leaves null in that field. If a
     * key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): SponsoredChildrenRecordsModel {
        reader.beginObject()
        var birthcountry: Code? = null
        var lifestatus: Code? = null
        var sex: Code? = null
        var source: String? = null
        var residentialstatus: Code? = null
        var classification: String? = null
        var nric: Value? = null
        var nationality: Code? = null
        var dob: Value? = null
        var name: Value? = null
        var lastupdated: String? = null
        var unavailable: Boolean? = null
        var error: Boolean? = null
        // A cleared bit marks a parameter with a default value that was present in the JSON
        var mask0 = -1
        while (true) {
            if (!reader.hasNext()) break
            when (reader.selectName(options)) {
                0 -> birthcountry = nullableCodeAdapter.fromJson(reader)
                1 -> lifestatus = nullableCodeAdapter.fromJson(reader)
                2 -> sex = nullableCodeAdapter.fromJson(reader)
                3 -> source = nullableStringAdapter.fromJson(reader)
                4 -> residentialstatus = nullableCodeAdapter.fromJson(reader)
                5 -> classification = nullableStringAdapter.fromJson(reader)
                6 -> nric = nullableValueAdapter.fromJson(reader)
                7 -> nationality = nullableCodeAdapter.fromJson(reader)
                8 -> dob = nullableValueAdapter.fromJson(reader)
                9 -> name = nullableValueAdapter.fromJson(reader)
                10 -> lastupdated = nullableStringAdapter.fromJson(reader)
                // Bit 11 (0x800) stands for unavailable and bit 12 (0x1000) for error, counted by
                // parameter position. The bit is cleared even when the JSON value is null, so an
                // explicit null is passed through instead of the default.
                11 -> {
                    unavailable = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    error = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    // skipName comes first so that skipValue then consumes only this member's
                    // value before the next hasNext check.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffe7ff is -1 with bits 11 and 12 cleared, so it matches only when both "unavailable"
        // and "error" were present.
        return if (mask0 == 0xffffe7ff.toInt()) {
            // Every defaulted parameter was read, so the primary constructor can be used
            SponsoredChildrenRecordsModel(
                birthcountry,
                lifestatus,
                sex,
                source,
                residentialstatus,
                classification,
                nric,
                nationality,
                dob,
                name,
                lastupdated,
                unavailable,
                error,
            )
        } else {
            // Otherwise the synthetic defaults constructor fills in the missing values
            val localConstructor = constructorRef ?: SponsoredChildrenRecordsModel::class.java
                .getDeclaredConstructor(
                    Code::class.java,
                    Code::class.java,
                    Code::class.java,
                    String::class.java,
                    Code::class.java,
                    String::class.java,
                    Value::class.java,
                    Code::class.java,
                    Value::class.java,
                    Value::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { constructorRef = it }
            // The mask clears bits 0–10, so the first eleven arguments are always used as given.
            // For example, if only "unavailable" was present, mask0 is 0xfffff7ff and the passed
            // mask is 0xfffff000. Bit 12 stays set, so error takes its default value, and the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                birthcountry,
                lifestatus,
                sex,
                source,
                residentialstatus,
                classification,
                nric,
                nationality,
                dob,
                name,
                lastupdated,
                unavailable,
                error,
                mask0 and 0x000007ff.inv(),
                null
            )
        }
    }

    /**
     * Writes every field, including null ones, and hands null values to the field adapters. A null
     * model throws, so callers must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: SponsoredChildrenRecordsModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val model = value
        writer.beginObject()
        writer.name("birthcountry")
        nullableCodeAdapter.toJson(writer, model.birthcountry)
        writer.name("lifestatus")
        nullableCodeAdapter.toJson(writer, model.lifestatus)
        writer.name("sex")
        nullableCodeAdapter.toJson(writer, model.sex)
        writer.name("source")
        nullableStringAdapter.toJson(writer, model.source)
        writer.name("residentialstatus")
        nullableCodeAdapter.toJson(writer, model.residentialstatus)
        writer.name("classification")
        nullableStringAdapter.toJson(writer, model.classification)
        writer.name("nric")
        nullableValueAdapter.toJson(writer, model.nric)
        writer.name("nationality")
        nullableCodeAdapter.toJson(writer, model.nationality)
        writer.name("dob")
        nullableValueAdapter.toJson(writer, model.dob)
        writer.name("name")
        nullableValueAdapter.toJson(writer, model.name)
        writer.name("lastupdated")
        nullableStringAdapter.toJson(writer, model.lastupdated)
        writer.name("unavailable")
        nullableBooleanAdapter.toJson(writer, model.unavailable)
        writer.name("error")
        nullableBooleanAdapter.toJson(writer, model.error)
        writer.endObject()
    }
}
