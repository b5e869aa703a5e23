package sg.zentanix.sgnotify.model

import com.squareup.moshi.Moshi
import o.aNh
import o.aNk
import o.aNn
import o.aNv

class InboxApiCtaRequestObjectJsonAdapter(moshi: Moshi) : aNh<InboxApiCtaRequestObject>() {
    /**
     * Only "uid" is recognized, and every other name is skipped in the -1 branch.
     */
    private val options = aNk.e.j("uid")
    private val stringAdapter: aNh<String> = moshi.adapter(
        String::class.java, emptySet(), "uid"
    )

    override fun toString(): String {
        // 46 is 20 characters, 2 parentheses and the 24 characters of "InboxApiCtaRequestObject".
        return kotlin.text.buildString(capacity = 46) {
            append("GeneratedJsonAdapter")
            append('(')
            append("InboxApiCtaRequestObject")
            append(')')
        }
    }

    override fun fromJson(reader: aNk): InboxApiCtaRequestObject {
        var uid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.e(options)) {
                -1 -> {
                    reader.XY()
                    reader.skipValue()
                }

                0 -> {
                    uid = stringAdapter.fromJson(reader)
                    // uid is required: a null value throws here, and a missing name throws after
                    // endObject.
                    if (uid == null) {
                        throw aNv.d("uid", "uid", reader)
                    }
                }
            }
        }
        reader.endObject()
        if (uid == null) {
            throw aNv.a("uid", "uid", reader)
        }
        return InboxApiCtaRequestObject(uid = uid)
    }

    override fun toJson(writer: aNn, value: InboxApiCtaRequestObject?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Exactly one name is written, so extra input fields are not carried over.
        writer.aMr()
        writer.ij("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.aMw()
    }
}
