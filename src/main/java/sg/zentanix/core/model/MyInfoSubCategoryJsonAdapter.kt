/*
 * Converts MyInfoSubCategory objects to and from JSON with Moshi, using the keys label, show,
 * subcategoryID and localSelected. Reading walks the keys once, matches each against a fixed
 * option table and stores the value in a local, while a bitmask records whether localSelected
 * appeared. After the object closes, the mask picks the plain constructor or a reflective one that
 * lets Kotlin apply the default for localSelected; that constructor is looked up on first need and
 * cached. Writing emits the four keys in a fixed order.
 */
package sg.zentanix.core.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MyInfoSubCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MyInfoSubCategory>() {

    /**
     * The index order here must match the cases in fromJson: 0 label, 1 show, 2 subcategoryID, 3
     * localSelected.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "label",
        "show",
        "subcategoryID",
        "localSelected"
    )

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "label")

    private val nullableBooleanAdapter =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "show")

    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "subcategoryID")

    @Volatile
    private var constructorRef: Constructor<MyInfoSubCategory>? = null

    override fun fromJson(reader: JsonReader): MyInfoSubCategory {
        var label: String? = null
        var show: Boolean? = null
        var subcategoryID: Int? = null
        var localSelected: Boolean? = null
        // All bits start set, meaning "use the default"; clearing bit 3 (value 8) marks the fourth
        // parameter, localSelected, as supplied, so -1 becomes 0xFFFFFFF7.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> label = nullableStringAdapter.fromJson(reader)
                1 -> show = nullableBooleanAdapter.fromJson(reader)
                2 -> {
                    subcategoryID = intAdapter.fromJson(reader)
                    // An explicit JSON null for subcategoryID fails here, while an absent key
                    // fails later as a missing property.
                    if (subcategoryID == null) {
                        throw Util.unexpectedNull("subcategoryID", "subcategoryID", reader)
                    }
                }
                3 -> {
                    localSelected = nullableBooleanAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // replaces the default.
                    mask = mask and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()

        // With localSelected present the plain constructor is used; otherwise the
        // synthetic defaults constructor fills in the missing value from the mask.
        if (mask == 0xFFFFFFF7.toInt()) {
            return MyInfoSubCategory(
                label = label,
                show = show,
                subcategoryID = subcategoryID
                    ?: throw Util.missingProperty(
                        "subcategoryID",
                        "subcategoryID",
                        reader
                    ),
                localSelected = localSelected
            )
        } else {
            // Parameters are the four properties, then the int mask and the marker type that
            // Kotlin's synthetic defaults constructor takes.
            val constructor = constructorRef ?: MyInfoSubCategory::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // The trailing null fills the marker slot.
            return constructor.newInstance(
                label,
                show,
                subcategoryID
                    ?: throw Util.missingProperty(
                        "subcategoryID",
                        "subcategoryID",
                        reader
                    ),
                localSelected,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MyInfoSubCategory?) {
        // Null input is rejected outright; nullSafe() must wrap this adapter to write nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("label")
        // Whether a null value still writes its name depends on the writer's serializeNulls
        // setting.
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("show")
        nullableBooleanAdapter.toJson(writer, value.show)
        writer.name("subcategoryID")
        intAdapter.toJson(writer, value.subcategoryID)
        writer.name("localSelected")
        nullableBooleanAdapter.toJson(writer, value.localSelected)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MyInfoSubCategory)"
}
