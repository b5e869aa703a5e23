/*
 * Converts between JSON objects with the keys "checkin", "checkout" and "location" and
 * SafeEntrySelfCheckDbItem values, using Moshi's streaming reader and writer. The constructor
 * fetches one delegate adapter per property from the given Moshi instance, and fromJson and toJson
 * pass each key's value through its delegate. While reading, a bit mask records whether "checkout"
 * appeared. If it did not, a defaults constructor is found by reflection, cached in
 * constructorRef, and used so the class's own default for checkout applies. Both "checkin" and
 * "location" must be present and non-null.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

/**
 * A `JsonAdapter` for [SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbItem] with Moshi.
 */
@Suppress("NULLABLE_PROPERTY_TYPE")
class SafeEntrySelfCheckResponse_SafeEntrySelfCheckDbItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbItem>() {
    /**
     * These are the keys matched by selectName. Their indices 0, 1 and 2 pick the branches in
     * fromJson, so the order here must match those branches.
     */
    private val `options`: JsonReader.Options
    private val `safeEntrySelfCheckResponseCheckInOutAdapter`:
            JsonAdapter<SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseCheckInOut>

    /**
     * This has the same element type as the field above, but read results may be null, so a JSON
     * null for checkout is accepted.
     */
    private val
            `nullableSafeEntrySelfCheckResponseCheckInOutAdapter`:
            JsonAdapter<SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseCheckInOut?>

    private val `safeEntrySelfCheckResponseLocationAdapter`:
            JsonAdapter<SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseLocation>

    /**
     * This field caches the defaults constructor. Volatile lets other threads see the stored
     * value; threads racing on first use may each look it up, and each stores an equal
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbItem>? = null
    init {
        this.options =
                JsonReader.Options.of("checkin", "checkout", "location")

        // The third argument names the property in Moshi's error messages.
        @Suppress("UNCHECKED_CAST")
        val checkInOutAdapter: JsonAdapter<SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseCheckInOut> =
                moshi.adapter<Any?>(SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseCheckInOut::class.java, emptySet(),
                "checkin") as
                        JsonAdapter<SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseCheckInOut>
        this.`safeEntrySelfCheckResponseCheckInOutAdapter` = checkInOutAdapter

        @Suppress("UNCHECKED_CAST")
        val nullableCheckInOutAdapter: JsonAdapter<SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseCheckInOut?> =
                moshi.adapter<Any?>(SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseCheckInOut::class.java, emptySet(),
                "checkout") as
                        JsonAdapter<SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseCheckInOut?>
        this.`nullableSafeEntrySelfCheckResponseCheckInOutAdapter` = nullableCheckInOutAdapter

        @Suppress("UNCHECKED_CAST")
        val locationAdapter: JsonAdapter<SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseLocation> =
                moshi.adapter<Any?>(SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseLocation::class.java, emptySet(),
                "location") as
                        JsonAdapter<SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseLocation>
        this.`safeEntrySelfCheckResponseLocationAdapter` = locationAdapter
    }

    override fun fromJson(reader: JsonReader): SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbItem {
        reader.beginObject()
        var checkin: SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseCheckInOut? =
                null
        var checkout: SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseCheckInOut? =
                null
        var location: SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseLocation? =
                null
        // Bit cleared for each parameter that was present in the JSON
        var mask = -1
        // Every name in the object is visited, and a repeated key overwrites the earlier value.
        while(reader.hasNext()) {
            when (reader.selectName(this.`options`)) {
                // A JSON null for checkin throws a JsonDataException naming the property instead
                // of storing null.
                0 -> checkin = this.`safeEntrySelfCheckResponseCheckInOutAdapter`.fromJson(reader)
                        ?: throw Util.unexpectedNull("checkin", "checkin", reader)
                1 -> {
                    checkout = this.`nullableSafeEntrySelfCheckResponseCheckInOutAdapter`.fromJson(
                        reader)
                    // This clears bit 1: -1 and 2.inv() gives -3, the only value mask can take
                    // besides -1.
                    mask =
                            mask and 2.inv()
                }
                2 -> location = this.`safeEntrySelfCheckResponseLocationAdapter`.fromJson(reader)
                        ?: throw Util.unexpectedNull("location", "location", reader)
                -1 -> {
                    // Unknown names fall to -1. Skipping both the name and its value keeps the
                    // reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -3 means checkout was present, so the plain constructor can take all three
        // values. Otherwise the defaults constructor supplies checkout.
        if(mask != -3) {
            var localConstructor =
                    constructorRef
            if(localConstructor == null) {
                // The signature is the three properties, then the int mask and the marker type.
                // The call below passes null for the marker.
                localConstructor = SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbItem::class.java.getDeclaredConstructor(SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseCheckInOut::class.java, SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseCheckInOut::class.java, SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseLocation::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)

                this.constructorRef = localConstructor
            }
            // Missing required properties are reported only after the whole object has been
            // consumed.
            if(checkin == null) {
                throw
                        Util.missingProperty("checkin", "checkin", reader)
            }
            if(location == null) {
                throw
                        Util.missingProperty("location", "location", reader)
            }
            // Here mask is still -1, so bit 1 is set and the constructor substitutes its default
            // for checkout in place of the null passed.
            val resultWithDefaults: SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbItem = localConstructor.newInstance(
                    checkin, checkout, location, mask, null)
            return resultWithDefaults
        }
        if(checkin == null) {
            throw Util.missingProperty("checkin", "checkin", reader)
        }
        if(location == null) {
            throw
                    Util.missingProperty("location", "location", reader)
        }
        val result: SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbItem = SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbItem(
                checkin, checkout, location)
        return result
    }

    override fun toJson(writer: JsonWriter, value_: SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbItem?) {
        // A null value throws a NullPointerException here rather than writing a JSON null.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        // Keys are always written in this fixed order, whatever order they were read in.
        writer.name("checkin")
        this.`safeEntrySelfCheckResponseCheckInOutAdapter`.toJson(writer, value_!!.checkin)
        writer.name("checkout")
        // checkout may be null, and whether a null is emitted is left to the delegate and the
        // writer.
        this.`nullableSafeEntrySelfCheckResponseCheckInOutAdapter`.toJson(writer, value_.checkout)
        writer.name("location")
        this.`safeEntrySelfCheckResponseLocationAdapter`.toJson(writer, value_.location)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbItem)"
    }
}
