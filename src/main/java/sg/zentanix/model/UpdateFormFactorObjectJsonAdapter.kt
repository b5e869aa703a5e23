/*
 * Converts UpdateFormFactorObject to and from a JSON object with the keys user_id and
 * active_form_factor. The constructor builds a key table and two delegate adapters from the given
 * Moshi instance. fromJson and toJson then pass each field's value through those delegates.
 * Reading accepts the fields in any order, skips unknown keys, and fails if either field is null
 * or absent.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class UpdateFormFactorObjectJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateFormFactorObject>() {
    /**
     * The index order of this key table (user_id = 0, active_form_factor = 1) must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>
    private val updateFormFactorDetailsObjectAdapter: JsonAdapter<UpdateFormFactorDetailsObject>

    init {
        this.options = JsonReader.Options.of("user_id", "active_form_factor")
        this.stringAdapter = moshi.adapter(
            String::class.java,
            emptySet(),
            "user_id"
        )
        this.updateFormFactorDetailsObjectAdapter = moshi.adapter(
            UpdateFormFactorDetailsObject::class.java,
            emptySet(),
            "active_form_factor"
        )
    }

    public override fun fromJson(reader: JsonReader): UpdateFormFactorObject {
        var s: String? = null
        reader.beginObject()
        var updateFormFactorDetailsObject: UpdateFormFactorDetailsObject? = null
        while (true) {
            if (!reader.hasNext()) {
                reader.endObject()
                // These checks run only after the whole object has been consumed, so a missing
                // user_id is reported before a missing active_form_factor.
                if (s == null) {
                    throw Util.missingProperty("user_id", "user_id", reader)
                } else if (updateFormFactorDetailsObject != null) {
                    return UpdateFormFactorObject(s, updateFormFactorDetailsObject)
                } else {
                    throw Util.missingProperty(
                        "active_form_factor",
                        "active_form_factor",
                        reader
                    )
                }
            } else {
                // Matches the next key against options: "active_form_factor" yields 1, and any
                // unlisted key yields -1.
                val selectName: Int? = reader.selectName(this.options)
                if (selectName == -1) {
                    // Unknown property: skip both its name and its value
                    reader.skipName()
                    reader.skipValue()
                } else if (selectName == 0) {
                    // If a key appears more than once, it is read again and the later value
                    // replaces the earlier one.
                    val s2: String? = this.stringAdapter.fromJson(reader)
                    if (s2 == null) {
                        throw Util.unexpectedNull(
                            "user_id",
                            "user_id",
                            reader
                        )
                    }
                    s = s2
                } else if (selectName == 1) {
                    updateFormFactorDetailsObject =
                        this.updateFormFactorDetailsObjectAdapter.fromJson(reader)
                    // A JSON null here fails at once, rather than waiting for the end-of-object
                    // check.
                    if (updateFormFactorDetailsObject == null) {
                        throw Util.unexpectedNull(
                            "active_form_factor",
                            "active_form_factor",
                            reader
                        )
                    }
                }
            }
        }
    }

    public override fun toJson(writer: JsonWriter, value: UpdateFormFactorObject?) {
        if (value != null) {
            // Fields are always written user_id first, whatever order they were read in.
            writer.beginObject()
            writer.name("user_id")
            this.stringAdapter.toJson(writer, value.user_id)
            writer.name("active_form_factor")
            this.updateFormFactorDetailsObjectAdapter.toJson(
                writer,
                value.active_form_factor
            )
            writer.endObject()
            return
        }
        // A null value is rejected instead of being written as JSON null; the message points
        // callers to nullSafe() for that case.
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UpdateFormFactorObject)"
    }
}
