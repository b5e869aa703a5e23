/*
 * Shows a referral screen that lets the user share their referral code as plain text, either
 * through the share button or through a link span in the text view. The activity-scoped
 * ReferralViewModel supplies the referral code and the back-navigation choice, and every user
 * action logs a "referrals" analytics event. The event names start from the referral code, with a
 * suffix added for back and shared actions. The share text comes from a string resource filled
 * with formatShareText, which lowercases the code and formats it with a string rebuilt at runtime
 * by decode.
 */
package o

import sg.zentanix.sp.R
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.ImageFormat
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.NavHostFragment
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ShareFragment : BaseFragment() {
    private var binding: FragmentShareBinding? = null
    /**
     * Built from referralCode the first time it is read and cached after that, so later changes to
     * the code are not reflected in event names.
     */
    private val analyticsPrefix: String by lazy { "${viewModel.referralCode}" }
    /**
     * Scoped to the host activity, so other fragments in the same activity see the same instance.
     */
    private val viewModel: ReferralViewModel by activityViewModels()

    companion object {
        @JvmStatic
        fun shouldShowAfterLogin(preferences: SharedPreferences): Boolean {
            // Returns true until the flag has been stored as true; a missing key counts as false,
            // so the screen is shown.
            return !preferences.getBoolean("SHARE_APP_HAS_SHOWN_AFTER_LOGIN", false)
        }

        // Rebuilds a string from the key tables below, one char at a time
        private fun decode(charOffset: Int, lengthOffset: Int, key: Byte, shift: Short, index: Int): String {
            val builder = StringBuilder()
            // Adding lengthBase to lengthOffset gives the string length directly; a result of
            // exactly -1 means the length is read from the table instead.
            var length = lengthOffset + lengthBase
            val lengthFromTable = length == -1
            if (lengthFromTable) {
                val bytes = byteTable
                // byteTable is used whenever it is non-null, and shortTable only otherwise; if
                // both are null, the !! throws.
                length = if (bytes != null) {
                    (bytes[indexBase + index] + lengthBase).toByte().toInt()
                } else {
                    (shortTable!![indexBase + index] + lengthBase).toShort().toInt()
                }
            }
            // A length of zero or less returns an empty string.
            if (length > 0) {
                // Starts at the last table entry for this string and walks backwards; the extra 1
                // skips past the entry that held the length.
                var position = index + length - 2 + indexBase + (if (lengthFromTable) 1 else 0)
                var c = (charOffset + charBase).toChar()
                builder.append(c)
                for (i in 1 until length) {
                    val bytes = byteTable
                    val value: Int
                    if (bytes != null) {
                        value = (bytes[position] + shift).toByte().toInt()
                    } else {
                        value = (shortTable!![position] + shift).toShort().toInt()
                    }
                    position--
                    c = (c.code + (value xor key.toInt())).toChar()
                    builder.append(c)
                }
            }
            return builder.toString()
        }

        // These mutable companion fields are shared by every decode call.
        private var shortTable: ShortArray? = null
        private var charBase = -1854104762
        private var byteTable: ByteArray? = byteArrayOf()
        private var indexBase = -2009052127
        private var lengthBase = 89

        @JvmStatic
        fun formatShareText(s: String): String {
            val args = arrayOfNulls<Any>(1)
            // Locale.ROOT keeps the lowercasing the same on every device locale, for example on
            // Turkish locales where the dotted i would otherwise change.
            args[0] = s.lowercase(Locale.ROOT)
            val charOffsetSeed = -TextUtils.indexOf("", '0')
            val charOffset = (0x6e836521 and charOffsetSeed) - (-(-(0x6e836521 or charOffsetSeed))).inv() - 1
            val lengthSeed = -(KeyEvent.getMaxKeyCode() shr 16)
            val lengthStep = -((lengthSeed or -1) and (lengthSeed and 0.inv()).inv())
            val lengthMix = (lengthStep and 0x30.inv()) + (lengthStep or 0xffffffcf.toInt())
            val lengthOffset = lengthMix.inv() + ((lengthMix and 0.inv()) shl 1)
            val key = (-88 - ImageFormat.getBitsPerPixel(0).inv() - 1).toByte()
            val shift = (-125 - TextUtils.lastIndexOf("", '0')).toShort()
            val indexSeed = TextUtils.indexOf("", "", 0)
            val indexMask = 0x77bfb3df and indexSeed
            // Each decode argument is computed from framework calls with fixed inputs rather than
            // written as a literal; intern returns the pooled copy of the resulting format string.
            val format = decode(charOffset, lengthOffset, key, shift,
                indexMask + (indexSeed xor 0x77bfb3df or indexMask)).intern()
            return String.format(format, *args)
        }
    }

    override fun navigationItemId(): Int = R.id.settings

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Bound to the view lifecycle, so the callback is removed when the view is destroyed; back
        // presses go through navigateBack and log the "_back" event.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateBack(this@ShareFragment)
        }
        // Kept in a nullable field; refreshState dereferences it with !!, so it must run after
        // onCreateView.
        binding = DataBindingUtil.inflate<FragmentShareBinding>(inflater,
            2131558542, container,false)
        return with(binding!!) {
            header.toolbar.setupToolbar(
                    NavHostFragment.findNavController(this@ShareFragment).screenTitle(getString(2131952157)),
                    onNavigationClick = { navigateBack(this@ShareFragment) }
            )
            // creates the shared view model before the view is used
            this@ShareFragment.viewModel
            bottomNavSideShare.text = getString(2131952119)
            bottomNavSideSettings.text = getString(2131952118)
            shareImage.setImageResource(2131231225)
            shareButton.visibility = View.VISIBLE
            linkText.visibility = View.GONE
            AnalyticsLogger.logEvent(analytics, "referrals", "event", analyticsPrefix)
            val linker = PatternLinker()
            // LITERAL makes the resource text match exactly, so regex characters in a translation
            // cannot change the match.
            val pattern = Pattern.compile(getString(2131952120), Pattern.LITERAL)
            val color = ContextCompat.getColor(requireActivity(), 2131099735)
            // Tapping the matched span shares and logs exactly as the share button does.
            linker.addLink(pattern, color, object : PatternLinker.OnLinkClickListener {
                override fun onLinkClick(text: String) {
                    share(this@ShareFragment, this@ShareFragment.viewModel.referralCode)
                    AnalyticsLogger.logEvent(analytics, "referrals", "event", analyticsPrefix + "_shared")
                }
            }).applyTo(linkText)
            root
        }
    }

    override fun onResume() {
        super.onResume()
        // The safe call skips cancel when stopOrLogInfo returns null.
        stopOrLogInfo()?.cancel(false)
    }

    private fun navigateBack(fragment: ShareFragment) {
        AnalyticsLogger.logEvent(
            fragment.analytics,
            "referrals",
            "event",
            fragment.analyticsPrefix + "_back"
        )
        // The "_back" event is always logged first; then the fragment either pops its own back
        // stack entry or, when navigateHomeOnBack is set, navigates to Flash_Time.
        if (!fragment.viewModel.navigateHomeOnBack) {
            NavHostFragment.findNavController(fragment).popBackStack()
            return
        }
        NavigationHelper.navigate(
            fragment.parentActivity,
            R.id.Flash_Time,
            0
        )
    }

    private fun share(shareFragment: ShareFragment, str: String) {
        val intent = Intent()
        intent.action = "android.intent.action.SEND"
        // The referral code passes through formatShareText before it fills the text resource.
        intent.putExtra("android.intent.extra.TEXT", shareFragment.getString(2131952123, formatShareText(str)))
        intent.putExtra("android.intent.extra.TITLE", shareFragment.getString(2131952122))
        intent.type = "text/plain"
        // A null chooser title leaves the title to the system.
        shareFragment.startActivity(Intent.createChooser(intent, null))
    }

    override fun refreshState() {
        super.refreshState()
        // conflate drops taps the collector has not yet reached, and debounce waits 300 ms after
        // the last tap, so a burst of taps gives one share; the collector runs in the view
        // lifecycle scope and stops with the view.
        binding!!.shareButton.clicks().conflate().debounce(300L).onEach {
            share(this@ShareFragment, viewModel.referralCode)
            AnalyticsLogger.logEvent(analytics, "referrals", "event", analyticsPrefix + "_shared")
        }.launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
    }
}
