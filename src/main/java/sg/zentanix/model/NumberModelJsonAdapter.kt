/*
 * Converts NumberModel to and from its JSON object form using Moshi. Reading walks the object's
 * keys once and matches each against a fixed option list. It sends each value to an adapter for
 * that property's type, while a bitmask records which of the two defaulted booleans appeared. Once
 * the object closes, the required strings and prefix are checked. Then either the primary
 * constructor runs or, when a boolean was absent, a reflected constructor that applies defaults is
 * looked up once and cached.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class NumberModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NumberModel>() {
    /**
     * selectName returns an index into this list, and the numbered branches in fromJson depend on
     * that order, so reordering these names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lastupdated", "source", "classification",
        "areacode", "prefix", "nbr", "unavailable", "error")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "lastupdated")

    /**
     * Used for areacode and nbr, where a JSON null is kept rather than rejected. It has the same
     * Value type as valueAdapter, so the difference in nullability comes only from the throw
     * checks in fromJson.
     */
    private val nullableValueAdapter: JsonAdapter<Value> = moshi.adapter<Value>(Value::class.java,
        emptySet(), "areacode")

    private val valueAdapter: JsonAdapter<Value> = moshi.adapter<Value>(Value::class.java,
        emptySet(), "prefix")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
        emptySet(), "unavailable")

    /**
     * Filled lazily by fromJson. It is volatile so that a constructor found on one thread is seen
     * by the others; a race only repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NumberModel>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("NumberModel").append(')')
    }

    override fun fromJson(reader: JsonReader): NumberModel {
        var lastupdated: String? = null
        var source: String? = null
        var classification: String? = null
        var areacode: Value? = null
        var prefix: Value? = null
        var nbr: Value? = null
        var unavailable: Boolean? = null
        var error: Boolean? = null
        // Starts with every bit set. Bit 6 stands for unavailable and bit 7 for error, and a
        // cleared bit means the key was read, even when its value was null.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A key that is present with a JSON null fails here, while a key that never
                // appears fails later as a missing property after endObject.
                0 -> lastupdated = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastupdated", "lastupdated", reader)
                1 -> source = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("source", "source", reader)
                2 -> classification = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("classification", "classification", reader)
                3 -> areacode = this.nullableValueAdapter.fromJson(reader)
                4 -> prefix = this.valueAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("prefix", "prefix", reader)
                5 -> nbr = this.nullableValueAdapter.fromJson(reader)
                6 -> {
                    unavailable = this.nullableBooleanAdapter.fromJson(reader)
                    // For example, -1 and not 0x40 gives -65.
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    error = this.nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                -1 -> {
                    // Unknown keys are dropped; both the name and the value are skipped so the
                    // reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both defaulted properties were present, so the primary constructor can be used directly
        if (mask == -193) {
            return NumberModel(
                lastupdated = lastupdated ?: throw Util.missingProperty("lastupdated", "lastupdated", reader),
                source = source ?: throw Util.missingProperty("source", "source", reader),
                classification = classification ?: throw Util.missingProperty("classification", "classification", reader),
                areacode = areacode,
                prefix = prefix ?: throw Util.missingProperty("prefix", "prefix", reader),
                nbr = nbr,
                unavailable = unavailable,
                error = error
            )
        } else {
            // The parameter list mirrors the eight properties, then the Int mask, then a trailing
            // marker type. It must match NumberModel's constructor exactly, or
            // getDeclaredConstructor throws.
            val localConstructor: Constructor<NumberModel> = this.constructorRef ?:
                NumberModel::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    String::class.java, Value::class.java,
                    Value::class.java, Value::class.java,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // A bit still set in the mask makes the constructor use that parameter's declared
            // default in place of the null passed here. The final null fills the marker slot.
            return localConstructor.newInstance(
                lastupdated ?: throw Util.missingProperty("lastupdated", "lastupdated", reader),
                source ?: throw Util.missingProperty("source", "source", reader),
                classification ?: throw Util.missingProperty("classification", "classification", reader),
                areacode,
                prefix ?: throw Util.missingProperty("prefix", "prefix", reader),
                nbr,
                unavailable,
                error,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: NumberModel?) {
        if (value == null) {
            // A null model cannot be written directly; callers that need null output must wrap
            // this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, and each property goes through
        // the same adapter used for reading it.
        writer.beginObject()
        writer.name("lastupdated")
        this.stringAdapter.toJson(writer, value.lastupdated)
        writer.name("source")
        this.stringAdapter.toJson(writer, value.source)
        writer.name("classification")
        this.stringAdapter.toJson(writer, value.classification)
        writer.name("areacode")
        this.nullableValueAdapter.toJson(writer, value.areacode)
        writer.name("prefix")
        this.valueAdapter.toJson(writer, value.prefix)
        writer.name("nbr")
        this.nullableValueAdapter.toJson(writer, value.nbr)
        writer.name("unavailable")
        this.nullableBooleanAdapter.toJson(writer, value.unavailable)
        writer.name("error")
        this.nullableBooleanAdapter.toJson(writer, value.error)
        writer.endObject()
    }
}
