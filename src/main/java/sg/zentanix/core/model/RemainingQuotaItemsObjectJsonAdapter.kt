/*
 * Converts RemainingQuotaItemsObject to and from a JSON object with one key, "quotaSummary", and
 * hands the list contents to a Moshi list adapter. While reading, a bit mask records whether the
 * key appeared. If it did, the plain constructor is used; otherwise a synthetic default-argument
 * constructor is looked up, cached and passed the mask, so Kotlin applies the declared default.
 */
package sg.zentanix.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class RemainingQuotaItemsObjectJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemainingQuotaItemsObject>() {
    /**
     * selectName returns 0 for "quotaSummary" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("quotaSummary")

    private val nullableListOfQuotaItemObjectAdapter:
        JsonAdapter<List<RemainingQuotaItemsObject.QuotaItemObject>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RemainingQuotaItemsObject.QuotaItemObject::class.java,
            ),
            emptySet(),
            "quotaSummary",
        )

    /**
     * Volatile so a constructor cached by one thread is visible to others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RemainingQuotaItemsObject>? =
        null

    override fun fromJson(reader: JsonReader): RemainingQuotaItemsObject {
        var quotaSummary: List<RemainingQuotaItemsObject.QuotaItemObject>? = null
        // A cleared bit 0 means the key was read: -1 and not 1 gives 0xfffffffe.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    quotaSummary = nullableListOfQuotaItemObjectAdapter.fromJson(reader)
                    // The bit is cleared even for a JSON null, so an explicit null overrides the
                    // default.
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            RemainingQuotaItemsObject(
                quotaSummary = quotaSummary,
            )
        } else {
            val localConstructor: Constructor<RemainingQuotaItemsObject> =
                this.constructorRef ?:
            RemainingQuotaItemsObject::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, kotlin.jvm.internal.DefaultConstructorMarker::class.java).also {
                        this.constructorRef = it
                    }
            // The trailing null fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(
                quotaSummary,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RemainingQuotaItemsObject?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("quotaSummary")
        // The key is always written, even when the list is null.
        nullableListOfQuotaItemObjectAdapter.toJson(writer, value_.quotaSummary)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("RemainingQuotaItemsObject").append(')')
    }
}
