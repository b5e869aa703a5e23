/*
 * Converts MyInfoPhotoCard values to and from JSON objects through Moshi. fromJson reads keys in
 * any order into nullable locals, matching each key against the options table and handing its
 * value to a per-type adapter, then builds the card. It fails if any of idCard, cardTitle, cardId
 * or hasPhoto is absent or explicitly null. toJson writes all ten properties back in one fixed
 * order through the same adapters, several of which are shared by more than one field.
 */
package sg.zentanix.core.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MyInfoPhotoCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MyInfoPhotoCard>() {
    /**
     * The position of each name is the index selectName returns, so this order must match the when
     * branches in fromJson; for example "photo" is index 5 and is handled by branch 5.
     */
    private val options = JsonReader.Options.of("idCard", "cardTitle", "cardStyle", "cardId", "hasPhoto", "photo", "cardSummary", "cardDetails", "cardFullDetails", "showCardLabel")
    /**
     * Shared by idCard and hasPhoto, since both are non-null Booleans.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "idCard")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "cardTitle")
    private val nullableMyInfoPhotoCardStyleAdapter = moshi.adapter<MyInfoPhotoCardStyle?>(MyInfoPhotoCardStyle::class.java, emptySet(), "cardStyle")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "cardId")
    /**
     * Serves both photo and showCardLabel.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "photo")
    private val nullableMyInfoPhotoCardSummaryAdapter = moshi.adapter<MyInfoPhotoCardSummary?>(MyInfoPhotoCardSummary::class.java, emptySet(), "cardSummary")
    /**
     * One List<MyInfoPhotoCardDetail> adapter handles both cardDetails and cardFullDetails.
     */
    private val nullableListOfMyInfoPhotoCardDetailAdapter = moshi.adapter<List<MyInfoPhotoCardDetail>?>(Types.newParameterizedType(List::class.java, MyInfoPhotoCardDetail::class.java), emptySet(), "cardDetails")

    @Volatile
    private var constructorRef: Constructor<MyInfoPhotoCard>? = null

    /**
     * Every local starts as null, so after the loop a null required field means its key never
     * appeared. If a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(`$reader`: JsonReader): MyInfoPhotoCard {
        var idCard: Boolean? = null
        var cardTitle: String? = null
        var cardStyle: MyInfoPhotoCardStyle? = null
        var cardId: Int? = null
        var hasPhoto: Boolean? = null
        var photo: String? = null
        var cardSummary: MyInfoPhotoCardSummary? = null
        var cardDetails: List<MyInfoPhotoCardDetail>? = null
        var cardFullDetails: List<MyInfoPhotoCardDetail>? = null
        var showCardLabel: String? = null
        `$reader`.beginObject()
        while (`$reader`.hasNext()) {
            when (`$reader`.selectName(options)) {
                -1 -> {
                    // A name not in options has both its name and its value skipped, so extra keys
                    // are ignored rather than rejected.
                    `$reader`.skipName()
                    `$reader`.skipValue()
                }
                // An explicit JSON null for a required field fails here with unexpectedNull. This
                // is separate from the key being absent altogether, which fails later with
                // missingProperty.
                0 -> idCard = booleanAdapter.fromJson(`$reader`) ?: throw Util.unexpectedNull("idCard", "idCard", `$reader`)
                1 -> cardTitle = stringAdapter.fromJson(`$reader`) ?: throw Util.unexpectedNull("cardTitle", "cardTitle", `$reader`)
                // Optional fields accept null and simply stay null when their key is missing.
                2 -> cardStyle = nullableMyInfoPhotoCardStyleAdapter.fromJson(`$reader`)
                3 -> cardId = intAdapter.fromJson(`$reader`) ?: throw Util.unexpectedNull("cardId", "cardId", `$reader`)
                4 -> hasPhoto = booleanAdapter.fromJson(`$reader`) ?: throw Util.unexpectedNull("hasPhoto", "hasPhoto", `$reader`)
                5 -> photo = nullableStringAdapter.fromJson(`$reader`)
                6 -> cardSummary = nullableMyInfoPhotoCardSummaryAdapter.fromJson(`$reader`)
                7 -> cardDetails = nullableListOfMyInfoPhotoCardDetailAdapter.fromJson(`$reader`)
                8 -> cardFullDetails = nullableListOfMyInfoPhotoCardDetailAdapter.fromJson(`$reader`)
                9 -> showCardLabel = nullableStringAdapter.fromJson(`$reader`)
            }
        }
        `$reader`.endObject()

        // Only the four required fields can throw here. For example,
        // {"idCard":true,"cardTitle":"A","cardId":3} gets through the loop but throws
        // missingProperty for hasPhoto.
        return MyInfoPhotoCard(
            idCard = idCard ?: throw Util.missingProperty("idCard", "idCard", `$reader`),
            cardTitle = cardTitle ?: throw Util.missingProperty("cardTitle", "cardTitle", `$reader`),
            cardStyle = cardStyle,
            cardId = cardId ?: throw Util.missingProperty("cardId", "cardId", `$reader`),
            hasPhoto = hasPhoto ?: throw Util.missingProperty("hasPhoto", "hasPhoto", `$reader`),
            photo = photo,
            cardSummary = cardSummary,
            cardDetails = cardDetails,
            cardFullDetails = cardFullDetails,
            showCardLabel = showCardLabel,
        )
    }

    /**
     * A null card is rejected outright; as the message says, callers needing null support must
     * wrap this adapter with nullSafe().
     */
    override fun toJson(`$writer`: JsonWriter, value: MyInfoPhotoCard?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in a fixed order that does not depend on the key order fromJson
        // accepted. Nullable fields are passed to their adapters even when null.
        `$writer`.beginObject()
        `$writer`.name("idCard")
        booleanAdapter.toJson(`$writer`, value.idCard)
        `$writer`.name("cardTitle")
        stringAdapter.toJson(`$writer`, value.cardTitle)
        `$writer`.name("cardStyle")
        nullableMyInfoPhotoCardStyleAdapter.toJson(`$writer`, value.cardStyle)
        `$writer`.name("cardId")
        intAdapter.toJson(`$writer`, value.cardId)
        `$writer`.name("hasPhoto")
        booleanAdapter.toJson(`$writer`, value.hasPhoto)
        `$writer`.name("photo")
        nullableStringAdapter.toJson(`$writer`, value.photo)
        `$writer`.name("cardSummary")
        nullableMyInfoPhotoCardSummaryAdapter.toJson(`$writer`, value.cardSummary)
        `$writer`.name("cardDetails")
        nullableListOfMyInfoPhotoCardDetailAdapter.toJson(`$writer`, value.cardDetails)
        `$writer`.name("cardFullDetails")
        nullableListOfMyInfoPhotoCardDetailAdapter.toJson(`$writer`, value.cardFullDetails)
        `$writer`.name("showCardLabel")
        nullableStringAdapter.toJson(`$writer`, value.showCardLabel)
        `$writer`.endObject()
    }

    /**
     * The description names the target type, which helps identify this adapter in Moshi error
     * messages and logs.
     */
    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("MyInfoPhotoCard")
            append(')')
        }
    }
}
