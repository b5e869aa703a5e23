/*
 * Converts MyInfoPhotoCardStyle to and from a JSON object with Moshi, handling the twelve
 * properties one by one. Reading keeps one nullable local per property, fills it as matching keys
 * arrive in any order, and builds the style only once the object closes. Writing emits every
 * property in a fixed order through the same per-type adapters. Only crest is required; every
 * other property may be absent or null.
 */
package sg.zentanix.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MyInfoPhotoCardStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MyInfoPhotoCardStyle>() {
    /**
     * The key order fixes the indices that selectName returns, so each key's position must match
     * its branch in fromJson; reordering either one alone would put values into the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("crest", "bannerText1",
        "bannerText1Color", "bannerText1Size", "bannerText2", "bannerText2Color",
        "bannerText2Size", "background", "pattern", "banner", "fontColor", "pill")

    /**
     * Built for the primitive boolean type, so a null result for crest is turned into an error by
     * fromJson rather than stored.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "crest")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "bannerText1")

    /**
     * Uses the boxed Int type so JSON null can be read for the size, background, pattern and
     * banner properties.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "bannerText1Size")

    private val nullableMyInfoPhotoCardStatusPillAdapter:
            JsonAdapter<MyInfoPhotoCardStatusPill?> = moshi.adapter(MyInfoPhotoCardStatusPill::class.java,
            emptySet(), "pill")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MyInfoPhotoCardStyle").append(')') }

    /**
     * If a key appears twice, the later value overwrites the earlier one because each branch
     * simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): MyInfoPhotoCardStyle {
        var crest: Boolean? = null
        var bannerText1: String? = null
        var bannerText1Color: String? = null
        var bannerText1Size: Int? = null
        var bannerText2: String? = null
        var bannerText2Color: String? = null
        var bannerText2Size: Int? = null
        var background: Int? = null
        var pattern: Int? = null
        var banner: Int? = null
        var fontColor: String? = null
        var pill: MyInfoPhotoCardStatusPill? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // crest may be absent until the end, but an explicit null for it fails at once
                // with unexpectedNull.
                0 -> crest = this.booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("crest", "crest", reader)

                1 -> bannerText1 = this.nullableStringAdapter.fromJson(reader)
                2 -> bannerText1Color = this.nullableStringAdapter.fromJson(reader)
                3 -> bannerText1Size = this.nullableIntAdapter.fromJson(reader)
                4 -> bannerText2 = this.nullableStringAdapter.fromJson(reader)
                5 -> bannerText2Color = this.nullableStringAdapter.fromJson(reader)
                6 -> bannerText2Size = this.nullableIntAdapter.fromJson(reader)
                7 -> background = this.nullableIntAdapter.fromJson(reader)
                8 -> pattern = this.nullableIntAdapter.fromJson(reader)
                9 -> banner = this.nullableIntAdapter.fromJson(reader)
                10 -> fontColor = this.nullableStringAdapter.fromJson(reader)
                11 -> pill = this.nullableMyInfoPhotoCardStatusPillAdapter.fromJson(reader)
                -1 -> {
                    // Any key not in options is dropped together with its value, so extra fields
                    // in the input are ignored instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only a missing crest fails here; for example, input of {"crest":true} yields a style
        // with crest true and all eleven other properties null.
        return MyInfoPhotoCardStyle(
            crest = crest ?: throw Util.missingProperty("crest", "crest", reader),
            bannerText1 = bannerText1,
            bannerText1Color = bannerText1Color,
            bannerText1Size = bannerText1Size,
            bannerText2 = bannerText2,
            bannerText2Color = bannerText2Color,
            bannerText2Size = bannerText2Size,
            background = background,
            pattern = pattern,
            banner = banner,
            fontColor = fontColor,
            pill = pill
        )
    }


    /**
     * Rejects a null style outright, so nullable styles need the nullSafe wrapper. Each name is
     * written before its value, and null properties go through the same adapters as set ones.
     */
    override fun toJson(writer: JsonWriter, value_: MyInfoPhotoCardStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("crest")
        this.booleanAdapter.toJson(writer, value_.crest)
        writer.name("bannerText1")
        this.nullableStringAdapter.toJson(writer, value_.bannerText1)
        writer.name("bannerText1Color")
        this.nullableStringAdapter.toJson(writer, value_.bannerText1Color)
        writer.name("bannerText1Size")
        this.nullableIntAdapter.toJson(writer, value_.bannerText1Size)
        writer.name("bannerText2")
        this.nullableStringAdapter.toJson(writer, value_.bannerText2)
        writer.name("bannerText2Color")
        this.nullableStringAdapter.toJson(writer, value_.bannerText2Color)
        writer.name("bannerText2Size")
        this.nullableIntAdapter.toJson(writer, value_.bannerText2Size)
        writer.name("background")
        this.nullableIntAdapter.toJson(writer, value_.background)
        writer.name("pattern")
        this.nullableIntAdapter.toJson(writer, value_.pattern)
        writer.name("banner")
        this.nullableIntAdapter.toJson(writer, value_.banner)
        writer.name("fontColor")
        this.nullableStringAdapter.toJson(writer, value_.fontColor)
        writer.name("pill")
        this.nullableMyInfoPhotoCardStatusPillAdapter.toJson(writer, value_.pill)
        writer.endObject()
    }
}
