package sg.zentanix.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Objects

class MyInfoCardDetailJsonAdapter(moshi: Moshi) : JsonAdapter<MyInfoCardDetail>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label", "value", "valueHyperlink",
        "valueHyperlinkCardDetails", "cardDetails", "subHeader", "img", "itemType", "rowHeader",
        "subText", "btnAction", "itemState", "maskedValue", "fullWidth", "dateTime")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java, emptySet(), "label")
    private val nullableMyInfoValueHyperlinkAdapter: JsonAdapter<MyInfoValueHyperlink?> =
        moshi.adapter(MyInfoValueHyperlink::class.java, emptySet(), "valueHyperlink")

    /**
     * One list adapter serves both valueHyperlinkCardDetails and cardDetails. Nested entries are
     * parsed back through an adapter for MyInfoCardDetail, so card details can nest to any depth.
     */
    private val nullableListOfMyInfoCardDetailAdapter: JsonAdapter<List<MyInfoCardDetail>?> =
        moshi.adapter<List<MyInfoCardDetail>>(
            Types.newParameterizedType(List::class.java, MyInfoCardDetail::class.java), emptySet(),
            "valueHyperlinkCardDetails")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "img")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "itemType")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(),
        "fullWidth")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long>(Long::class.javaObjectType, emptySet(),
        "dateTime")

    @Volatile
    private var constructorRef: Constructor<MyInfoCardDetail>? = null

    override fun fromJson(reader: JsonReader): MyInfoCardDetail {
        var label: String? = null
        var value: String? = null
        var valueHyperlink: MyInfoValueHyperlink? = null
        var valueHyperlinkCardDetails: List<MyInfoCardDetail>? = null
        var cardDetails: List<MyInfoCardDetail>? = null
        var subHeader: String? = null
        var img: Int? = null
        // itemType is held as Int? only so that a key that never appeared can be told apart from
        // one that was read.
        var itemType: Int? = null
        var rowHeader: String? = null
        var subText: String? = null
        var btnAction: Int? = null
        var itemState: Int? = null
        var maskedValue: String? = null
        var fullWidth: Boolean? = null
        var dateTime: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of the key in options, so the branch numbers 0 to 14
            // must match the order of the names listed there. Adding or reordering a name means
            // renumbering these branches.
            when (reader.selectName(options)) {
                0 -> label = nullableStringAdapter.fromJson(reader)
                1 -> value = nullableStringAdapter.fromJson(reader)
                2 -> valueHyperlink = nullableMyInfoValueHyperlinkAdapter.fromJson(reader)
                3 -> valueHyperlinkCardDetails = nullableListOfMyInfoCardDetailAdapter.fromJson(reader)
                4 -> cardDetails = nullableListOfMyInfoCardDetailAdapter.fromJson(reader)
                5 -> subHeader = nullableStringAdapter.fromJson(reader)
                6 -> img = nullableIntAdapter.fromJson(reader)
                7 -> {
                    // itemType is read with the primitive int adapter. An explicit JSON null fails
                    // here with unexpectedNull.
                    itemType = intAdapter.fromJson(reader)
                    if (itemType == null) {
                        throw Util.unexpectedNull(
                            "itemType", "itemType", reader)
                    }
                }
                8 -> rowHeader = nullableStringAdapter.fromJson(reader)
                9 -> subText = nullableStringAdapter.fromJson(reader)
                10 -> btnAction = nullableIntAdapter.fromJson(reader)
                11 -> itemState = nullableIntAdapter.fromJson(reader)
                12 -> maskedValue = nullableStringAdapter.fromJson(reader)
                13 -> fullWidth = nullableBooleanAdapter.fromJson(reader)
                14 -> dateTime = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing itemType key fails with missingProperty instead. Every other field may be
        // absent and is left null. If a key appears twice, the last value read wins.
        return MyInfoCardDetail(
            label = label,
            value = value,
            valueHyperlink = valueHyperlink,
            valueHyperlinkCardDetails = valueHyperlinkCardDetails,
            cardDetails = cardDetails,
            subHeader = subHeader,
            img = img,
            itemType = itemType ?: throw Util.missingProperty("itemType", "itemType", reader),
            rowHeader = rowHeader,
            subText = subText,
            btnAction = btnAction,
            itemState = itemState,
            maskedValue = maskedValue,
            fullWidth = fullWidth,
            dateTime = dateTime
        )
    }

    override fun toJson(writer: JsonWriter, value_: MyInfoCardDetail?) {
        // A null value_ throws here with the given message. Callers that need to write null must
        // wrap this adapter with nullSafe().
        val value_hyperlinkcardDetails = Objects.requireNonNull(value_,
            "value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Fields are written in the same order as options. itemType goes through the primitive int
        // adapter because it can never be null.
        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_hyperlinkcardDetails.label)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_hyperlinkcardDetails.value)
        writer.name("valueHyperlink")
        nullableMyInfoValueHyperlinkAdapter.toJson(writer, value_hyperlinkcardDetails.valueHyperlink)
        writer.name("valueHyperlinkCardDetails")
        nullableListOfMyInfoCardDetailAdapter.toJson(writer,
            value_hyperlinkcardDetails.valueHyperlinkCardDetails)
        writer.name("cardDetails")
        nullableListOfMyInfoCardDetailAdapter.toJson(writer,
            value_hyperlinkcardDetails.cardDetails)
        writer.name("subHeader")
        nullableStringAdapter.toJson(writer, value_hyperlinkcardDetails.subHeader)
        writer.name("img")
        nullableIntAdapter.toJson(writer, value_hyperlinkcardDetails.img)
        writer.name("itemType")
        intAdapter.toJson(writer, value_hyperlinkcardDetails.itemType)
        writer.name("rowHeader")
        nullableStringAdapter.toJson(writer, value_hyperlinkcardDetails.rowHeader)
        writer.name("subText")
        nullableStringAdapter.toJson(writer, value_hyperlinkcardDetails.subText)
        writer.name("btnAction")
        nullableIntAdapter.toJson(writer, value_hyperlinkcardDetails.btnAction)
        writer.name("itemState")
        nullableIntAdapter.toJson(writer, value_hyperlinkcardDetails.itemState)
        writer.name("maskedValue")
        nullableStringAdapter.toJson(writer, value_hyperlinkcardDetails.maskedValue)
        writer.name("fullWidth")
        nullableBooleanAdapter.toJson(writer, value_hyperlinkcardDetails.fullWidth)
        writer.name("dateTime")
        nullableLongAdapter.toJson(writer, value_hyperlinkcardDetails.dateTime)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "MyInfoCardDetail" + ')')
    }
}
