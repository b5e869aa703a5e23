/*
 * Shows the result screen of an authentication step, picking its icon, title, message and button
 * label from the status code in the navigation arguments. onCreateView fills the data-bound layout
 * once, onResume may lock the back button, and refreshState wires the action button to the
 * follow-up for that status. The follow-ups in the companion object either restart the flow, open
 * a pages screen, or build a support email from device details and stored preferences. Lookups on
 * status 6 compare a string rebuilt by decode or decodeClickText before choosing a branch.
 */
package o

import sg.zentanix.sp.R
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.regex.Pattern

class AuthResultFragment : BaseFragment() {

    private lateinit var binding: FragmentAuthResultBinding
    /**
     * No shown code assigns this after initialization, so flags() reports 0 to BaseFragment.
     */
    private var flags = 0

    override fun viewId(): Int? = R.id.font_list

    override fun flags(): Int = flags

    /**
     * Read lazily from the fragment arguments: authCharSequence picks the status branch in
     * onCreateView, onResume and refreshState, and newPageName is the format argument for every
     * message and the last field of the report.
     */
    val pagesHolder by navArgs<AuthResultFragmentArgs>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Attaching is left to the fragment container, so attachToRoot is false; binding must be
        // set here before onResume or refreshState touch it.
        binding = DataBindingUtil.inflate(inflater, R.layout.shape_gradient, container, false)
        // Default icon for every status; only the status 6 branch with a matching provider
        // replaces it.
        binding.setIcon(2131230832)
        val toolbar = binding.toolbarLayout.toolbarView as AppToolbar
        val navDirections = NavHostFragment.findNavController(this)
        val resources = getString(R.string.shape_oval)
        // The only handler passed is the navigation click, which routes to the activity's back
        // handling so the toolbar arrow behaves like the system back key.
        ToolbarExtensions.setupToolbar(
            toolbar, ToolbarExtensions.toolbarTitle(navDirections, resources), null, null, null, null, 0, null,
            { _: View ->
                parentActivity.onBackPressed()
            }, null, 366
        )
        pagesHolder.let { navIntent ->
            val authMethod: String? = navIntent.newPageName
            val authKey: Int = navIntent.authCharSequence
            // Statuses 1 to 5 share one title, 6 depends on the provider check, and anything else
            // shows the generic cancel screen; for example a code of 4 gives the title
            // shape_selected, the shape_square button, and in refreshState a click on it calls
            // sendReport.
            when (authKey) {
                1 -> {
                    binding.toolbar(getString(R.string.shape_selected))
                    binding.setMessage(
                        getString(
                            R.string.shape_not_selected,
                            authMethod
                        )
                    )
                    binding.setButtonText(getString(R.string.btn_retry))
                }
                2 -> {
                    binding.toolbar(getString(R.string.shape_selected))
                    binding.setMessage(getString(2131952496, authMethod))
                    binding.setButtonText(getString(R.string.btn_retry))
                    // Text in the message that matches the shape_circle pattern is coloured and,
                    // when tapped, opens the support email just like the status 4 button.
                    val linkifyText = LinkHighlighter()
                    linkifyText.addLink(
                        Pattern.compile(getString(R.string.shape_circle)),
                        ContextCompat.getColor(requireContext(), R.color.shape_triangle),
                        LinkHighlighter.OnLinkClickListener { sendReport(this) }
                    ).applyTo(binding.messageText)
                }
                3 -> {
                    binding.toolbar(getString(R.string.shape_selected))
                    binding.setMessage(
                        getString(
                            R.string.shape_truncation_center,
                            authMethod
                        )
                    )
                    binding.setButtonText(getString(R.string.btn_retry))
                    // Here the matched text restarts the flow through login instead of sending a
                    // report.
                    val linkifyText = LinkHighlighter()
                    linkifyText.addLink(
                        Pattern.compile(getString(2131952212)),
                        ContextCompat.getColor(requireContext(), R.color.shape_triangle),
                        object : LinkHighlighter.OnLinkClickListener {
                            override fun onLinkClick(text: String) {
                                login(this@AuthResultFragment)
                            }
                        }
                    ).applyTo(binding.messageText)
                }
                4 -> {
                    binding.toolbar(getString(R.string.shape_selected))
                    binding.setMessage(getString(2131952275, authMethod))
                    binding.setButtonText(getString(R.string.shape_square))
                }
                5 -> {
                    binding.toolbar(getString(R.string.shape_selected))
                    binding.setMessage(getString(R.string.show_when, authMethod))
                    binding.setButtonText(getString(R.string.shape_square_large))
                }
                6 -> {
                    // The decoded provider name decides whether this build gets the branded status
                    // 6 screen.
                    val provider = decode(
                        charArrayOf(), charArrayOf(),
                        (KeyEvent.getMaxKeyCode() shr 16) + 0xd9baaaae.toInt(),
                        (View.MeasureSpec.getMode(0) + 0xcc1d).toChar(),
                        charArrayOf()
                    ).intern()
                    if (provider == "singpass") {
                        binding.setIcon(2131231258)
                        binding.toolbar(getString(2131952279))
                        binding.setMessage(getString(2131952278, getString(R.string.shape_oval), authMethod))
                        binding.setButtonText(getString(2131951675))
                    } else {
                        binding.toolbar(getString(R.string.show_one_of))
                        binding.setMessage(getString(R.string.shape_square_small, authMethod))
                        binding.setButtonText(getString(R.string.cancel))
                    }
                }
                else -> {
                    binding.toolbar(getString(R.string.show_one_of))
                    binding.setMessage(getString(R.string.shape_square_small, authMethod))
                    binding.setButtonText(getString(R.string.cancel))
                }
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the back lock is reapplied each time the fragment returns to
        // the foreground.
        val provider = decode(
            charArrayOf(), charArrayOf(),
            -(ViewConfiguration.getFadingEdgeLength() shr 16) + 0xd9baaaae.toInt(),
            (TextUtils.getTrimmedLength("") + 0xcc1d).toChar(),
            charArrayOf()
        ).intern()
        if (provider == "singpass") {
            // Only status 6 with a matching provider disables the toolbar back action; every other
            // case keeps the setting made in onCreateView.
            if (pagesHolder.authCharSequence == 6) {
                ToolbarExtensions.setBackEnabled(binding.toolbarLayout.toolbarView as AppToolbar, false)
            }
        }
    }

    /**
     * conflate drops clicks that pile up while the action runs, and debounce(300L) only lets a
     * click through after 300 ms with no further click, so a quick double tap triggers one action;
     * the collection is tied to the view lifecycle scope and stops with the view.
     */
    override fun refreshState() {
        // Button clicks are debounced before the action for the current status runs.
        ViewFlows.clicks(binding.actionButton)
            .conflate()
            .debounce(300L)
            .onEach {
                // Statuses 1 to 3 and unknown codes just pop back even though 1 to 3 label the
                // button as retry; 4 reports, 5 restarts, and 6 depends on the provider.
                when (pagesHolder.authCharSequence) {
                    4 -> sendReport(this)
                    5 -> login(this)
                    6 -> {
                        val provider = decodeClickText(
                            charArrayOf(),
                            0x7a9c - SystemClock.uptimeMillis().compareTo(0L)
                        ).intern()
                        if (provider == "singpass") {
                            tech(this)
                        } else {
                            NavHostFragment.findNavController(this).popBackStack()
                        }
                    }
                    else -> NavHostFragment.findNavController(this).popBackStack()
                }
            }.launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
    }

    /**
     * Adapts a Play services task continuation by handing the handler and the finished task to
     * TaskHandler.handle and returning its result; with the private constructor the handler stays
     * null.
     */
    class TaskContinuation : com.google.android.gms.tasks.Continuation<Any?, Any?> {
        private var handler: TaskHandler? = null

        private constructor()

        constructor(handler: TaskHandler) {
            this.handler = handler
        }

        override fun then(task: com.google.android.gms.tasks.Task<Any?>): Any? {
            return TaskHandler.handle(handler, task)
        }
    }

    companion object {
        /**
         * These four constants are XORed together into every character in decode and
         * decodeClickText.
         */
        private const val DECODE_CHAR_KEY = '\ua30b'
        private const val DECODE_LONG_KEY = 0L
        private const val DECODE_INT_KEY = 0
        private const val CLICK_TEXT_KEY = -8577770718466331438L

        @JvmStatic
        fun login(mediaSingPass: AuthResultFragment) {
            // Navigates with the restart action's id and arguments and no navigation options or
            // extras.
            val direction = RestartDirections.ActionRestart(0, null)
            NavHostFragment.findNavController(mediaSingPass)
                .navigate(direction.actionId, direction.arguments, null, null)
        }

        @JvmStatic
        fun tech(mediaSingPass: AuthResultFragment) {
            // Opens the pages screen with two page string ids and the shape_oval text as its page
            // name.
            val direction =
                PagesDirections.ActionShowPages(
                    origin = arrayOf<String>(),
                    pages = intArrayOf(
                        2131952686,
                        R.string.action_consentFragment_to_login
                    ),
                    newPageName = mediaSingPass.getString(R.string.shape_oval)
                )
            NavHostFragment.findNavController(mediaSingPass)
                .navigate(direction.actionId, direction.arguments, null, null)
        }

        @JvmStatic
        fun sendReport(mediaSingPass: AuthResultFragment) {
            val context = mediaSingPass.context
            val application = mediaSingPass.activity?.application
            if (application != null && context != null) {
                // The flag holder and the preference owner are reached through reflection.
                val holder = (ClassLookup.find(
                    (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 43467).toChar(),
                    Gravity.getAbsoluteGravity(0, 0) + 16,
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 19
                ) as Class<*>).getField("asBinder").get(null)
                // Both reflective calls rethrow the cause when present, so callers see the
                // exception from the invoked method rather than the reflection wrapper.
                val enabled: Boolean = try {
                    (ClassLookup.find(
                        (MotionEvent.axisFromString("") + 43467).toChar(),
                        AndroidCharacter.getMirror('0').code - 32,
                        ImageFormat.getBitsPerPixel(0) + 20
                    ) as Class<*>).getMethod("INotificationSideChannel").invoke(holder) as Boolean
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val prefsOwner = mediaSingPass.securePref
                val preferences: SharedPreferences = try {
                    (ClassLookup.find(
                        Color.blue(0).toChar(),
                        86 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        20 - TextUtils.indexOf("", '0', 0)
                    ) as Class<*>).getMethod("cancel").invoke(prefsOwner) as SharedPreferences
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                var accessToken = preferences.getString("", null)
                // A missing value becomes an empty string so the report never formats a null here.
                if (accessToken == null) {
                    accessToken = ""
                }
                val userPrefsOwner = mediaSingPass.securePref
                val userPreferences: SharedPreferences = try {
                    val seed = View.resolveSizeAndState(0, 0, 0).toChar()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    (ClassLookup.find(
                        seed,
                        87 - elapsedRealtime.compareTo(0L),
                        Color.argb(0, 0, 0, 0) + 21
                    ) as Class<*>).getMethod("cancel").invoke(userPrefsOwner) as SharedPreferences
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val userName = NameFormatter.format(userPreferences.getString("user_name", ""))
                // A blank formatted name uses the subject without an argument; otherwise the name
                // fills the subject's placeholder.
                val subject = if (userName.isBlank()) {
                    mediaSingPass.getString(2131952274)
                } else {
                    mediaSingPass.getString(2131952274, userName)
                }

                // The five slots feed the report template in order: device maker and model, OS
                // release with SDK level (for example RELEASE 13 and SDK_INT 33 give "Android 13
                // (33)"), the fixed number 99, the token or placeholder, and the page name.
                val formatArgs = arrayOfNulls<Any>(5)
                formatArgs[0] = "${Build.MANUFACTURER} ${Build.MODEL}"
                formatArgs[1] = "Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})"
                formatArgs[2] = 99
                // When the reflected flag is false the stored value is replaced by a fixed
                // placeholder string before it enters the message.
                if (!enabled) {
                    accessToken = mediaSingPass.getString(2131952691)
                }
                formatArgs[3] = accessToken
                formatArgs[4] = mediaSingPass.pagesHolder.newPageName
                val message = mediaSingPass.getString(2131952687, *formatArgs)

                // The chooser is started only once the fragment reaches STARTED, and the rfc822
                // type limits the targets to apps that send email.
                mediaSingPass.lifecycleScope.launchWhenStarted {
                    val intent = Intent(Intent.ACTION_SEND)
                        .setType("message/rfc822")
                        .putExtra(Intent.EXTRA_SUBJECT, subject)
                        .putExtra(Intent.EXTRA_TEXT, message)
                    context.startActivity(Intent.createChooser(intent, subject))
                }
            }
        }

        // Rebuilds a string from its encoded characters and key material.
        private fun decode(state: CharArray, seed: CharArray, offset: Int, key: Char, data: CharArray): String {
            // Both arrays are cloned so the callers' arrays are not changed by the key mixing
            // below.
            val keys = seed.clone()
            val counters = state.clone()
            keys[0] = (key.code xor keys[0].code).toChar()
            counters[2] = (counters[2].code + offset.toChar().code).toChar()
            val result = CharArray(data.size)
            var index = 0
            while (index < data.size) {
                // KeyStream.advance updates keys and counters for each index before it is used, so
                // every character depends on all the earlier steps.
                KeyStream.advance(keys, counters, index)
                // Each output character uses a rotating key slot, so index 0 reads keys[3], index
                // 1 keys[0] and index 4 keys[3] again.
                result[index] = (data[index].code.toLong() xor keys[(index + 3) % 4].code.toLong() xor
                        DECODE_LONG_KEY xor DECODE_INT_KEY.toLong() xor DECODE_CHAR_KEY.code.toLong()).toInt().toChar()
                index++
            }
            return String(result)
        }

        // Rebuilds a string by mixing each character with its index and the key.
        private fun decodeClickText(chars: CharArray, key: Int): String {
            val result = CharArray(chars.size)
            var index = 0
            while (index < chars.size) {
                // The position times the key is mixed in first, so at index 0 the character is
                // only XORed with CLICK_TEXT_KEY; converting to Int then Char keeps the low 16
                // bits.
                val mixed = (chars[index].code xor index * key).toLong()
                result[index] = (mixed xor CLICK_TEXT_KEY).toInt().toChar()
                index++
            }
            return String(result)
        }
    }
}
