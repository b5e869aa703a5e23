/*
 * Converts Jwe values to and from a JSON object holding five string members, using Moshi. The
 * public fromJson and toJson overrides force their nullable parameters non-null and hand off to
 * readJwe and writeJwe. Both private methods use one String adapter, taken from the Moshi instance
 * at construction and shared by all five fields. Reading relies on the options table, so each
 * numbered branch in readJwe must stay matched to a name's position there.
 */
package sg.zentanix.sgid.model

import com.squareup.moshi.Moshi
import java.util.Objects
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader

/**
 * Moshi JSON adapter for [Jwe]; every field is a required, non-null string.
 */
class JweJsonAdapter(moshi: Moshi) : JsonAdapter<Jwe>() {
    /**
     * selectName returns a name's position in this list, so "iv" gives 2 and is handled by the `2
     * ->` branch; reordering names here without changing the branches would put values into the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "header", "enc_key", "iv", "cipher", "auth_tag"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "header"
    )

    override fun fromJson(cell: JsonReader?): Jwe {
        // A null reader throws NullPointerException here rather than yielding a null Jwe.
        val readJwe = readJwe(cell!!)
        return readJwe
    }

    override fun toJson(comparator: JsonWriter?, value: Jwe?) {
        writeJwe(comparator!!, value)
    }

    override fun toString(): String {
        // Always produces "GeneratedJsonAdapter(Jwe)".
        val append = StringBuilder(25).append(
            "GeneratedJsonAdapter("
        ).append("Jwe")
        val sb = append.append(')').toString()
        return sb
    }

    private fun readJwe(cell: JsonReader): Jwe {
        cell.beginObject()
        // Every field starts as null so that any name absent from the input can be detected once
        // the loop ends.
        var header: String? = null
        var enc_key: String? = null
        var iv: String? = null
        var cipher: String? = null
        var auth_tag: String? = null
        while (cell.hasNext()) {
            // If a name appears more than once, the later value overwrites the earlier one.
            when (cell.selectName(options)) {
                // An explicit JSON null for a known name throws at once through unexpectedNull
                // instead of being treated as missing.
                0 -> header = stringAdapter.fromJson(
                    cell
                )
                    ?: throw Util.unexpectedNull(
                        "header",
                        "header",
                        cell
                    )
                1 -> enc_key = stringAdapter.fromJson(
                    cell
                )
                    ?: throw Util.unexpectedNull(
                        "enc_key",
                        "enc_key", cell
                    )
                2 -> iv = stringAdapter.fromJson(
                    cell
                )
                    ?: throw Util.unexpectedNull(
                        "iv",
                        "iv", cell
                    )
                3 -> cipher = stringAdapter.fromJson(
                    cell
                )
                    ?: throw Util.unexpectedNull(
                        "cipher",
                        "cipher",
                        cell
                    )
                4 -> auth_tag = stringAdapter.fromJson(
                    cell
                )
                    ?: throw Util.unexpectedNull(
                        "auth_tag",
                        "auth_tag", cell
                    )
                -1 -> {
                    // Unknown name: skip it together with its value
                    cell.skipName()
                    cell.skipValue()
                }
                else -> {}
            }
        }

        cell.endObject()
        // The fields are checked in argument order, so if both header and iv are absent, the error
        // names header.
        return Jwe(
            header
                ?: throw Util.missingProperty(
                    "header",
                    "header", cell
                ),
            enc_key
                ?: throw Util.missingProperty(
                    "enc_key",
                    "enc_key", cell
                ),
            iv
                ?: throw Util.missingProperty(
                    "iv",
                    "iv",
                    cell
                ),
            cipher
                ?: throw Util.missingProperty(
                    "cipher",
                    "cipher", cell
                ),
            auth_tag
                ?: throw Util.missingProperty(
                    "auth_tag",
                    "auth_tag", cell
                )
        )
    }

    private fun writeJwe(comparator: JsonWriter, jwe: Jwe?) {
        // A null value throws NullPointerException with this message before anything is written.
        Objects.requireNonNull(jwe, "value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Members are always written in this fixed order, whatever order they were read in.
        comparator.beginObject()
        comparator.name("header")
        stringAdapter.toJson(comparator, jwe!!.header)
        comparator.name("enc_key")
        stringAdapter.toJson(comparator, jwe.enc_key)
        comparator.name("iv")
        stringAdapter.toJson(comparator, jwe.iv)
        comparator.name("cipher")
        stringAdapter.toJson(comparator, jwe.cipher)
        comparator.name("auth_tag")
        stringAdapter.toJson(comparator, jwe.auth_tag)
        comparator.endObject()
    }
}
