package sg.zentanix.model

import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import lib.EmptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ResourceHubCard_ResourceHubItemObjectJsonAdapter(moshi: Moshi) : JsonAdapter<ResourceHubCard.ResourceHubItemObject>() {
    /**
     * The position of each name here is the index selectName returns, so reordering this list
     * requires renumbering the branches in readItem.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "text", "explainerText", "url", "toolbarTitle", "apiType", "responseType", "radius", "checkOutItem", "checkedInItemsSize", "isFirstLast")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, EmptySet.INSTANCE, "icon")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, EmptySet.INSTANCE, "explainerText")

    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), EmptySet.INSTANCE, "radius")

    private val nullableSafeEntryQueryResponseVenueItemAdapter: JsonAdapter<SafeEntryQueryResponseVenueItem?> = moshi.adapter(SafeEntryQueryResponseVenueItem::class.java, EmptySet.INSTANCE, "checkOutItem")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, EmptySet.INSTANCE, "checkedInItemsSize")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, EmptySet.INSTANCE, "isFirstLast")

    @Volatile
    private var constructorRef: Constructor<ResourceHubCard.ResourceHubItemObject>? = null

    override fun fromJson(reader: JsonReader): ResourceHubCard.ResourceHubItemObject? = readItem(reader)

    override fun toJson(writer: JsonWriter, value: ResourceHubCard.ResourceHubItemObject?) {

        writeItem(writer, value)
    }

    /**
     * Absent fields and explicit JSON nulls fail differently: missingProperty for absent,
     * unexpectedNull for null.
     */
    private fun readItem(reader: JsonReader): ResourceHubCard.ResourceHubItemObject {
        reader.beginObject()
        // All bits set means every parameter with a default still takes it; reading such a field
        // clears bit n, where n is its constructor position.
        var mask0 = -1
        var icon: String? = null
        var text: String? = null
        var explainerText: String? = null
        var url: String? = null
        var toolbarTitle: String? = null
        var apiType: String? = null
        var responseType: String? = null
        var radius: List<Int>? = null
        var checkOutItem: SafeEntryQueryResponseVenueItem? = null
        // This 0 is only a placeholder; if the field never arrives, bit 0x200 stays set and the
        // constructor uses its own default.
        var checkedInItemsSize: Int = 0
        var isFirstLast: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped with their values, so extra fields never fail the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                2 -> {
                    explainerText = nullableStringAdapter.fromJson(reader)
                    // An explicit null still clears the bit, so JSON null replaces the default
                    // rather than falling back to it.
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                4 -> toolbarTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toolbarTitle", "toolbarTitle", reader)
                5 -> {
                    apiType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> responseType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("responseType", "responseType", reader)
                // Radius clears no bit, so when it is absent the constructor receives null, not a
                // default.
                7 -> radius = nullableListOfIntAdapter.fromJson(reader)
                8 -> {
                    checkOutItem = nullableSafeEntryQueryResponseVenueItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    // Although this field has a default, an explicit JSON null is rejected rather
                    // than defaulted.
                    checkedInItemsSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkedInItemsSize", "checkedInItemsSize", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    isFirstLast = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
            }
        }

        reader.endObject()
        // Each cleared bit marks a parameter with a default value that was read; -1829 means all of them were present.
        if (mask0 == -1829) {
            if (icon == null) {
                throw Util.missingProperty("icon", "icon", reader)
            }
            if (text == null) {
                throw Util.missingProperty("text", "text", reader)
            }

            if (url == null) {
                throw Util.missingProperty("url", "url", reader)
            }
            if (toolbarTitle == null) {
                throw Util.missingProperty("toolbarTitle", "toolbarTitle", reader)
            }
            if (responseType == null) {
                throw Util.missingProperty("responseType", "responseType", reader)
            }
            // With no default needed, the constructor is called directly and reflection is
            // avoided.
            val result = ResourceHubCard.ResourceHubItemObject(
                icon,
                text,
                explainerText,
                url,
                toolbarTitle,
                apiType,
                responseType,
                radius,
                checkOutItem,
                checkedInItemsSize,
                isFirstLast
            )
            return result
        }
        // Otherwise the synthetic defaults constructor fills in the parameters that were not read.
        val localConstructor: Constructor<ResourceHubCard.ResourceHubItemObject> = this.constructorRef
            ?: ResourceHubCard.ResourceHubItemObject::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                SafeEntryQueryResponseVenueItem::class.java,
                Int::class.javaPrimitiveType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Required fields are checked again on this path because defaults cover only the masked
        // parameters; the trailing null fills the marker slot.
        return localConstructor.newInstance(
            icon ?: throw Util.missingProperty("icon", "icon", reader),
            text ?: throw Util.missingProperty("text", "text", reader),
            explainerText,
            url ?: throw Util.missingProperty("url", "url", reader),
            toolbarTitle ?: throw Util.missingProperty("toolbarTitle", "toolbarTitle", reader),
            apiType,
            responseType ?: throw Util.missingProperty("responseType", "responseType", reader),
            radius,
            checkOutItem,
            checkedInItemsSize,
            isFirstLast,
            mask0,
            null
        )
    }

    private fun writeItem(writer: JsonWriter, value: ResourceHubCard.ResourceHubItemObject?) {
        // A null item is rejected here; the adapter must be wrapped in nullSafe() to write nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("explainerText")
        nullableStringAdapter.toJson(writer, value.explainerText)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("toolbarTitle")
        stringAdapter.toJson(writer, value.toolbarTitle)
        writer.name("apiType")
        nullableStringAdapter.toJson(writer, value.apiType)
        writer.name("responseType")
        stringAdapter.toJson(writer, value.responseType)
        writer.name("radius")
        nullableListOfIntAdapter.toJson(writer, value.radius)
        writer.name("checkOutItem")
        nullableSafeEntryQueryResponseVenueItemAdapter.toJson(writer, value.checkOutItem)
        writer.name("checkedInItemsSize")
        intAdapter.toJson(writer, value.checkedInItemsSize)
        writer.name("isFirstLast")
        nullableBooleanAdapter.toJson(writer, value.isFirstLast)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResourceHubCard.ResourceHubItemObject)"
}
