/*
 * Converts InboxFcmMessage objects to and from JSON with Moshi, mapping the snake_case keys in
 * options to the message's properties. fromJson reads keys in any order into locals and records in
 * a bit mask which optional keys appeared. It then builds the message through the primary
 * constructor, or through a reflectively found defaults constructor when some keys were absent;
 * that constructor is cached in a volatile field shared across calls. toJson writes every property
 * back under the same keys in a fixed order. Only msg_id is required when reading.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InboxFcmMessageJsonAdapter(moshi: Moshi) : JsonAdapter<InboxFcmMessage>() {
    /**
     * Key order matters: selectName returns the index of the matched key here, and fromJson's when
     * branches and mask bits depend on these positions, so inserting or reordering keys means
     * renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "msg_id",
        "sender_name",
        "sender_id",
        "sender_logo_small",
        "title",
        "body",
        "payload",
        "category",
        "created_date",
        "action_name",
        "action_url",
        "action_type",
        "two_pass",
        "payload_html",
        "rich_text_ntf",
        "hero_image",
        "cta"
    )

    /**
     * Used only for msg_id; the last argument is the property name Moshi puts in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "messageId"
    )

    /**
     * One nullable adapter serves all fourteen optional string keys; a JSON null yields null
     * rather than an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "senderName"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "createdDate"
    )

    /**
     * Built from a parameterized List type so each array element goes through the
     * InboxMessageCallToAction adapter that Moshi supplies.
     */
    private val nullableListOfInboxMessageCallToActionAdapter: JsonAdapter<List<InboxMessageCallToAction>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                InboxMessageCallToAction::class.java
            ),
            emptySet(),
            "callToAction"
        )

    /**
     * Filled lazily on the first read that lacks an optional key. Volatile makes a stored
     * constructor visible to other threads; if two threads race, both look up the same
     * constructor, so either write serves.
     */
    @Volatile
    private var constructorRef: Constructor<InboxFcmMessage>? = null

    override fun toString(): String = ("GeneratedJsonAdapter(InboxFcmMessage)")

    /**
     * Locals start as null, so an absent key and an explicit JSON null look the same afterwards;
     * only the mask tells them apart.
     */
    override fun fromJson(reader: JsonReader): InboxFcmMessage {
        var messageId: String? = null
        var senderName: String? = null
        var senderId: String? = null
        var senderLightLogo: String? = null
        var title: String? = null
        var body: String? = null
        var payload: String? = null
        var category: String? = null
        var createdDate: Long? = null
        var action_name: String? = null
        var action_url: String? = null
        var action_type: String? = null
        var two_pass: String? = null
        var payloadHtml: String? = null
        var richTextNotification: String? = null
        var heroImage: String? = null
        var cta: List<InboxMessageCallToAction>? = null
        // Each cleared bit marks an optional property that was present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. Bit 0 is never cleared because msg_id
            // is required and is checked separately.
            when (reader.selectName(options)) {
                // An explicit null for msg_id fails at once, reporting the reader's current path.
                0 -> messageId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("messageId", "msg_id", reader)
                1 -> {
                    senderName = nullableStringAdapter.fromJson(reader)
                    // Optional key at index n clears bit n; here sender_name clears 0x2, taking
                    // mask from -1 to -3.
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    senderId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    senderLightLogo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    body = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    payload = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    category = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    // created_date must be a JSON number that fits a Long, or null; the boxed type
                    // keeps null possible.
                    createdDate = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    action_name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    action_url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    action_type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    two_pass = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    payloadHtml = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    richTextNotification = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    heroImage = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    cta = nullableListOfInboxMessageCallToActionAdapter.fromJson(reader)
                    mask = mask and 0x10000.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // message don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All optional properties were present: the primary constructor can be used
        if (mask == -131071) {
            // The expected mask is -1 with bits 1 through 16 cleared: -1 minus 0x1FFFE (131070)
            // gives -131071. Even on this path a missing msg_id throws missingProperty, after the
            // whole object has been consumed.
            return InboxFcmMessage(
                messageId ?: throw Util.missingProperty("messageId", "msg_id", reader),
                senderName,
                senderId,
                senderLightLogo,
                title,
                body,
                payload,
                category,
                createdDate,
                action_name,
                action_url,
                action_type,
                two_pass,
                payloadHtml,
                richTextNotification,
                heroImage,
                cta
            )
        }

        // The parameter list mirrors the primary constructor and then adds an Int mask and Moshi's
        // marker type, which matches the signature Kotlin gives the constructor that fills in
        // default arguments; set bits in the mask tell it which arguments to replace with their
        // declared defaults.
        val localConstructor: Constructor<InboxFcmMessage> = this.constructorRef
            ?: InboxFcmMessage::class.java.getDeclaredConstructor(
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
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // Passing mask lets absent keys take their defaults while keys present with an explicit
        // null keep null. For example, JSON holding only msg_id leaves bits 1 to 16 set, so every
        // optional property gets its default. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            messageId ?: throw Util.missingProperty("messageId", "msg_id", reader),
            senderName,
            senderId,
            senderLightLogo,
            title,
            body,
            payload,
            category,
            createdDate,
            action_name,
            action_url,
            action_type,
            two_pass,
            payloadHtml,
            richTextNotification,
            heroImage,
            cta,
            mask,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: InboxFcmMessage?
    ) {
        // Callers that need to write a null message wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 17 keys are written in options order. Null properties go through the nullable
        // adapters, so whether they appear as JSON null depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("msg_id")
        // The non-null adapter is used here, matching msg_id being required on read.
        stringAdapter.toJson(writer, value.messageId)
        writer.name("sender_name")
        nullableStringAdapter.toJson(writer, value.senderName)
        writer.name("sender_id")
        nullableStringAdapter.toJson(writer, value.senderId)
        writer.name("sender_logo_small")
        nullableStringAdapter.toJson(writer, value.senderLogoSmall)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("body")
        // Property names here differ from fromJson's locals: body is written from shortMessage,
        // sender_logo_small from senderLogoSmall, and cta from callToAction.
        nullableStringAdapter.toJson(writer, value.shortMessage)
        writer.name("payload")
        nullableStringAdapter.toJson(writer, value.payload)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value.category)
        writer.name("created_date")
        nullableLongAdapter.toJson(writer, value.createdDate)
        writer.name("action_name")
        nullableStringAdapter.toJson(writer, value.actionName)
        writer.name("action_url")
        nullableStringAdapter.toJson(writer, value.actionUrl)
        writer.name("action_type")
        nullableStringAdapter.toJson(writer, value.actionType)
        writer.name("two_pass")
        nullableStringAdapter.toJson(writer, value.two_pass)
        writer.name("payload_html")
        nullableStringAdapter.toJson(writer, value.payload_html)
        writer.name("rich_text_ntf")
        nullableStringAdapter.toJson(writer, value.rich_text_ntf)
        writer.name("hero_image")
        nullableStringAdapter.toJson(writer, value.hero_image)
        writer.name("cta")
        nullableListOfInboxMessageCallToActionAdapter.toJson(writer, value.callToAction)
        writer.endObject()
    }
}
