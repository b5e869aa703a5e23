/*
 * Builds and sends a Custom Tabs prefetch request once the helper connects. It decodes one primary
 * URI and two further URL strings. Each URL string goes into its own bundle, and the bundles are
 * gathered into a list passed to prefetchUrl. Two companion counters, which decode also writes,
 * change at nearly every step and are kept modulo 128. Their parity picks the array size, the
 * slots filled and whether the call throws.
 */
package o

import android.net.Uri
import android.os.Bundle
import android.telephony.cdma.CdmaCellLocation
import android.view.KeyEvent
import android.view.ViewConfiguration

class IssuedAtDefaultImpl(private val issuedAt: CustomTabFragment) : CustomTabsHelper.ConnectionCallback {

    override fun onConnected() {
        notifyState = (cancelAllState + 17) % 128
        // The shifted timeout is added to 38 to form the length passed to decode.
        val tapShift = -(ViewConfiguration.getJumpTapTimeout() shr 16)
        val uri = Uri.parse(decode(intArrayOf(), tapShift + 38).intern())
        cancelAllState = (notifyState + 63) % 128
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // Zero quarter-seconds converts to 0.0, so the sign is 0 and decode gets length 60.
        val degreesSign = if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
        val firstUrl = decode(intArrayOf(), degreesSign + 60).intern()
        // Both pairs use the same key, so each goes into a separate bundle rather than one shared
        // bundle.
        val firstPair = ValuePair("android.support.customtabs.otherurls.URL", firstUrl)
        cancelAllState = (notifyState + 1) % 128
        val firstBundle = BundleSupport.Factory.bundleOf(firstPair)
        val secondUrl = decode(intArrayOf(), KeyEvent.normalizeMetaState(0) + 54).intern()
        val secondPair = ValuePair("android.support.customtabs.otherurls.URL", secondUrl)
        val sizeStep = cancelAllState + 0x69
        notifyState = sizeStep % 128
        val secondBundle = BundleSupport.Factory.bundleOf(secondPair)
        val helper = CustomTabFragment.getTabHelper(issuedAt)
        // An odd sizeStep gives two slots. An even one gives three, leaving a trailing null in the
        // list.
        val bundles: Array<Bundle?> = if (sizeStep % 2 != 0) arrayOfNulls(2) else arrayOfNulls(3)
        val fillStep = cancelAllState + 0x61
        notifyState = fillStep % 128
        if (fillStep % 2 == 0) {
            bundles[1] = firstBundle
            bundles[1] = secondBundle
        } else {
            // In this branch the two bundles fill slots 0 and 1 in order.
            bundles[0] = firstBundle
            bundles[1] = secondBundle
        }
        val listStep = cancelAllState + 77
        notifyState = listStep % 128
        val extras = bundles.asList()
        // an even counter value aborts the call
        if (listStep % 2 == 0) {
            throw NullPointerException()
        }
        notifyState = (cancelAllState + 0x4d) % 128
        // Prefetching needs both a bound client and a session. Without either, only the counters
        // change and no error is raised.
        if (helper.client != null) {
            val session = helper.getSession()
            if (session != null) {
                // The primary URI is the main target; the list carries the extra URL bundles, and
                // the null stands in the slot for general extras.
                session.prefetchUrl(uri, null, extras)
                notifyState = (cancelAllState + 0x7d) % 128
            } else {
                notifyState = (cancelAllState + 0x21) % 128
                cancelAllState = (notifyState + 125) % 128
            }
        } else {
            cancelAllState = (notifyState + 0x67) % 128
            cancelAllState = (notifyState + 0x75) % 128
        }
        val exitStep = cancelAllState + 0x33
        notifyState = exitStep % 128
        if (exitStep % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private var intTable = intArrayOf()
        private var cancelAllState = 0
        private var notifyState = 1

        // decodes an embedded string two ints (four chars) at a time
        private fun decode(values: IntArray, length: Int): String {
            val block = CharArray(4)
            val out = CharArray(values.size shl 1)
            val table = intTable.clone()
            notifyState = (cancelAllState + 117) % 128
            var index = 0
            while (index < values.size) {
                block[0] = (values[index] shr 16).toChar()
                block[1] = values[index].toChar()
                block[2] = (values[index + 1] shr 16).toChar()
                block[3] = values[index + 1].toChar()
                BlockCipher.transform(block, table, false)
                val offset = index shl 1
                out[offset] = block[0]
                out[offset + 1] = block[1]
                out[offset + 2] = block[2]
                out[offset + 3] = block[3]
                index += 2
                notifyState = (cancelAllState + 93) % 128
            }
            val result = String(out, 0, length)
            cancelAllState = (notifyState + 37) % 128
            return result
        }
    }
}
