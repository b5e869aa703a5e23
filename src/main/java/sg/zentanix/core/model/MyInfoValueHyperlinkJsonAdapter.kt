package sg.zentanix.core.model

import com.squareup.moshi.Moshi
import o.aNh
import o.aNk
import o.aNn
import o.aNv

class MyInfoValueHyperlinkJsonAdapter(moshi: Moshi) : aNh<MyInfoValueHyperlink>() {

    private val options: aNk.e =
        aNk.e.j("text", "link", "dataType")

    /**
     * One String adapter serves text, link and dataType.
     */
    private val stringAdapter: aNh<String> = moshi.e(
        String::class.java,
        emptySet(), "text"
    )

    /**
     * 42 = 21 for "GeneratedJsonAdapter(" + 20 for "MyInfoValueHyperlink" + 1 for ')'.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MyInfoValueHyperlink").append(')')
    }

    override fun fromJson(reader: aNk): MyInfoValueHyperlink {
        reader.beginObject()
        var text: String? = null
        var link: String? = null
        var dataType: String? = null
        while (reader.hasNext()) {
            // Branches 0 to 2 follow the name order in options. Other names take -1, and their
            // values are skipped.
            when (reader.e(options)) {
                -1 -> {
                    reader.XY()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here. A later duplicate key overwrites the earlier value.
                    text = stringAdapter.fromJson(reader) ?: throw aNv.d(
                        "text",
                        "text", reader
                    )
                }
                1 -> {
                    link = stringAdapter.fromJson(reader) ?: throw aNv.d(
                        "link",
                        "link", reader
                    )
                }
                2 -> {
                    dataType = stringAdapter.fromJson(reader) ?: throw aNv.d(
                        "dataType",
                        "dataType", reader
                    )
                }
            }
        }
        reader.endObject()
        // All three fields are required, and an absent key throws only after the whole object has
        // been read.
        return MyInfoValueHyperlink(
            text = text ?: throw aNv.a("text",
                "text", reader),
            link = link ?: throw aNv.a("link",
                "link", reader),
            dataType = dataType ?: throw aNv.a("dataType",
                "dataType", reader)
        )
    }

    override fun toJson(writer: aNn, value_: MyInfoValueHyperlink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.aMr()
        writer.ij("text")
        stringAdapter.toJson(writer, value_.text)
        writer.ij("link")
        stringAdapter.toJson(writer, value_.link)
        writer.ij("dataType")
        stringAdapter.toJson(writer, value_.dataType)
        writer.aMw()
    }
}
