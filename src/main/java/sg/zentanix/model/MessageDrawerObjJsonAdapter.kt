/*
 * Converts MessageDrawerObj to and from a JSON object, using one adapter per field type, each
 * fetched once from the Moshi instance passed to the constructor. Reading matches each key to an
 * index in a fixed option list, stores its value in a local slot and skips unknown keys. After the
 * closing brace it builds the object, giving absent keys defaults. Writing a non-null value emits
 * all four keys in the same order, including messageContent when it is null.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import kotlin.collections.emptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class MessageDrawerObjJsonAdapter(
    moshi: Moshi
    ) : JsonAdapter<MessageDrawerObj>() {
    /**
     * The order of these names sets the indices 0 to 3 that selectName returns in fromJson, so
     * reordering them requires changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("entryPoint", "id",
        "showFullscreen", "messageContent")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "entryPoint")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "showFullscreen")

    private val nullableMessageDrawerContentAdapter: JsonAdapter<MessageDrawerContent?> =
        moshi.adapter(MessageDrawerContent::class.java, emptySet(), "messageContent")

   /**
    * The capacity 38 is exactly the length of the appended text: 20 characters for
    * GeneratedJsonAdapter, 16 for MessageDrawerObj and 2 for the parentheses.
    */
   override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(MessageDrawerObj)") }

   override fun fromJson(reader: JsonReader): MessageDrawerObj {
        reader.beginObject()
        // Each slot stays null until its key is read, which lets the constructor call below tell a
        // missing key from a present one.
        var entryPoint: String? = null
        var id: String? = null
        var showFullscreen: Boolean? = null
        var messageContent: MessageDrawerContent? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
                // An explicit null here fails at once through Util.d. A key that is missing takes
                // the declared default after the loop.
                0 -> entryPoint = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("entryPoint", "entryPoint", reader) // entryPoint
                1 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader) // id
                2 -> showFullscreen = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showFullscreen", "showFullscreen", reader) // showFullscreen
                // messageContent is the only field allowed to be null.
                3 -> messageContent = nullableMessageDrawerContentAdapter.fromJson(reader) // messageContent
            }
        }
        reader.endObject()
        // A repeated key keeps its last value because its slot is overwritten; for example, input
        // {"id":"a"} yields entryPoint "000", id "a", showFullscreen false and messageContent
        // null.
        return MessageDrawerObj(
            entryPoint = entryPoint ?: "000",
            id = id ?: "",
            showFullscreen = showFullscreen ?: false,

            messageContent = messageContent
        )
    }

    override fun toJson(writer: JsonWriter, value: MessageDrawerObj?) {
        // The check runs before beginObject, so a null value writes nothing before the exception.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entryPoint")
        stringAdapter.toJson(writer, value.entryPoint)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("showFullscreen")
        booleanAdapter.toJson(writer, value.showFullscreen)
        writer.name("messageContent")
        nullableMessageDrawerContentAdapter.toJson(writer, value.messageContent)
        writer.endObject()
    }
}
