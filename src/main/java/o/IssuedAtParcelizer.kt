/*
 * Link-click listener that opens a URL decoded with xor and passes the fragment as the custom tab
 * fallback. The counter parity after opening decides whether the call throws.
 */
package o

import android.view.ViewConfiguration

class IssuedAtParcelizer(private val issuedAt: CustomTabFragment) : ClickableLinks.OnLinkClickListener {

    override fun onLinkClick(s: String) {
        stateA = (stateB + 0x45) % 128
        val activity = issuedAt.requireActivity()
        stateB = (stateA + 0x69) % 128
        // The shifted velocity is added to 0x26ef to form the per-index step for decode.
        val flingShift = ViewConfiguration.getMaximumFlingVelocity() shr 16
        val url = decode(charArrayOf(), 0x26ef + flingShift).intern()
        val openStep = stateB + 0x11
        stateA = openStep % 128
        CustomTabLauncher.openUrl(activity, url, issuedAt as CustomTabsHelper.Fallback)
        // an odd counter value aborts after opening
        if (openStep % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    companion object {
        private var stateA = 0
        private var stateB = 1
        private var longKey = -2807288471401078800L

        // decodes an embedded string with a position-dependent xor key
        private fun decode(data: CharArray, step: Int): String {
            stateA = (stateB + 47) % 128
            val out = CharArray(data.size)
            stateB = (stateA + 19) % 128
            for (index in data.indices) {
                stateB = (stateA + 67) % 128
                out[index] = ((data[index].code xor (index * step)).toLong() xor longKey).toInt().toChar()
            }
            return String(out)
        }
    }
}
