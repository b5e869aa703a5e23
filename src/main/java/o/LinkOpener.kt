/*
 * Prefetches a link once the browser connection reports it is ready. The URI comes from a string
 * that decode builds out of the companion's character table. The fragment's browser helper
 * supplies the session that prefetches it. Nothing is prefetched when the helper has no client or
 * returns no session.
 */
package o

import android.net.Uri
import android.view.ViewConfiguration

class LinkOpener internal constructor(private var fragment: LinkFragment) : BrowserHelper.ConnectionCallback {

    private companion object {
        private val decodeKey = 55
        private val charTable = charArrayOf()
        private val decodeFromBytes = true
        private val decodeFromChars = true

        // Rebuilds an encoded string from the character table, reading the input backwards.
        @JvmStatic
        private fun decode(offset: Int, chars: CharArray?, ints: IntArray?, bytes: ByteArray?): String {
            val table = charTable
            val key = decodeKey
            // Both flags are true, so this branch always returns and the chars and ints arrays are
            // never read.
            if (decodeFromBytes) {
                val length = bytes!!.size
                val result = CharArray(length)
                for (i in 0 until length) {
                    // Output position i takes the input element at length-1-i, shifts it by offset
                    // to index the table, and subtracts key from that character.
                    result[i] = table[bytes[length - 1 - i] + offset] - key
                }
                return String(result)
            }
            if (decodeFromChars) {
                val length = chars!!.size
                val result = CharArray(length)
                for (i in 0 until length) {
                    result[i] = table[chars[length - 1 - i].code - offset] - key
                }
                return String(result)
            }
            val length = ints!!.size
            val result = CharArray(length)
            for (i in 0 until length) {
                result[i] = table[ints[length - 1 - i] - offset] - key
            }
            return String(result)
        }

    }

    // Pre-loads the link once the browser connection is available.
    override fun onConnected() {
        // The duration shifted right by 16 is 0 for any value below 65536, which makes the offset
        // 127.
        val text = decode(127 - (ViewConfiguration.getPressedStateDuration() shr 16), null, null, byteArrayOf())
        val uri = Uri.parse(text.intern())
        val helper = LinkFragment.getBrowserHelper(fragment)
        if (helper.client != null) {
            // Returns without prefetching when the helper has a client but gives no session.
            val session = helper.getSession() ?: return
            session.prefetch(uri, null, null)
        }
    }

}
