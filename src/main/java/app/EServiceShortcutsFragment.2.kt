/*
 * Decides whether this fragment can rely on a web browser by asking for an activity that can open
 * a fixed web URL, and also handles an auth result for a stored user. If such an activity exists,
 * checkWebBrowser calls onBrowserAvailable once; if not, it logs an analytics event once and opens
 * a dialog. The isReady and hasAnalytics flags make each branch run only once per fragment
 * instance. The companion also keeps decoder state shared by every instance. SignOutListener signs
 * the auth instance out only for three failure status codes.
 */
package app

import o.BaseFragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.common.api.Status
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

class EServiceShortcutsFragment : BaseFragment() {

    private var buffer: ShortcutsAdapter? = null
    private val lazyState: LazyState = LazyState()
    /**
     * Set only by checkWebBrowser, so onBrowserAvailable runs at most once per instance even if
     * the check repeats.
     */
    var isReady = false
    /**
     * Guards the failure branch, so the event is logged and the dialog opened at most once per
     * instance.
     */
    var hasAnalytics = false

    companion object {

        // Checks that a web browser can open a URL; if none can, reports it once and navigates on.
        @JvmStatic
        fun checkWebBrowser(fragment: EServiceShortcutsFragment) {
            // A null result means no activity could resolve the URL, which leads to the dialog
            // branch.
            val browser = BrowserUtils.findActivityForUrl("https://google.com", fragment.parentActivity, ResolveOptions.Mode.DEFAULT)
            if (browser != null) {
                if (!fragment.isReady) {
                    fragment.isReady = true
                    fragment.onBrowserAvailable()
                }
                return
            }
            if (!fragment.hasAnalytics) {
                fragment.hasAnalytics = true
                AnalyticsLogger.logEvent(fragment.analytics, "webbrowser_not_installed")
                // The action receives argument 1. The navigate call passes only its id and
                // arguments, with null options and extras.
                val directions = EServiceShortcutsFragmentDirections.actionToCustomDialog(1)
                NavHostFragment.findNavController(fragment).navigate(directions.actionId, directions.arguments, null, null)
            }
        }

        // Key, counters and character table used by decode()
        private var keyLong: Long = 0
        /**
         * These live in the companion, so every decode call and every fragment instance shares and
         * updates them.
         */
        private var sequence: Int = 1
        private var counter = 0
        private var chars = CharArray(0)

        private fun decode(key: Char, offset: Int, length: Int): String {
            val out = CharArray(length)
            var i = 0
            while (i < length) {
                val next = sequence + 61
                counter = next % 128
                if (next % 2 != 0) {
                    out[i] = ((chars[offset % i].code.toLong() xor (i % keyLong)) - key.code).toInt().toChar()
                    i += 100
                } else {
                    out[i] = (chars[offset + i].code.toLong() xor (i * keyLong) xor key.code.toLong()).toInt().toChar()
                    i++
                }
            }
            val result = String(out)
            val next = counter + 5
            sequence = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return result
        }

        /**
         * Sets the key and resets the character table that decode reads from.
         */
        internal fun initDecoder() {
            keyLong = 442696660793650598L
            chars = CharArray(0)
        }
    }

    // Signs out when the stored user is no longer valid.
    class SignOutListener(
        private var auth: FirebaseAuth,
        private var user: FirebaseUser
    ) : AuthResultCallback {
        override fun onSuccess() {
            val instance = FirebaseAuth.`INotificationSideChannel$Stub`(this.auth)
            if (instance != null) {
                // The uids are compared case-insensitively, and zzc runs only when they match.
                if (FirebaseAuth.`INotificationSideChannel$Stub`(this.auth).uid.equals(this.user.uid, ignoreCase = true)) {
                    this.auth.zzc()
                }
            }
        }

        override fun onFailure(status: Status) {
            val code = status.statusCode
            // Only these three status codes sign the user out. Any other failure leaves the
            // session in place.
            if (code == 17011 || code == 17021 || code == 17005) {
                this.auth.signOut()
            }
        }
    }

}
