/*
 * Link-click listener that opens a decoded URL through CustomTabLauncher.openUrl. It passes the
 * fragment's activity, and the fragment itself as the fallback. The clicked text s is not used.
 * The companion counters are shared with decode, which turns pairs of ints into 4-char blocks with
 * BlockCipher.transform.
 */
package o

import android.view.View

class IssuedAtOnTransact(private val issuedAt: CustomTabFragment) : ClickableLinks.OnLinkClickListener {

    override fun onLinkClick(s: String) {
        stepState = (cancelAllState + 0x67) % 128
        val activity = issuedAt.requireActivity()
        stepState = (cancelAllState + 0x7b) % 128
        // combineMeasuredStates ORs its arguments, so with zeros the shift is 0 and the decode
        // length is 54.
        val measuredShift = -View.combineMeasuredStates(0, 0)
        val url = decode(intArrayOf(), measuredShift + 0x36).intern()
        val openStep = stepState + 9
        cancelAllState = openStep % 128
        // The URL is opened before the parity check, so a throw here comes after the launch.
        CustomTabLauncher.openUrl(activity, url, issuedAt as CustomTabsHelper.Fallback)
        // an even counter value aborts the call
        if (openStep % 2 == 0) {
            throw NullPointerException()
        }
        val exitStep = stepState + 43
        cancelAllState = exitStep % 128
        if (exitStep % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private var cancelAllState = 1
        private var stepState = 0
        private var intTable = intArrayOf()

        // decodes an embedded string two ints (four chars) at a time
        private fun decode(values: IntArray, length: Int): String {
            val entryStep = stepState + 31
            cancelAllState = entryStep % 128
            val block: CharArray
            val out: CharArray
            // On a first click the counters reach stepState 124, so entryStep is 155, which is
            // odd, and the 4-char block path is taken.
            if (entryStep % 2 == 0) {
                block = CharArray(3)
                out = CharArray(values.size + 1)
            } else {
                block = CharArray(4)
                out = CharArray(values.size shl 1)
            }
            // Cloning keeps the transform from changing the shared intTable.
            val table = intTable.clone()
            var index = 0
            while (index < values.size) {
                cancelAllState = (stepState + 35) % 128
                block[0] = (values[index] shr 16).toChar()
                block[1] = values[index].toChar()
                block[2] = (values[index + 1] shr 16).toChar()
                block[3] = values[index + 1].toChar()
                BlockCipher.transform(block, table, false)
                // Int index i maps to char offset 2i, so each pair of ints fills four consecutive
                // chars.
                val offset = index shl 1
                out[offset] = block[0]
                out[offset + 1] = block[1]
                out[offset + 2] = block[2]
                out[offset + 3] = block[3]
                index += 2
            }
            return String(out, 0, length)
        }
    }
}
