/*
 * Converts QuotaHeaderFooterTitleItemObject to and from a JSON object with the keys itemtype,
 * title and subTitle using Moshi. fromJson matches each key by its position in an options table
 * and records which optional keys appeared in a bitmask. When title or subTitle is absent, it
 * builds the object through a cached reflective constructor that receives that mask. Otherwise it
 * calls the primary constructor directly. toJson writes the three names in a fixed order.
 */
package sg.zentanix.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuotaHeaderFooterTitleItemObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuotaHeaderFooterTitleItemObject>() {
    /**
     * The order of these names sets the indexes that selectName returns below: 0 is itemtype, 1 is
     * title and 2 is subTitle.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "itemtype", "title", "subTitle"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "itemtype")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * This is looked up on the first read that lacks an optional key. Volatile lets other threads
     * see the stored constructor; a race can only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<QuotaHeaderFooterTitleItemObject>? = null

    override fun fromJson(reader: JsonReader): QuotaHeaderFooterTitleItemObject {
        var itemtype: Int? = null
        var title: String? = null
        var subTitle: String? = null
        // Each cleared bit marks a parameter that was present; set bits get their default value
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their value. An explicit null
            // itemtype fails right away instead of being treated as absent.
            when (reader.selectName(options)) {
                0 -> itemtype = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("itemtype", "itemtype", reader)
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    subTitle = nullableStringAdapter.fromJson(reader)
                    // For example, if only title appeared, the mask ends at 0xfffffffd, which
                    // fails the check below, so the reflective constructor supplies subTitle's
                    // default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both optional properties were present, so no defaults are needed
        if (mask0 == 0xfffffff9.toInt()) {
            return QuotaHeaderFooterTitleItemObject(
                itemtype = itemtype ?: throw Util.missingProperty("itemtype", "itemtype", reader),
                title = title,
                subTitle = subTitle
            )
        }

        // Synthetic constructor that fills in defaults for the parameters flagged in the mask
        val localConstructor: Constructor<QuotaHeaderFooterTitleItemObject> = this.constructorRef
            ?: QuotaHeaderFooterTitleItemObject::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter. A missing itemtype throws before any
        // object is built.
        return localConstructor.newInstance(
            itemtype ?: throw Util.missingProperty("itemtype", "itemtype", reader),
            title,
            subTitle,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: QuotaHeaderFooterTitleItemObject?) {
        // A null value is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemtype")
        intAdapter.toJson(writer, value_.itemtype)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("subTitle")
        nullableStringAdapter.toJson(writer, value_.subTitle)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(QuotaHeaderFooterTitleItemObject)"
}
