/*
 * Reads and writes AuthRestRequestObject as a JSON object with "token",
 * "fraud_analytics_behavioural_data" and "direct_authorization_response". fromJson records in a
 * bit mask which of the last two keys appeared. It then calls the ordinary constructor, or, when
 * one is missing, the Kotlin default-arguments constructor, which is found once by reflection and
 * cached in constructorRef. toJson always writes all three names, including token when it is null.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class AuthRestRequestObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthRestRequestObject>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("token",
            "fraud_analytics_behavioural_data", "direct_authorization_response")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "token")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "direct_authorization_response")

    override fun toString(): String =
        "GeneratedJsonAdapter(AuthRestRequestObject)"

    override fun fromJson(reader: JsonReader): AuthRestRequestObject {
        reader.beginObject()
        var token: String? = null
        var fraud_analytics_behavioural_data: String? = null
        // Starts as false so the primitive boolean parameter receives a non-null value when the
        // key is absent and the mask asks the constructor for its default.
        var direct_authorization_response: Boolean? = false
        // All bits start set; bit 1 is cleared when the fraud data key is read and bit 2 when
        // direct_authorization_response is read, so reading both gives 0xfffffff9.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Token may be null and clears no mask bit.
                0 -> token = nullableStringAdapter.fromJson(reader)
                1 -> {
                    fraud_analytics_behavioural_data =
                        nullableStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("fraud_analytics_behavioural_data",
                                "fraud_analytics_behavioural_data", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    direct_authorization_response =
                        nullableBooleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("direct_authorization_response",
                                "direct_authorization_response", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys were seen, so no defaults are needed and the constructor is called directly.
        return if (mask0 == 0xfffffff9.toInt()) {
            AuthRestRequestObject(
                token = token,
                fraud_analytics_behavioural_data =
                    fraud_analytics_behavioural_data!!,
                direct_authorization_response = direct_authorization_response!!)
        } else {
            // Looks up the (String, String, boolean, int mask, marker) constructor once; later
            // calls reuse constructorRef.
            @Suppress("LocalVariableName")
            val localConstructor: Constructor<AuthRestRequestObject> =
                this.constructorRef ?: AuthRestRequestObject::class.java
                    .getDeclaredConstructor(String::class.java,
                        String::class.java, Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Mask bits that are still set tell the constructor which parameters to replace with
            // their defaults; missing fraud data still throws here.
            localConstructor.newInstance(token,
                fraud_analytics_behavioural_data
                    ?: throw Util.missingProperty("fraud_analytics_behavioural_data",
                        "fraud_analytics_behavioural_data", reader),
                direct_authorization_response, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AuthRestRequestObject?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("fraud_analytics_behavioural_data")
        nullableStringAdapter.toJson(writer,
            value.fraud_analytics_behavioural_data)
        writer.name("direct_authorization_response")
        nullableBooleanAdapter.toJson(writer,
            value.direct_authorization_response)
        writer.endObject()
    }

    /**
     * Volatile so a cached constructor stored by one thread is visible to others; concurrent first
     * calls may each look it up.
     */
    @Volatile
    private var constructorRef:
            Constructor<AuthRestRequestObject>? = null
}
