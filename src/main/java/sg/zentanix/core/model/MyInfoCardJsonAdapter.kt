/*
 * Converts MyInfoCard objects to and from JSON objects with Moshi, passing each field's value to a
 * child adapter that is resolved once when this adapter is built. Reading gathers the nine known
 * names into local variables and skips any others. It then builds the card through one of two
 * constructors, depending on whether "cards" appeared. The reflective constructor used when
 * "cards" is missing is looked up the first time it is needed and cached for later calls. Writing
 * emits the same nine names in a fixed order and rejects a null card.
 */
package sg.zentanix.core.model

import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MyInfoCardJsonAdapter(moshi: Moshi) : JsonAdapter<MyInfoCard>() {
    /**
     * Holds the reflective constructor after its first lookup; being volatile, a value stored by
     * one thread is visible to others, and concurrent first reads can at worst repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MyInfoCard>? = null

    /**
     * The position of each name here is the index selectName returns, so the branches in fromJson
     * must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardTitle",
			"cardItemType", "cardId", "categories", "cardDetails", "viewSource", "photo", "cards", "dataId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "cardTitle")
    /**
     * Shared by cardItemType and cardId; both are required and may not be JSON null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
			emptySet(), "cardItemType")
    private val nullableListOfMyInfoCategoryAdapter: JsonAdapter<List<MyInfoCategory>?> =
			moshi.adapter(Types.newParameterizedType(List::class.java, MyInfoCategory::class.java),
			emptySet(), "categories")
    private val nullableListOfMyInfoCardDetailAdapter: JsonAdapter<List<MyInfoCardDetail>?> =
			moshi.adapter(Types.newParameterizedType(List::class.java, MyInfoCardDetail::class.java),
			emptySet(), "cardDetails")
    private val nullableMyInfoViewSourceAdapter: JsonAdapter<MyInfoViewSource?> =
			moshi.adapter(MyInfoViewSource::class.java, emptySet(), "viewSource")
    private val nullableListOfMyInfoPhotoCardAdapter: JsonAdapter<List<MyInfoPhotoCard>?> =
			moshi.adapter(Types.newParameterizedType(List::class.java, MyInfoPhotoCard::class.java),
			emptySet(), "cards")

    /**
     * Returns a non-null card or throws; the reader must be positioned at the start of a JSON
     * object.
     */
    override fun fromJson(reader: JsonReader): MyInfoCard {
        var cardTitle: String? = null
        var cardItemType: Int? = null
        var cardId: Int? = null
        var categories: List<MyInfoCategory>? = null
        var cardDetails: List<MyInfoCardDetail>? = null
        var viewSource: MyInfoViewSource? = null
        var photo: String? = null
        var cards: List<MyInfoPhotoCard>? = null
        var dataId: String? = null
        // Set bits mark constructor parameters left to their default values.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped together with their values, so extra keys in
            // the input do not fail parsing.
            when (reader.selectName(options)) {
                0 -> cardTitle = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null throws here, while an absent name is caught only after the
                // whole object has been read.
                1 -> cardItemType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardItemType",
                        "cardItemType", reader)
                2 -> cardId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardId", "cardId", reader)
                3 -> categories = nullableListOfMyInfoCategoryAdapter.fromJson(reader)
                4 -> cardDetails = nullableListOfMyInfoCardDetailAdapter.fromJson(reader)
                5 -> viewSource = nullableMyInfoViewSourceAdapter.fromJson(reader)
                6 -> photo = nullableStringAdapter.fromJson(reader)
                7 -> {
                    cards = nullableListOfMyInfoPhotoCardAdapter.fromJson(reader)
                    // Clearing bit 7 with 0xffffff7f marks the eighth constructor parameter,
                    // cards, as supplied, so the defaults constructor will not replace it.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> dataId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with "cards" present, mask0 goes from -1 to 0xffffff7f and the plain
        // constructor is used; without it, mask0 stays -1 and the else branch runs with bit 7
        // still set. Bits 8 and up are never cleared, so the parameters after cards always keep
        // their defaults.
        if (mask0 == 0xffffff7f.toInt()) {
            // dataId is not a constructor parameter, so it is assigned on the built card
            // afterwards, which leaves it null when the name is absent.
            return MyInfoCard(
                    cardTitle = cardTitle,
                    cardItemType = cardItemType ?: throw Util.missingProperty("cardItemType", "cardItemType", reader),
                    cardId = cardId ?: throw Util.missingProperty("cardId", "cardId", reader),
                    categories = categories,
                    cardDetails = cardDetails,
                    viewSource = viewSource,
                    photo = photo,
                    cards = cards
            ).also { it.dataId = dataId }
        } else {
            // "cards" is absent, so the synthetic defaults constructor fills it in.
            val localConstructor: Constructor<MyInfoCard> = this.constructorRef
                    ?: MyInfoCard::class.java.getDeclaredConstructor(String::class.java,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java,
                            List::class.java, MyInfoViewSource::class.java, String::class.java, List::class.java,
                            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType, ByteArray::class.java, String::class.java,
                            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments after cards fill the remaining constructor positions; their mask bits
            // are set, so these values are ignored and the declared defaults apply, with mask0 and
            // a null marker closing the call.
            return localConstructor.newInstance(
                    cardTitle,
                    cardItemType ?: throw Util.missingProperty("cardItemType", "cardItemType", reader),
                    cardId ?: throw Util.missingProperty("cardId", "cardId", reader),
                    categories,
                    cardDetails,
                    viewSource,
                    photo,
                    cards,
                    false,
                    false,
                    false,
                    null,
                    null,
                    false,
                    0,
                    false,
                    mask0,
                    null
            ).also { it.dataId = dataId }
        }
    }

    /**
     * Writes the nine properties as name and value pairs in the options order, each value through
     * the same child adapter fromJson uses; a null card throws rather than being written as JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value: MyInfoCard?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardTitle")
        nullableStringAdapter.toJson(writer, value.cardTitle)
        writer.name("cardItemType")
        intAdapter.toJson(writer, value.cardItemType)
        writer.name("cardId")
        intAdapter.toJson(writer, value.cardId)
        writer.name("categories")
        nullableListOfMyInfoCategoryAdapter.toJson(writer, value.categories)
        writer.name("cardDetails")
        nullableListOfMyInfoCardDetailAdapter.toJson(writer, value.cardDetails)
        writer.name("viewSource")
        nullableMyInfoViewSourceAdapter.toJson(writer, value.viewSource)
        writer.name("photo")
        nullableStringAdapter.toJson(writer, value.photo)
        writer.name("cards")
        nullableListOfMyInfoPhotoCardAdapter.toJson(writer, value.cards)
        writer.name("dataId")
        nullableStringAdapter.toJson(writer, value.dataId)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type, the same for every instance.
     */
    override fun toString(): String = buildString(32) {
			append("GeneratedJsonAdapter(").append("MyInfoCard").append(')') }
}
