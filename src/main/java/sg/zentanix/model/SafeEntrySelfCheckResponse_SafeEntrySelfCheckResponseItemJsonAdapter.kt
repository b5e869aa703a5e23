/*
 * Converts one SafeEntrySelfCheckResponseItem between JSON and Kotlin objects with Moshi. fromJson
 * walks the object's keys and matches "checkin", "checkout" and "location" by their position in
 * options. It hands each value to a nested adapter that is built once in the constructor, and
 * skips unknown keys. A bitmask records whether "checkout" appeared, which decides between the
 * plain constructor and a reflective defaults constructor cached in constructorRef. toJson writes
 * the three fields back in a fixed order through the same nested adapters.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SafeEntrySelfCheckResponse_SafeEntrySelfCheckResponseItemJsonAdapter(moshi: Moshi) : JsonAdapter<SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseItem>() {

    /**
     * The index of each name is what selectName returns, so this order must match cases 0, 1 and 2
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("checkin", "checkout", "location")

    private val safeEntrySelfCheckResponseCheckInOutAdapter: JsonAdapter<SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseCheckInOut> = moshi.adapter<SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseCheckInOut>(SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseCheckInOut::class.java, emptySet(), "checkin")

    /**
     * Null results from this adapter are kept, so an explicit JSON null for checkout is stored
     * rather than rejected, unlike checkin and location.
     */
    private val nullableSafeEntrySelfCheckResponseCheckInOutAdapter: JsonAdapter<SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseCheckInOut?> = moshi.adapter<SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseCheckInOut?>(SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseCheckInOut::class.java, emptySet(), "checkout")

    private val safeEntrySelfCheckResponseLocationAdapter: JsonAdapter<SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseLocation> = moshi.adapter<SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseLocation>(SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseLocation::class.java, emptySet(), "location")

    @Volatile
    private var constructorRef: Constructor<SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseItem>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseItem)"
    }

    /**
     * Reads one object. A null or absent checkin or location makes it throw the exception built by
     * Util.
     */
    override fun fromJson(reader: JsonReader): SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseItem {
        var checkin: SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseCheckInOut? = null
        var checkout: SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseCheckInOut? = null
        var location: SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseLocation? = null
        // Bit set means the parameter was absent and its default value is used
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> checkin =
                    safeEntrySelfCheckResponseCheckInOutAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "checkin", "checkin", reader
                    )
                1 -> {
                    checkout = nullableSafeEntrySelfCheckResponseCheckInOutAdapter.fromJson(reader)
                    // Clearing bit 1 (value 2) marks checkout as read, even when its value was
                    // null: -1 and 0xfffffffd gives 0xfffffffd, which is -3.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> location =
                    safeEntrySelfCheckResponseLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "location", "location", reader
                    )
                -1 -> {
                    // selectName returned -1, so the key is not in options; skipping both the name
                    // and its value keeps the reader aligned for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // mask0 equals 0xfffffffd only if checkout was seen, so every argument is known and the
        // primary constructor is called directly; otherwise mask0 is still -1.
        if (mask0 == 0xfffffffd.toInt()) {
            return SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseItem(
                    checkin = checkin ?: throw Util.missingProperty("checkin", "checkin", reader),
                    checkout = checkout,
                    location = location ?: throw Util.missingProperty("location", "location", reader)
            )
        } else {
            // Synthetic constructor that fills in default values for masked parameters
            val localConstructor: Constructor<SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseItem> =
                this.constructorRef ?: SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseItem::class.java.getDeclaredConstructor(
                        SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseCheckInOut::class.java,
                        SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseCheckInOut::class.java,
                        SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseLocation::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The Kotlin defaults constructor takes the arguments, then the mask, then a null
            // marker. With bit 1 still set, it ignores the null passed for checkout and uses that
            // parameter's declared default.
            return localConstructor.newInstance(
                    checkin ?: throw Util.missingProperty("checkin", "checkin", reader),
                    checkout,
                    location ?: throw Util.missingProperty("location", "location", reader),
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checkin")
        safeEntrySelfCheckResponseCheckInOutAdapter.toJson(writer, value_.checkin)
        writer.name("checkout")
        // Null checkout values go through the nullable adapter instead of failing, while checkin
        // and location use the adapters that expect a value.
        nullableSafeEntrySelfCheckResponseCheckInOutAdapter.toJson(writer, value_.checkout)
        writer.name("location")
        safeEntrySelfCheckResponseLocationAdapter.toJson(writer, value_.location)
        writer.endObject()
    }
}
