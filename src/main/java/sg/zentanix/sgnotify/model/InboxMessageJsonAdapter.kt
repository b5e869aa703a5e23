/*
 * Converts InboxMessage to and from a JSON object with Moshi, mapping keys such as msg_id,
 * short_msg and cta onto the model's properties. fromJson matches each key against the options
 * table by position, decodes the value with the adapter for that property's type, and clears that
 * position's bit in a mask. If every optional key was seen, it calls the constructor directly.
 * Otherwise it calls a reflected constructor that takes the mask and substitutes defaults for the
 * bits still set. toJson writes the same keys back in the same order.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only by the field initializers below to look up the child adapters;
 * the class does not keep it.
 */
class InboxMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InboxMessage>() {
    /**
     * Key order matters: selectName returns the position of the matched key, so index n here must
     * match branch n in fromJson and bit n of the mask. Inserting a key shifts every later branch
     * and bit. Keys not in this list yield -1.
     */
    private val options: Options = Options.of("msg_id", "sender_name",
            "sender_id", "sender_logo_small", "title", "short_msg", "payload","hero_image","payload_html","payload_html_web","category",
            "created_date", "status", "is_secure", "cta", "actionRequest","localFlags","category_label","topic_group")


    /**
     * Used only for msg_id. fromJson checks its result for null and throws, because msg_id has no
     * default to fall back on.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "messageId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "senderName")

    /**
     * Boxed Long, so created_date may be absent or a JSON null without failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "createdDate")

    private val nullableListOfInboxMessageCallToActionAdapter:
            JsonAdapter<List<InboxMessageCallToAction>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, InboxMessageCallToAction::class.java), emptySet(), "callToAction")
        private val nullableInboxMessageActionRequestObjectAdapter:
                JsonAdapter<InboxMessageActionRequestObject?> =
            moshi.adapter(InboxMessageActionRequestObject::class.java, emptySet(), "actionRequest")
    /**
     * Primitive Int: localFlags is the one optional property that cannot hold null, so a JSON null
     * for it fails in fromJson instead of being stored.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "localFlags")

    @Volatile
    private var constructorRef: Constructor<InboxMessage>? = null

    /**
     * Reads exactly one JSON object. It throws when msg_id is missing or null, or when localFlags
     * is null; any other key may be absent, null or unknown.
     */
    override fun fromJson(reader: JsonReader): InboxMessage? {
        // Each local stays null until its key is read. An explicit JSON null and an absent key
        // both leave null here, but only a present key clears its mask bit, so a JSON null
        // replaces the default while an absent key keeps it.
        var messageId: String? = null
        var senderName: String? = null
        var senderId: String? = null
        var senderLogoSmall: String? = null
        var title: String? = null
        var shortMessage: String? = null
        var payload: String? = null
        var heroImage: String? = null
        var payload_html: String? = null
        var payload_html_web: String? = null
        var category: String? = null
        var createdDate: Long? = null
        var serverStatus: String? = null
        var isSecure: String? = null
        var callToAction: List<InboxMessageCallToAction>? = null
        var actionRequest: InboxMessageActionRequestObject? = null
        // Here 0 is only a placeholder: if localFlags never appears, bit 16 stays set and the
        // constructor uses the parameter's own default instead of this 0.
        var localFlags: Int? = 0
        var categoryLabel: String? = null
        var topicGroup: String? = null
        // Bit n is cleared once the parameter at index n has been read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and clearing the same bit again changes
            // nothing, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    messageId = stringAdapter.fromJson(reader)
                    // No bit is cleared for messageId: it has no default, so bit 0 stays set in
                    // every mask.
                    if (messageId == null)
                        throw Util.unexpectedNull("messageId", "msg_id", reader)
                }
                1 -> {
                    senderName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    senderId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    senderLogoSmall = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    shortMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    payload = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    heroImage   = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    payload_html   = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    payload_html_web   = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    category   = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    createdDate   = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    serverStatus   = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    isSecure   = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    callToAction = nullableListOfInboxMessageCallToActionAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    actionRequest = nullableInboxMessageActionRequestObjectAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    localFlags = intAdapter.fromJson(reader)
                    // Once a non-null value has been read, the cast to Int in the direct
                    // constructor call below cannot fail.
                    if (localFlags == null)
                        throw Util.unexpectedNull("localFlags", "localFlags", reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    categoryLabel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    topicGroup = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                -1 -> {
                    // Unknown keys are consumed whole, including nested objects or arrays, so the
                    // loop stays positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfff80001 keeps bit 0 and bits 19 to 31 set and clears bits 1 to 18. This matches only
        // when all 18 defaulted fields were read. One missing field, such as title (bit 4), gives
        // 0xfff80011 and takes the constructor path instead.
        if (mask0 == 0xfff80001.toInt()) {
            // Every parameter with a default value was present
            return InboxMessage(
                    messageId = messageId ?: throw Util.missingProperty("messageId", "msg_id", reader),
                    senderName = senderName,
                    senderId = senderId,
                    senderLogoSmall = senderLogoSmall,
                    title = title,
                    shortMessage = shortMessage,
                    payload = payload,
                    hero_image = heroImage,
                    payload_html = payload_html,
                    payload_html_web = payload_html_web,
                    category = category,
                    createdDate = createdDate,
                    serverStatus = serverStatus,
                    isSecure = isSecure,
                    callToAction = callToAction,
                    actionRequest = actionRequest,
                    localFlags = localFlags as Int,
                    categoryLabel = categoryLabel,
                    topicGroup = topicGroup)
        }
        // Missing parameters fall back to their defaults through the synthetic constructor
        val localConstructor: Constructor<InboxMessage> = this.constructorRef
                ?: InboxMessage::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Long::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        InboxMessageActionRequestObject::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Trace: {"msg_id":"a","title":"t"} clears only bit 4, leaving mask0 as 0xffffffef, so
        // every argument except messageId and title is replaced by its default. The mask fills the
        // trailing Int parameter and the final null fills the marker parameter. messageId is
        // checked again because this path is also reached when msg_id never appeared.
        return localConstructor.newInstance(
                messageId ?: throw Util.missingProperty("messageId", "msg_id", reader),
                senderName,
                senderId,
                senderLogoSmall,
                title,
                shortMessage,
                payload,
                heroImage,
                payload_html,
                payload_html_web,
                category,
                createdDate,
                serverStatus,
                isSecure,
                callToAction,
                actionRequest,
                localFlags,
                categoryLabel,
                topicGroup,
                mask0,
                null)
    }

    /**
     * Writes each property under the key fromJson reads it from, in the same order, so the output
     * can be read back. For null properties, the writer's serializeNulls setting decides whether
     * the key is emitted with null or dropped.
     */
    override fun toJson(writer: JsonWriter, value: InboxMessage?) {
        // A null message is rejected here rather than written as JSON null; an adapter wrapped
        // with nullSafe() handles null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msg_id")
        // messageId is non-null in the model, so msg_id always carries a string value.
        stringAdapter.toJson(writer, value.messageId)
        writer.name("sender_name")
        nullableStringAdapter.toJson(writer, value.senderName)
        writer.name("sender_id")
        nullableStringAdapter.toJson(writer, value.senderId)
        writer.name("sender_logo_small")
        nullableStringAdapter.toJson(writer, value.senderLogoSmall)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("short_msg")
        nullableStringAdapter.toJson(writer, value.shortMessage)
        writer.name("payload")
        nullableStringAdapter.toJson(writer, value.payload)
        writer.name("hero_image")
        nullableStringAdapter.toJson(writer, value.hero_image)
        writer.name("payload_html")
        nullableStringAdapter.toJson(writer, value.payload_html)
        writer.name("payload_html_web")
        nullableStringAdapter.toJson(writer, value.payload_html_web)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value.category)
        writer.name("created_date")
        nullableLongAdapter.toJson(writer, value.createdDate)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.serverStatus)
        writer.name("is_secure")
        nullableStringAdapter.toJson(writer, value.isSecure)
        writer.name("cta")
        nullableListOfInboxMessageCallToActionAdapter.toJson(writer, value.callToAction)
        writer.name("actionRequest")
        nullableInboxMessageActionRequestObjectAdapter.toJson(writer, value.actionRequest)
        writer.name("localFlags")
        // localFlags is always written as a number, even when it still holds its default, so
        // reading the output back clears bit 16 and keeps that value.
        intAdapter.toJson(writer, value.localFlags)
        writer.name("category_label")
        nullableStringAdapter.toJson(writer, value.categoryLabel)
        writer.name("topic_group")
        nullableStringAdapter.toJson(writer, value.topicGroup)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type, used when the adapter appears in debugging
     * output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(InboxMessage)"
}
