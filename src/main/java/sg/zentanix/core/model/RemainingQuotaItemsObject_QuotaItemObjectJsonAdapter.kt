/*
 * Converts JSON objects to and from RemainingQuotaItemsObject.QuotaItemObject using Moshi. Reading
 * matches each name against a fixed option list and decodes its value with a delegate adapter for
 * that type. It also records in a bitmask which of the four defaulted parameters appeared. If all
 * four appeared, the primary constructor is called directly; otherwise a cached reflective
 * constructor fills the missing ones from their Kotlin defaults. Writing emits all ten properties
 * in a fixed order through the same delegates.
 */
package sg.zentanix.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RemainingQuotaItemsObject_QuotaItemObjectJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemainingQuotaItemsObject.QuotaItemObject>() {
    /**
     * The index of each name here is the value selectName returns in fromJson, so reordering this
     * list means renumbering the branches there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "category",
        "quantity",
        "transactionTime",
        "period",
        "quantityLimit",
        "description",
        "nextAvailableQuota",
        "transactionTimeText",
        "name",
        "unit",
    )

    /**
     * The trailing name argument only labels this lookup; the same String adapter also decodes
     * name, whose null results fromJson rejects.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "category",
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!,
        emptySet(),
        "quantity",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "transactionTime",
    )

    /**
     * The boxed Double type lets a JSON null decode to null; the primitive double adapter above
     * serves quantity and quantityLimit, which must be present and non-null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "period",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description",
    )

    private val quotaUnitObjectAdapter: JsonAdapter<RemainingQuotaItemsObject.QuotaUnitObject> = moshi.adapter(
        RemainingQuotaItemsObject.QuotaUnitObject::class.java,
        emptySet(),
        "unit",
    )

    /**
     * Filled lazily on the first read that lacks a defaulted parameter. Concurrent first reads may
     * each look it up and the last write is kept, but all resolve the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RemainingQuotaItemsObject.QuotaItemObject>? = null

    /**
     * A required property fails in two ways: a JSON null throws unexpectedNull while reading, and
     * a missing name throws missingProperty when the object is built. An explicit null for period,
     * description, nextAvailableQuota or transactionTimeText stays null rather than taking the
     * default, because its bit is cleared either way.
     */
    override fun fromJson(reader: JsonReader): RemainingQuotaItemsObject.QuotaItemObject {
        var category: String? = null
        var quantity: Double? = null
        var transactionTime: Long? = null
        var period: Double? = null
        var quantityLimit: Double? = null
        var description: String? = null
        var nextAvailableQuota: String? = null
        var transactionTimeText: String? = null
        var name: String? = null
        var unit: RemainingQuotaItemsObject.QuotaUnitObject? = null
        // Bits cleared here mark the defaulted parameters that were present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options, and a repeated name overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> category = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("category", "category", reader)
                1 -> quantity = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                2 -> transactionTime = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("transactionTime", "transactionTime", reader)
                3 -> {
                    period = nullableDoubleAdapter.fromJson(reader)
                    // Bit 3 matches period's place as the fourth constructor parameter;
                    // description, nextAvailableQuota and transactionTimeText use bits 5, 6 and 7
                    // the same way.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> quantityLimit = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("quantityLimit", "quantityLimit", reader)
                5 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    nextAvailableQuota = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    transactionTimeText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                9 -> unit = quotaUnitObjectAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("unit", "unit", reader)
                -1 -> {
                    // Unknown names and their values, including nested objects or arrays, are
                    // consumed so the loop stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing bits 3, 5, 6 and 7 from all ones leaves 0xffffff17, so equality means all four
        // defaulted properties were seen. For example, JSON with only period and description gives
        // 0xffffffd7, fails this test, and takes the reflective path with bits 6 and 7 still set.
        if (mask0 == 0xffffff17.toInt()) {
            return RemainingQuotaItemsObject.QuotaItemObject(
                category = category ?: throw Util.missingProperty("category", "category", reader),
                quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
                transactionTime = transactionTime ?: throw Util.missingProperty(
                    "transactionTime",
                    "transactionTime",
                    reader,
                ),
                period = period,
                quantityLimit = quantityLimit ?: throw Util.missingProperty(
                    "quantityLimit",
                    "quantityLimit",
                    reader,
                ),
                description = description,
                nextAvailableQuota = nextAvailableQuota,
                transactionTimeText = transactionTimeText,
                name = name ?: throw Util.missingProperty("name", "name", reader),
                unit = unit ?: throw Util.missingProperty("unit", "unit", reader),
            )
        }

        // Some defaulted parameters are absent, so go through the synthetic defaults constructor
        val localConstructor: Constructor<RemainingQuotaItemsObject.QuotaItemObject> = this.constructorRef
            ?: RemainingQuotaItemsObject.QuotaItemObject::class.java.getDeclaredConstructor(
                String::class.java,
                Double::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Double::class.javaObjectType,
                Double::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                RemainingQuotaItemsObject.QuotaUnitObject::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }

        // In the Kotlin synthetic constructor, each set bit in the int argument makes that
        // parameter take its declared default, ignoring the value passed in its slot. The trailing
        // null fills the DefaultConstructorMarker slot.
        return localConstructor.newInstance(
            category ?: throw Util.missingProperty("category", "category", reader),
            quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            transactionTime ?: throw Util.missingProperty(
                "transactionTime",
                "transactionTime",
                reader,
            ),
            period,
            quantityLimit ?: throw Util.missingProperty(
                "quantityLimit",
                "quantityLimit",
                reader,
            ),
            description,
            nextAvailableQuota,
            transactionTimeText,
            name ?: throw Util.missingProperty("name", "name", reader),
            unit ?: throw Util.missingProperty("unit", "unit", reader),
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: RemainingQuotaItemsObject.QuotaItemObject?) {
        // Null is rejected because the output is always a JSON object; nullSafe() wraps this
        // adapter to write JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names follow the order of options, and nullable properties are passed on even when null,
        // so the writer's null setting decides whether they appear.
        writer.beginObject()
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("quantity")
        doubleAdapter.toJson(writer, value.quantity)
        writer.name("transactionTime")
        longAdapter.toJson(writer, value.transactionTime)
        writer.name("period")
        nullableDoubleAdapter.toJson(writer, value.period)
        writer.name("quantityLimit")
        doubleAdapter.toJson(writer, value.quantityLimit)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("nextAvailableQuota")
        nullableStringAdapter.toJson(writer, value.nextAvailableQuota)
        writer.name("transactionTimeText")
        nullableStringAdapter.toJson(writer, value.transactionTimeText)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("unit")
        quotaUnitObjectAdapter.toJson(writer, value.unit)
        writer.endObject()
    }

    /**
     * Capacity 63 is exactly the length of the result: 21 + 41 + 1 characters.
     */
    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(")
        append("RemainingQuotaItemsObject.QuotaItemObject")
        append(')')
    }
}
