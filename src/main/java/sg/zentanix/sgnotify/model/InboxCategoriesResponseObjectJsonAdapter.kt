package sg.zentanix.sgnotify.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

/**
 * Moshi JsonAdapter for [InboxCategoriesResponseObject] to handle JSON serialization and deserialization.
 *
 * This adapter handles the conversion of JSON responses containing inbox message categories
 * into [InboxCategoriesResponseObject] instances and vice versa.
 *
 * @param moshi The Moshi instance used for JSON conversion.
 */
class InboxCategoriesResponseObjectJsonAdapter(moshi: Moshi) :
    JsonAdapter<InboxCategoriesResponseObject>() {
    /**
     * There is a single option, so branch 0 is the only field assignment.
     */
    private val options = JsonReader.Options.of("categories")
    /**
     * With this nullable adapter, an absent name and an explicit null both leave categories null,
     * while an empty array yields an empty list.
     */
    private val nullableListOfInboxMessageCategoryAdapter: JsonAdapter<List<InboxMessageCategory>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, InboxMessageCategory::class.java
            ), emptySet(), "categories"
        )

    override fun toString(): String {
        // 51 is 20 characters, 2 parentheses and the 29 characters of
        // "InboxCategoriesResponseObject".
        return kotlin.text.buildString(capacity = 51) {
            append("GeneratedJsonAdapter")
            append('(')
            append("InboxCategoriesResponseObject")
            append(')')
        }
    }

    /**
     * Reads an [InboxCategoriesResponseObject] from JSON.
     *
     * @param reader The JSON reader used to read the JSON data.
     * @return The parsed [InboxCategoriesResponseObject].
     */
    override fun fromJson(reader: JsonReader): InboxCategoriesResponseObject {
        var categories: List<InboxMessageCategory>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // The last occurrence wins if the name repeats, so a later null replaces an
                // earlier list.
                0 -> categories = nullableListOfInboxMessageCategoryAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return InboxCategoriesResponseObject(categories = categories)
    }

    /**
     * Serializes an [InboxCategoriesResponseObject] to JSON.
     *
     * @param writer The JSON writer used to write the JSON data.
     * @param value The [InboxCategoriesResponseObject] to serialize.
     */
    override fun toJson(writer: JsonWriter, value: InboxCategoriesResponseObject?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categories")
        // The name is always written, even when categories is null.
        nullableListOfInboxMessageCategoryAdapter.toJson(writer, value.categories)
        writer.endObject()
    }
}
