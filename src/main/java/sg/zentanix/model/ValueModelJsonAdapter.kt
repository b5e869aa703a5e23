/*
 * Reads and writes ValueModel as a JSON object with six fixed keys, using Moshi adapters obtained
 * once when the adapter is built. fromJson walks the object and matches each key by its position
 * in options. It also records in a bit mask whether the unavailable and error keys appeared. When
 * both appeared it calls the primary constructor; otherwise it looks up, caches and calls the
 * constructor that takes the mask, so absent ones get their defaults. toJson writes every
 * property, nulls included, in the same key order.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ValueModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValueModel>() {
    // Cached synthetic constructor that fills in defaults for the properties flagged in the mask.
    @Volatile
    private var constructorRef: Constructor<ValueModel>? = null

    /**
     * The order of these names fixes the indices that selectName returns and that the when
     * branches in fromJson test, so adding or reordering a name means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lastupdated",
        "source",
        "classification",
        "value",
        "unavailable",
        "error"
    )

    /**
     * Used for the three required properties; a null read through it is rejected by the callers in
     * fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "lastupdated")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "value")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "unavailable")

    override fun fromJson(reader: JsonReader): ValueModel {
        var lastupdated: String? = null
        var source: String? = null
        var classification: String? = null
        var value: String? = null
        var unavailable: Boolean? = null
        var error: Boolean? = null
        // A cleared bit means the property was present in the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null throws unexpectedNull here, while a key that is
                // absent is caught later by missingProperty.
                0 -> lastupdated = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastupdated", "lastupdated", reader)
                1 -> source = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("source", "source", reader)
                2 -> classification = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("classification", "classification", reader)
                3 -> value = nullableStringAdapter.fromJson(reader)
                4 -> {
                    unavailable = nullableBooleanAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // replaces the default instead of being treated as absent.
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    error = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the whole value of the unknown key, including any nested object or
                    // array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both optional properties were present, so the primary constructor can be used.
        if (mask == -49) {
            return ValueModel(
                lastupdated = lastupdated ?: throw Util.missingProperty("lastupdated",
                    "lastupdated", reader),
                source = source ?: throw Util.missingProperty("source", "source", reader),
                classification = classification ?:
                throw Util.missingProperty("classification", "classification", reader),
                value = value,
                unavailable = unavailable,
                error = error
            )
        }
        // Concurrent callers may each do the lookup and store the same constructor; the volatile
        // field makes a stored reference visible to other threads.
        val localConstructor: Constructor<ValueModel> = this.constructorRef
            ?: ValueModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask's set bits select which parameters take defaults, and the trailing null fills
        // the marker parameter.
        return localConstructor.newInstance(
            lastupdated ?: throw Util.missingProperty("lastupdated", "lastupdated", reader),
            source ?: throw Util.missingProperty("source", "source", reader),
            classification ?: throw Util.missingProperty("classification", "classification", reader),
            value,
            unavailable,
            error,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ValueModel?) {
        // A null ValueModel is refused with an exception rather than written as JSON null.
        value.let { value1 ->
            value1 ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            writer.beginObject()
            writer.name("lastupdated")
            stringAdapter.toJson(writer, value1.lastupdated)
            writer.name("source")
            stringAdapter.toJson(writer, value1.source)
            writer.name("classification")
            stringAdapter.toJson(writer, value1.classification)
            writer.name("value")
            nullableStringAdapter.toJson(writer, value1.value)
            writer.name("unavailable")
            nullableBooleanAdapter.toJson(writer, value1.unavailable)
            writer.name("error")
            nullableBooleanAdapter.toJson(writer, value1.error)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(ValueModel)"
}
