package sg.zentanix.model

import com.squareup.moshi.Moshi
import kotlin.collections.emptySet
import o.aNh
import o.aNk
import o.aNn
import o.aNv

class MessageDrawerObjJsonAdapter(
    moshi: Moshi
    ) : aNh<MessageDrawerObj>() {
    /**
     * The index of each name here is the branch number in fromJson, so reordering these strings
     * changes which field a key fills.
     */
    private val options: aNk.e = aNk.e.j("entryPoint", "id",
        "showFullscreen", "messageContent")

    private val stringAdapter: aNh<String> = moshi.adapter(String::class.java,
        emptySet(), "entryPoint")

    private val booleanAdapter: aNh<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "showFullscreen")

    private val nullableMessageDrawerContentAdapter: aNh<MessageDrawerContent?> =
        moshi.adapter(MessageDrawerContent::class.java, emptySet(), "messageContent")

   /**
    * Capacity 38 is the exact length of the appended text: 21 + 16 + 1 characters.
    */
   override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(MessageDrawerObj)") }

   override fun fromJson(reader: aNk): MessageDrawerObj {
        reader.beginObject()
        var entryPoint: String? = null
        var id: String? = null
        var showFullscreen: Boolean? = null
        var messageContent: MessageDrawerContent? = null
        while (reader.hasNext()) {
            // A repeated key is read again, and the last value wins.
            when (reader.e(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.XY()
                    reader.skipValue()
                }
                // An explicit null here fails at once through aNv.d. A key that is missing fails
                // after the loop through aNv.a instead.
                0 -> entryPoint = stringAdapter.fromJson(reader)
                    ?: throw aNv.d("entryPoint", "entryPoint", reader) // entryPoint
                1 -> id = stringAdapter.fromJson(reader)
                    ?: throw aNv.d("id", "id", reader) // id
                2 -> showFullscreen = booleanAdapter.fromJson(reader)
                    ?: throw aNv.d("showFullscreen", "showFullscreen", reader) // showFullscreen
                // messageContent is the only field allowed to be absent or null.
                3 -> messageContent = nullableMessageDrawerContentAdapter.fromJson(reader) // messageContent
            }
        }
        reader.endObject()
        return MessageDrawerObj(
            entryPoint = entryPoint ?: throw aNv.a("entryPoint", "entryPoint", reader),
            id = id ?: throw aNv.a("id", "id", reader),
            showFullscreen = showFullscreen ?: throw aNv.a("showFullscreen",
                "showFullscreen", reader),

            messageContent = messageContent
        )
    }

    override fun toJson(writer: aNn, value: MessageDrawerObj?) {
        // A null value is rejected rather than written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.aMr()
        writer.ij("entryPoint")
        stringAdapter.toJson(writer, value.entryPoint)
        writer.ij("id")
        stringAdapter.toJson(writer, value.id)
        writer.ij("showFullscreen")
        booleanAdapter.toJson(writer, value.showFullscreen)
        writer.ij("messageContent")
        nullableMessageDrawerContentAdapter.toJson(writer, value.messageContent)
        writer.aMw()
    }
}
