package sg.zentanix.sgid.model

import com.squareup.moshi.Moshi
import java.util.Objects
import o.Tables
import o.TreeMultimap
import o.addNode
import o.columnComparator
import o.immutableCell

/**
 * Moshi JSON adapter for [Jwe]; every field is a required, non-null string.
 */
class JweJsonAdapter(moshi: Moshi) : Tables<Jwe>() {
    /**
     * The order of these names sets the indexes matched in readJwe: header is 0 and auth_tag is 4.
     * Reordering the list changes which field each index fills.
     */
    private val options: immutableCell.cancel = immutableCell.cancel.`INotificationSideChannel$Default`(
        "header", "enc_key", "iv", "cipher", "auth_tag"
    )
    private val stringAdapter: Tables<String> = moshi.adapter(
        String::class.java,
        addNode.`INotificationSideChannel$Default`, "header"
    )

    override fun fromJson(cell: immutableCell?): Jwe {
        // A null cell throws a NullPointerException here instead of returning a value.
        val readJwe = readJwe(cell!!)
        return readJwe
    }

    override fun toJson(comparator: columnComparator?, value: Jwe?) {
        writeJwe(comparator!!, value)
    }

    override fun toString(): String {
        // The capacity of 25 is exact: 21 characters for "GeneratedJsonAdapter(", 3 for "Jwe" and
        // 1 for ")".
        val append = StringBuilder(25).append(
            "GeneratedJsonAdapter("
        ).append("Jwe")
        val sb = append.append(')').toString()
        return sb
    }

    private fun readJwe(cell: immutableCell): Jwe {
        cell.cancel()
        var header: String? = null
        var enc_key: String? = null
        var iv: String? = null
        var cipher: String? = null
        var auth_tag: String? = null
        while (cell.setDefaultImpl()) {
            // If a name appears twice in the input, it is read again and the later value replaces
            // the earlier one.
            when (cell.cancelAll(options)) {
                // An explicit null for a known name fails at once and names the field. A missing
                // field is only caught after the loop.
                0 -> header = stringAdapter.fromJson(
                    cell
                )
                    ?: throw TreeMultimap.INotificationSideChannel(
                        "header",
                        "header",
                        cell
                    )
                1 -> enc_key = stringAdapter.fromJson(
                    cell
                )
                    ?: throw TreeMultimap.INotificationSideChannel(
                        "enc_key",
                        "enc_key", cell
                    )
                2 -> iv = stringAdapter.fromJson(
                    cell
                )
                    ?: throw TreeMultimap.INotificationSideChannel(
                        "iv",
                        "iv", cell
                    )
                3 -> cipher = stringAdapter.fromJson(
                    cell
                )
                    ?: throw TreeMultimap.INotificationSideChannel(
                        "cipher",
                        "cipher",
                        cell
                    )
                4 -> auth_tag = stringAdapter.fromJson(
                    cell
                )
                    ?: throw TreeMultimap.INotificationSideChannel(
                        "auth_tag",
                        "auth_tag", cell
                    )
                -1 -> {
                    // Unknown name: skip it together with its value
                    cell.`MediaBrowserCompat$ItemReceiver`()
                    cell.`MediaBrowserCompat$CustomActionResultReceiver`()
                }
                else -> {}
            }
        }

        cell.INotificationSideChannel()
        // Any of the five fields not seen in the input throws here, so a partly filled Jwe is
        // never built.
        return Jwe(
            header
                ?: throw TreeMultimap.cancel(
                    "header",
                    "header", cell
                ),
            enc_key
                ?: throw TreeMultimap.cancel(
                    "enc_key",
                    "enc_key", cell
                ),
            iv
                ?: throw TreeMultimap.cancel(
                    "iv",
                    "iv",
                    cell
                ),
            cipher
                ?: throw TreeMultimap.cancel(
                    "cipher",
                    "cipher", cell
                ),
            auth_tag
                ?: throw TreeMultimap.cancel(
                    "auth_tag",
                    "auth_tag", cell
                )
        )
    }

    private fun writeJwe(comparator: columnComparator, jwe: Jwe?) {
        // A null value is rejected here, with a message pointing to nullSafe().
        Objects.requireNonNull(jwe, "value_ was null! Wrap in .nullSafe() to write nullable values.")

        comparator.`INotificationSideChannel$Default`()
        comparator.INotificationSideChannel("header")
        stringAdapter.toJson(comparator, jwe!!.header)
        comparator.INotificationSideChannel("enc_key")
        stringAdapter.toJson(comparator, jwe.enc_key)
        comparator.INotificationSideChannel("iv")
        stringAdapter.toJson(comparator, jwe.iv)
        comparator.INotificationSideChannel("cipher")
        stringAdapter.toJson(comparator, jwe.cipher)
        comparator.INotificationSideChannel("auth_tag")
        stringAdapter.toJson(comparator, jwe.auth_tag)
        comparator.cancel()
    }
}
