/*
 * Link-click listener that opens a URL produced by a rolling-key decoder. Parity checks on the
 * shared counters run both before the activity lookup is used and after the URL is opened. decode
 * clones its seed arrays, adjusts them by the mask and offset, then advances KeyStream once per
 * character.
 */
package o

import android.view.View
import android.view.ViewConfiguration

class IssuedAtStubProxy(private val issuedAt: CustomTabFragment) : ClickableLinks.OnLinkClickListener {

    override fun onLinkClick(s: String) {
        // From fresh counters this is 121, which is odd, so the first check does not throw.
        val entryStep = cancelState + 0x79
        asInterfaceState = entryStep % 128
        val activity = issuedAt.requireActivity()
        // an even counter value aborts the call
        if (entryStep % 2 == 0) {
            throw NullPointerException()
        }
        val jumpTapTimeout = ViewConfiguration.getJumpTapTimeout()
        cancelState = (asInterfaceState + 111) % 128
        // For these arguments getDefaultSize returns 0, so the mask char has code 0.
        val decoded = decode(
            charArrayOf(), charArrayOf(), jumpTapTimeout shr 16,
            View.getDefaultSize(0, 0).toChar(), charArrayOf()
        )
        val openStep = cancelState + 0x23
        asInterfaceState = openStep % 128
        val url = decoded.intern()
        CustomTabLauncher.openUrl(activity, url, issuedAt as CustomTabsHelper.Fallback)
        if (openStep % 2 == 0) {
            throw NullPointerException()
        }
        cancelState = (asInterfaceState + 3) % 128
    }

    companion object {
        private var asInterfaceState = 1
        private var cancelState = 0
        private var cancelAllKey = 0L
        private var notifyKey = '\ue730'
        private var xorMask = 0

        // decodes an embedded string with a rolling key stream
        private fun decode(stateSeed: CharArray, keySeed: CharArray, offset: Int, mask: Char, data: CharArray): String {
            asInterfaceState = (cancelState + 35) % 128
            val key = keySeed.clone()
            val state = stateSeed.clone()
            key[0] = (mask.code xor key[0].code).toChar()
            state[2] = state[2] + offset
            val out = CharArray(data.size)
            for (index in data.indices) {
                KeyStream.advance(key, state, index)
                out[index] = (data[index].code.toLong() xor key[(index + 3) % 4].code.toLong() xor cancelAllKey
                        xor xorMask.toLong() xor notifyKey.code.toLong()).toInt().toChar()
            }
            val result = String(out)
            val exitStep = cancelState + 125
            asInterfaceState = exitStep % 128
            if (exitStep % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }
    }

}
