/*
 * Reads and writes a SilentAttributesReply as a JSON object with eight snake_case keys, using
 * Moshi's reader and writer. Parsing matches each key against a fixed options table, delegates
 * each value to a String, Long or nullable String adapter, and records in an int mask whether
 * "reply_to" was seen. That mask picks between the plain constructor and a reflective constructor
 * lookup, which is cached in a volatile field after first use. Writing emits the same eight keys
 * in the same order.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
class SilentAttributesReplyJsonAdapter(moshi: Moshi) : JsonAdapter<SilentAttributesReply>() {
    /**
     * The order of these names sets the indices that selectName returns, so the when branches in
     * fromJson must keep the same order.
     */
    private val options = JsonReader.Options.of(
        "pn_token", "model", "os_type", "os_version", "app_version", "env", "timestamp", "reply_to"
    )
    /**
     * One String adapter serves all six non-null string fields; a JSON null is caught by the elvis
     * throws in fromJson, not by this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pn_token")
    /**
     * Uses the primitive long class; a JSON null for "timestamp" fails through the elvis throw in
     * fromJson.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "timestamp")
    /**
     * Only "reply_to" goes through this adapter, and a JSON null there is kept as a null value.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "reply_to")

    /**
     * Filled on the first parse that lacks "reply_to", then reused so the reflective lookup runs
     * once; two threads racing here can both look it up, and either result is stored.
     */
    @Volatile
    private var constructorRef: Constructor<SilentAttributesReply>? = null

    override fun fromJson(reader: JsonReader): SilentAttributesReply {
        var pnTokenValue: String? = null
        var modelValue: String? = null
        var osTypeValue: String? = null
        var osVersionValue: String? = null
        var appVersionValue: String? = null
        var envValue: String? = null
        var timestampValue: Long? = null
        var replyToValue: String? = null
        // Bit 7 is cleared once "reply_to" has been read
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null throws unexpectedNull; a repeated key
                // simply overwrites the earlier value.
                0 -> pnTokenValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pn_token", "pn_token", reader)
                1 -> modelValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model", "model", reader)
                2 -> osTypeValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os_type", "os_type", reader)
                3 -> osVersionValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os_version", "os_version", reader)
                4 -> appVersionValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("app_version", "app_version", reader)
                5 -> envValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("env", "env", reader)
                6 -> timestampValue = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                7 -> {
                    replyToValue = nullableStringAdapter.fromJson(reader)
                    // Starting from -1, this gives 0xffffff7f (-129); repeating it for a duplicate
                    // key leaves the same value.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown keys are consumed name and value alike, so the loop stays in step
                    // with the object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Equality holds only when "reply_to" appeared at least once, whatever its value, even
        // null.
        if (mask0 == 0xffffff7f.toInt()) {
            return SilentAttributesReply(
                pn_token = pnTokenValue ?: throw Util.missingProperty("pn_token", "pn_token", reader),
                model = modelValue ?: throw Util.missingProperty("model", "model", reader),
                os_type = osTypeValue ?: throw Util.missingProperty("os_type", "os_type", reader),
                os_version = osVersionValue ?: throw Util.missingProperty("os_version", "os_version", reader),
                app_version = appVersionValue ?: throw Util.missingProperty("app_version", "app_version", reader),
                env = envValue ?: throw Util.missingProperty("env", "env", reader),
                timestamp = timestampValue ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                reply_to = replyToValue
            )
        } else {
            // "reply_to" was absent: use the synthetic constructor so its default value applies
            val localConstructor: Constructor<SilentAttributesReply> = this.constructorRef
                ?: SilentAttributesReply::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Long::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // mask0 is still -1 here, and the final null fills the marker parameter; required
            // fields that are absent throw missingProperty before the call.
            return localConstructor.newInstance(
                pnTokenValue ?: throw Util.missingProperty("pn_token", "pn_token", reader),
                modelValue ?: throw Util.missingProperty("model", "model", reader),
                osTypeValue ?: throw Util.missingProperty("os_type", "os_type", reader),
                osVersionValue ?: throw Util.missingProperty("os_version", "os_version", reader),
                appVersionValue ?: throw Util.missingProperty("app_version", "app_version", reader),
                envValue ?: throw Util.missingProperty("env", "env", reader),
                timestampValue ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                replyToValue,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SilentAttributesReply?) {
        // Null values are rejected; callers wanting null support must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pn_token")
        stringAdapter.toJson(writer, value.pn_token)
        writer.name("model")
        stringAdapter.toJson(writer, value.model)
        writer.name("os_type")
        stringAdapter.toJson(writer, value.os_type)
        writer.name("os_version")
        stringAdapter.toJson(writer, value.os_version)
        writer.name("app_version")
        stringAdapter.toJson(writer, value.app_version)
        writer.name("env")
        stringAdapter.toJson(writer, value.env)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        // Written even when reply_to is null; whether the key then appears depends on the writer's
        // serializeNulls setting.
        writer.name("reply_to")
        nullableStringAdapter.toJson(writer, value.reply_to)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SilentAttributesReply)"
}
