/*
 * Converts ResourceHubItemObject to and from JSON with Moshi. fromJson reads each known name, by
 * its index in options, into a local. It rejects explicit nulls and missing values for the five
 * required strings, and tracks in a bit mask which defaulted parameters appeared. When all three
 * defaulted parameters were present it calls the primary constructor; otherwise it uses Kotlin's
 * default-argument constructor, found by reflection, so absent ones get their declared defaults.
 * toJson writes all nine names in a fixed order.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ResourceHubItemObjectJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResourceHubItemObject>() {
    /**
     * selectName returns a position in this list, so the order must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "icon",
            "text",
            "explainerText",
            "url",
            "toolbarTitle",
            "apiType",
            "responseType",
            "radius",
            "isFirstLast",
        )

    /**
     * Shared by all five non-null string fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "icon",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "explainerText",
        )

    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "radius")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFirstLast")

    @Volatile
    private var constructorRef: Constructor<ResourceHubItemObject>? = null

    override fun fromJson(reader: JsonReader): ResourceHubItemObject {
        var icon: String? = null
        var text: String? = null
        var explainerText: String? = null
        var url: String? = null
        var toolbarTitle: String? = null
        var apiType: String? = null
        var responseType: String? = null
        var radius: List<Int>? = null
        var isFirstLast: Boolean? = null

        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required strings throw unexpectedNull on an explicit JSON null as soon as they
                // are read, whereas absence is only caught after endObject by missingProperty.
                0 ->
                    icon =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "icon", "icon", reader,
                        )

                1 ->
                    text =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "text", "text", reader,
                        )

                2 -> {
                    explainerText = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2, the position of explainerText among the constructor
                    // parameters.
                    mask = mask and 0xfffffffb.toInt()
                }

                3 ->
                    url =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "url", "url", reader,
                        )

                4 ->
                    toolbarTitle =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "toolbarTitle", "toolbarTitle", reader,
                        )

                5 -> {
                    apiType = nullableStringAdapter.fromJson(reader)
                    // Clears bit 5, matching apiType's parameter position.
                    mask = mask and 0xffffffdf.toInt()
                }

                6 ->
                    responseType =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "responseType", "responseType", reader,
                            )

                // radius has no default, so an absent key or a JSON null both leave null and no
                // bit is cleared.
                7 ->
                    radius =
                        nullableListOfIntAdapter.fromJson(reader)

                8 -> {
                    isFirstLast =
                        nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 8 for isFirstLast; a JSON null here stays null, whereas an absent
                    // key later yields the default false.
                    mask = mask and 0xfffffeff.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName before skipValue drops both the unrecognized key and its value, so
                    // reading continues at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffedb is -1 with bits 2, 5 and 8 cleared, meaning every defaulted key was present.
        // Example: JSON lacking apiType leaves bit 5 set, so the mask differs and the reflective
        // path runs.
        return if (mask == 0xfffffedb.toInt()) {
            ResourceHubItemObject(
                icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
                text = text ?: throw Util.missingProperty("text", "text", reader),
                explainerText = explainerText,
                url = url ?: throw Util.missingProperty("url", "url", reader),
                toolbarTitle = toolbarTitle ?: throw Util.missingProperty("toolbarTitle", "toolbarTitle", reader),
                apiType = apiType,
                responseType = responseType ?: throw Util.missingProperty("responseType", "responseType", reader),
                radius = radius,
                isFirstLast = isFirstLast,
            )
        } else {
            // The parameter list mirrors the nine properties, followed by the int mask and the
            // marker that Kotlin's default-argument constructor takes.
            val localConstructor: Constructor<ResourceHubItemObject> =
                constructorRef ?: ResourceHubItemObject::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also{
                    constructorRef = it
                }
            // Set bits in mask make the constructor substitute declared defaults: null for
            // explainerText and apiType, false for isFirstLast.
            localConstructor.newInstance(
                icon ?: throw Util.missingProperty("icon", "icon", reader),
                text ?: throw Util.missingProperty("text", "text", reader),
                explainerText,
                url ?: throw Util.missingProperty("url", "url", reader),
                toolbarTitle ?: throw Util.missingProperty("toolbarTitle", "toolbarTitle", reader),
                apiType,
                responseType ?: throw Util.missingProperty("responseType", "responseType", reader),
                radius,
                isFirstLast,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ResourceHubItemObject?) {
        // A null value is rejected; nullSafe() wraps the adapter to write JSON null instead.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Nullable fields are still named and passed to their adapters when null.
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
        writer.name("isFirstLast")
        nullableBooleanAdapter.toJson(writer, value.isFirstLast)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResourceHubItemObject)"
}
