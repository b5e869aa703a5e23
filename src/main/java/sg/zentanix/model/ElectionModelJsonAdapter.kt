/*
 * Converts ElectionModel objects to and from JSON objects with Moshi. fromJson reads each known
 * key through a delegate adapter for its type and records in a bitmask which of the two defaulted
 * keys, unavailable and error, appeared. It then builds the result with the primary constructor
 * when both appeared, or otherwise through a reflectively found defaults constructor cached in
 * constructorRef. toJson writes all nineteen keys in a fixed order. lastupdated is the only key
 * that must be present and non-null when reading.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ElectionModelJsonAdapter(moshi: Moshi) : JsonAdapter<ElectionModel>() {
    /**
     * Holds the defaults constructor once it has been looked up. It is volatile so a constructor
     * found on one thread is visible to others. Two threads racing on the lookup would each just
     * store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ElectionModel>? = null

    /**
     * selectName returns a position in this list, and the when branches in fromJson match on those
     * positions. Reordering or inserting a name means renumbering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pollingstation",
        "stationcode",
        "address",
        "pollingstationpostalcode",
        "dateofaddresschange",
        "overseapollingstation",
        "sex",
        "electordivision",
        "source",
        "classification",
        "pollingdistrict",
        "ageabv65indicator",
        "displayrecard",
        "displaypollcard",
        "serialno",
        "name",
        "lastupdated",
        "unavailable",
        "error",
    )

    /**
     * One adapter serves every Code field. The name given is only the first such field, passed
     * along to describe the lookup.
     */
    private val nullableCodeAdapter: JsonAdapter<Code?> =
        moshi.adapter(
            Code::class.java,
            emptySet(),
            "pollingstation",
        )

    private val nullableValueAdapter: JsonAdapter<Value?> =
        moshi.adapter(
            Value::class.java,
            emptySet(),
            "stationcode",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "source",
        )

    /**
     * This adapter is for non-null Strings, so fromJson turns its null result into an error rather
     * than accepting it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "lastupdated",
        )

    /**
     * javaObjectType asks for the boxed Boolean so the adapter can yield null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "unavailable",
        )

    /**
     * Reads one JSON object. Keys that are absent or explicitly null leave their locals at null. A
     * repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): ElectionModel {
        var pollingstation: Code? = null
        var stationcode: Value? = null
        var address: Value? = null
        var pollingstationpostalcode: Value? = null
        var dateofaddresschange: Value? = null
        var overseapollingstation: Code? = null
        var sex: Code? = null
        var electordivision: Code? = null
        var source: String? = null
        var classification: String? = null
        var pollingdistrict: Value? = null
        var ageabv65indicator: Value? = null
        var displayrecard: Value? = null
        var displaypollcard: Value? = null
        var serialno: Value? = null
        var name: Value? = null
        var lastupdated: String? = null
        var unavailable: Boolean? = null
        var error: Boolean? = null
        // A cleared bit marks a parameter with a default value that was present in the JSON.
        var mask0 = -1
        // Fails if the next token is not the start of an object.
        reader.beginObject()
        while (reader.hasNext()) {
            // A known name yields its index in options, and any other name yields -1.
            when (reader.selectName(options)) {
                0 -> pollingstation = nullableCodeAdapter.fromJson(reader)
                1 -> stationcode = nullableValueAdapter.fromJson(reader)
                2 -> address = nullableValueAdapter.fromJson(reader)
                3 -> pollingstationpostalcode = nullableValueAdapter.fromJson(reader)
                4 -> dateofaddresschange = nullableValueAdapter.fromJson(reader)
                5 -> overseapollingstation = nullableCodeAdapter.fromJson(reader)
                6 -> sex = nullableCodeAdapter.fromJson(reader)
                7 -> electordivision = nullableCodeAdapter.fromJson(reader)
                8 -> source = nullableStringAdapter.fromJson(reader)
                9 -> classification = nullableStringAdapter.fromJson(reader)
                10 -> pollingdistrict = nullableValueAdapter.fromJson(reader)
                11 -> ageabv65indicator = nullableValueAdapter.fromJson(reader)
                12 -> displayrecard = nullableValueAdapter.fromJson(reader)
                13 -> displaypollcard = nullableValueAdapter.fromJson(reader)
                14 -> serialno = nullableValueAdapter.fromJson(reader)
                15 -> name = nullableValueAdapter.fromJson(reader)
                // An explicit null for lastupdated fails here at once. A missing lastupdated is
                // only detected after the loop.
                16 -> lastupdated =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lastupdated",
                        "lastupdated",
                        reader,
                    )
                // 0xfffdffff has every bit set except bit 17, so the and leaves all other bits of
                // mask0 unchanged.
                17 -> {
                    unavailable = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 17.
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                // 0xfffbffff has every bit set except bit 18, matching the index of error in
                // options.
                18 -> {
                    error = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 18.
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is left just past this object for whatever
        // reads next.
        reader.endObject()
        // 0xfff9ffff is -1 with bits 17 and 18 both cleared, so the test passes only when both
        // unavailable and error keys were read. For example, with only unavailable present, mask0
        // is 0xfffdffff, which is not equal, so the defaults constructor path is taken.
        if (mask0 == 0xfff9ffff.toInt()) {
            // Every parameter with a default value was present, so the primary constructor is used.
            return ElectionModel(
                pollingstation = pollingstation,
                stationcode = stationcode,
                address = address,
                pollingstationpostalcode = pollingstationpostalcode,
                dateofaddresschange = dateofaddresschange,
                overseapollingstation = overseapollingstation,
                sex = sex,
                electordivision = electordivision,
                source = source,
                classification = classification,
                pollingdistrict = pollingdistrict,
                ageabv65indicator = ageabv65indicator,
                displayrecard = displayrecard,
                displaypollcard = displaypollcard,
                serialno = serialno,
                name = name,
                lastupdated = lastupdated ?: throw Util.missingProperty(
                    "lastupdated",
                    "lastupdated",
                    reader,
                ),
                unavailable = unavailable,
                error = error,
            )
        } else {
            // Missing values take their defaults through the synthetic defaults constructor.
            val localConstructor: Constructor<ElectionModel> = this.constructorRef
                ?: ElectionModel::class.java.getDeclaredConstructor(
                    Code::class.java,
                    Value::class.java,
                    Value::class.java,
                    Value::class.java,
                    Value::class.java,
                    Code::class.java,
                    Code::class.java,
                    Code::class.java,
                    String::class.java,
                    String::class.java,
                    Value::class.java,
                    Value::class.java,
                    Value::class.java,
                    Value::class.java,
                    Value::class.java,
                    Value::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Passes the nineteen values, then mask0, then null for the marker parameter. For each
            // defaulted parameter whose bit is still set, the constructor substitutes its default
            // in place of the null passed here. A missing error key therefore takes the class
            // default even though the local holds null.
            return localConstructor.newInstance(
                pollingstation,
                stationcode,
                address,
                pollingstationpostalcode,
                dateofaddresschange,
                overseapollingstation,
                sex,
                electordivision,
                source,
                classification,
                pollingdistrict,
                ageabv65indicator,
                displayrecard,
                displaypollcard,
                serialno,
                name,
                lastupdated ?: throw Util.missingProperty(
                    "lastupdated",
                    "lastupdated",
                    reader,
                ),
                unavailable,
                error,
                mask0,
                null,
            )
        }
    }

    /**
     * Writing a null model is refused. Callers that need a JSON null must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ElectionModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pollingstation")
        // Null properties are handed to the delegates as is. Whether a key with a null value is
        // emitted depends on the writer's null handling.
        nullableCodeAdapter.toJson(writer, value.pollingstation)
        writer.name("stationcode")
        nullableValueAdapter.toJson(writer, value.stationcode)
        writer.name("address")
        nullableValueAdapter.toJson(writer, value.address)
        writer.name("pollingstationpostalcode")
        nullableValueAdapter.toJson(writer, value.pollingstationpostalcode)
        writer.name("dateofaddresschange")
        nullableValueAdapter.toJson(writer, value.dateofaddresschange)
        writer.name("overseapollingstation")
        nullableCodeAdapter.toJson(writer, value.overseapollingstation)
        writer.name("sex")
        nullableCodeAdapter.toJson(writer, value.sex)
        writer.name("electordivision")
        nullableCodeAdapter.toJson(writer, value.electordivision)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value.source)
        writer.name("classification")
        nullableStringAdapter.toJson(writer, value.classification)
        writer.name("pollingdistrict")
        nullableValueAdapter.toJson(writer, value.pollingdistrict)
        writer.name("ageabv65indicator")
        nullableValueAdapter.toJson(writer, value.ageabv65indicator)
        writer.name("displayrecard")
        nullableValueAdapter.toJson(writer, value.displayrecard)
        writer.name("displaypollcard")
        nullableValueAdapter.toJson(writer, value.displaypollcard)
        writer.name("serialno")
        nullableValueAdapter.toJson(writer, value.serialno)
        writer.name("name")
        nullableValueAdapter.toJson(writer, value.name)
        writer.name("lastupdated")
        // lastupdated is non-null on the model, so the non-null String adapter is used to write
        // it.
        stringAdapter.toJson(writer, value.lastupdated)
        writer.name("unavailable")
        nullableBooleanAdapter.toJson(writer, value.unavailable)
        writer.name("error")
        nullableBooleanAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    /**
     * The capacity 35 is the exact label length: "GeneratedJsonAdapter(" has 21 characters,
     * "ElectionModel" has 13 and ")" has 1.
     */
    override fun toString(): String = buildString(35) { 
        append("GeneratedJsonAdapter(").append("ElectionModel").append(')') 
    }
}
