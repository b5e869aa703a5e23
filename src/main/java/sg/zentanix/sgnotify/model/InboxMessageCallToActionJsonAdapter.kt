/*
 * Converts InboxMessageCallToAction objects to and from JSON objects with the keys action_name,
 * action_url, action_type and action_prompt, using Moshi. fromJson reads the keys in any order
 * into locals and tracks in a bit mask which defaultable properties it saw. When all of them are
 * present it calls the plain constructor. Otherwise it calls a reflected defaults constructor,
 * cached in constructorRef. toJson writes all four keys back in a fixed order.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InboxMessageCallToActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InboxMessageCallToAction>() {
    /**
     * The indices 0 to 3 that selectName returns follow the order of these names, which is also
     * the order of the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action_name", "action_url",
        "action_type", "action_prompt")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    @Volatile
    private var constructorRef: Constructor<InboxMessageCallToAction>? = null

    override fun fromJson(reader: JsonReader): InboxMessageCallToAction {
        var name: String? = null
        var url: String? = null
        var type: String? = null
        var prompt: String? = null
        // Every bit starts set, and a cleared bit marks a defaultable property that was read: 0x1
        // is name, 0x4 is type and 0x8 is prompt, while bit 0x2 always stays set.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    // `url` has no default value, so it takes no bit in the mask
                    url = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    // An explicit JSON null for action_type fails here, because type is non-null.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "action_type", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    prompt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields do not stop
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all three defaultable fields read, -1 loses bits 0x1, 0x4 and 0x8, giving
        // 0xFFFFFFF2. If action_prompt is missing, 0x8 stays set, giving 0xFFFFFFFA and taking the
        // else branch.
        if (mask == 0xFFFFFFF2.toInt()) {
            // Non-null value `type` was found.
            type as String
           return InboxMessageCallToAction(name = name, url = url, type = type, prompt = prompt)
        } else {
            // The constructor is looked up once and reused afterwards; concurrent first calls may
            // each repeat the lookup.
            val localConstructor: Constructor<InboxMessageCallToAction>? = constructorRef
            val constructor: Constructor<InboxMessageCallToAction>
            if (localConstructor == null) {
                constructor = InboxMessageCallToAction::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = constructor
            } else {
                constructor = localConstructor
            }
            // The mask tells the defaults constructor which arguments take their declared
            // defaults, and the trailing null fills its marker parameter. A missing type arrives
            // here as null, with its bit 0x4 still set.
            return constructor.newInstance(name, url, type, prompt, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: InboxMessageCallToAction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in one fixed order, whatever order they had when read.
        writer.beginObject()
        writer.name("action_name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("action_url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("action_type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("action_prompt")
        nullableStringAdapter.toJson(writer, value_.prompt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InboxMessageCallToAction)"
}
