/*
 * Reads and writes MyInfoCategory as a JSON object with five named properties, using one delegate
 * adapter per property type obtained from the Moshi instance. Reading matches names through the
 * options table, keeps each value in a local, and records in a bit mask whether imgUrl appeared.
 * When it appeared, the primary constructor is called directly. Otherwise a reflective constructor
 * that applies Kotlin defaults is looked up once, cached and invoked. Writing emits all five
 * properties in a fixed order.
 */
package sg.zentanix.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MyInfoCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<MyInfoCategory>() {

    /**
     * Set on the first read that lacks imgUrl and reused afterwards; volatile so that a
     * constructor stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<MyInfoCategory>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("MyInfoCategory")
        append(')')
    }

    override fun fromJson(reader: JsonReader): MyInfoCategory {
        reader.beginObject()
        var label: String? = null
        var img: Int? = null
        var categoryID: Int? = null
        var subcategories: List<MyInfoSubCategory>? = null
        var imgUrl: String? = null
        // Bits still set mark parameters that fall back to their default value.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for label, img or categoryID fails here with
                // unexpectedNull, whereas an absent key fails later with missingProperty.
                0 ->
                    label = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("label", "label", reader)
                1 ->
                    img = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("img", "img", reader)
                2 ->
                    categoryID = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("categoryID", "categoryID", reader)
                // No mask bit is kept for this property, so an absent key and a null value both
                // pass null into the constructor.
                3 ->
                    subcategories = nullableListOfMyInfoSubCategoryAdapter.fromJson(reader)
                4 -> {
                    imgUrl = nullableStringAdapter.fromJson(reader)
                    // Clears bit 4 (value 16), so -1 becomes -17; this records that imgUrl was
                    // present even when its value was null.
                    mask = mask and (1 shl 4).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A value of -17 means bit 4 was cleared, so imgUrl was supplied, no default is needed and
        // the plain constructor is called.
        if (mask == -17) {
            return MyInfoCategory(
                    label ?: throw Util.missingProperty("label", "label", reader),
                    img ?: throw Util.missingProperty("img", "img", reader),
                    categoryID ?: throw Util.missingProperty("categoryID", "categoryID", reader),
                    subcategories,
                    imgUrl
            )
        }
        // imgUrl was absent: go through the synthetic defaults constructor.
        val localConstructor: Constructor<MyInfoCategory> = this.constructorRef
                ?: MyInfoCategory::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        List::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // A mask of -1 leaves bit 4 set, which tells the synthetic constructor to use imgUrl's
        // declared default; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
                label ?: throw Util.missingProperty("label", "label", reader),
                img ?: throw Util.missingProperty("img", "img", reader),
                categoryID ?: throw Util.missingProperty("categoryID", "categoryID", reader),
                subcategories,
                imgUrl,
                mask,
                null
        )
    }

    /**
     * A null value is rejected. Every property name is written even when its value is null, and
     * whether null entries appear in the output follows the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: MyInfoCategory?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("img")
        intAdapter.toJson(writer, value.img)
        writer.name("categoryID")
        intAdapter.toJson(writer, value.categoryID)
        writer.name("subcategories")
        nullableListOfMyInfoSubCategoryAdapter.toJson(writer, value.subcategories)
        writer.name("imgUrl")
        nullableStringAdapter.toJson(writer, value.imgUrl)
        writer.endObject()
    }

    /**
     * Positions here are the indices that selectName returns, so their order must match cases 0 to
     * 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "label",
            "img",
            "categoryID",
            "subcategories",
            "imgUrl"
    )
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "label")
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "img")
    private val nullableListOfMyInfoSubCategoryAdapter:
            JsonAdapter<List<MyInfoSubCategory>?> = moshi.adapter(
                    Types.newParameterizedType(List::class.java, MyInfoSubCategory::class.java),
                    emptySet(), "subcategories"
            )
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "imgUrl")
}
