/*
 * Converts SgVerifyV2ConsentObject to and from a JSON object with the keys url, method and
 * transactionToken, using Moshi string adapters. Reading collects each known key into a local and
 * skips the rest. It then builds the object directly if transactionToken appeared, or otherwise
 * through a reflective constructor that takes a default mask. Writing emits all three keys in a
 * fixed order.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SgVerifyV2ConsentObjectJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SgVerifyV2ConsentObject>() {
    /**
     * The key order fixes the indices that selectName returns: 0 for url, 1 for method, 2 for
     * transactionToken.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "method",
        "transactionToken")

    /**
     * Non-null adapter shared by url and method, so a JSON null for either throws unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "url")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "transactionToken")

    /**
     * Cached after the first lookup; a race between threads only repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SgVerifyV2ConsentObject>? = null

    override fun fromJson(reader: JsonReader): SgVerifyV2ConsentObject {
        var url: String? = null
        var method: String? = null
        var transactionToken: String? = null
        // All bits start set; bit 4 means transactionToken still needs its default, so seeing the
        // key gives -1 and 4.inv() = -5.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped too, or the next selectName would read it as a
                    // name.
                    reader.skipValue()
                }
                0 -> url = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "url",
                    "url",
                    reader)
                1 -> method = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "method",
                    "method",
                    reader)
                2 -> {
                    // An explicit JSON null still clears the bit, so null is passed rather than
                    // the default.
                    transactionToken = this.nullableStringAdapter.fromJson(reader)
                    // transactionToken was given, so its default value is not used
                    mask0 = mask0 and 4.inv()
                }
                else -> {}
            }
        }
        reader.endObject()
        // url and method are checked here because the loop leaves them null when their keys never
        // appear.
        if (mask0 == -5) {
            if (url == null) {
                throw Util.missingProperty("url", "url", reader)
            }
            if (method == null) {
                throw Util.missingProperty("method", "method", reader)
            }
            return SgVerifyV2ConsentObject(
                url,
                method,
                transactionToken
            )
        } else {
            // Synthetic constructor that applies the default values selected by the mask
            val localConstructor: Constructor<SgVerifyV2ConsentObject> = this.constructorRef
                ?: SgVerifyV2ConsentObject::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Reached only when transactionToken was absent, so mask0 is -1 and the constructor
            // applies the default; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                url ?: throw Util.missingProperty("url", "url", reader),
                method ?: throw Util.missingProperty("method", "method", reader),
                transactionToken,
                mask0,
                // DefaultConstructorMarker
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SgVerifyV2ConsentObject?) {
        if (value_ == null) {
            // Null input is rejected here; callers need nullSafe() to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        this.stringAdapter.toJson(writer, value_.url)
        writer.name("method")
        this.stringAdapter.toJson(writer, value_.method)
        writer.name("transactionToken")
        this.nullableStringAdapter.toJson(writer, value_.transactionToken)
        writer.endObject()
    }

    /**
     * The capacity of 45 equals the length of the text built.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SgVerifyV2ConsentObject").append(')')
    }
}
