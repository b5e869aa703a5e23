/*
 * Fragment for a setup screen: it builds the toolbar with back navigation, a clickable link text,
 * and a hint that has an inline icon, then hides the header bar. Clicking the link opens a file
 * picker with this fragment as the callback. Picked URIs reach onPicked through the
 * PickerResultHandler listener, which navigates to the browse destination. While the fragment is
 * resumed, repository state is fed into the picker.
 */
package o

import android.net.Uri
import android.os.Bundle
import android.text.AndroidCharacter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SetupFragment : PageFragment(), PickerResultHandler.Callback {

    @Inject
    lateinit var repository: SetupRepository

    /**
     * Always 0; pageFlags returns it unchanged.
     */
    private val flags = 0

    private lateinit var binding: FragmentSetupBinding

    // Half of the platform's short animation duration.
    private val halfShortAnimTime by lazy {
        resources.getInteger(android.R.integer.config_shortAnimTime) / 2
    }

    /**
     * Created on first use in onCreateView and kept for the fragment's lifetime, so each new view
     * registers the same handler again.
     */
    private val picker by lazy { PickerResultHandler() }

    override fun navigationItemId(): Int? = 2131362871

    override fun pageFlags(): Int = flags

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Assigned only here; touching binding before onCreateView throws because it is lateinit.
        binding = DataBindingUtil.inflate(inflater, 2131558510, container, false)
        val toolbar = binding.toolbarLayout.toolbar as TitleBar
        val title = screenTitle(NavHostFragment.findNavController(this), getString(2131952157))
        toolbar.setupTitle(title, onNavigationClick = { parentActivity.onBackPressed() })

        LinkTextHelper.bind(getString(2131952364), getString(2131952367), binding.linkText, ::onLinkClicked)

        picker.register(requireActivity())
        // Set after registering; every picked URI is forwarded to onPicked.
        picker.listener = PickerResultHandler.Listener { uri -> onPicked(uri) }

        val hint = SpannableString(getString(2131952362))
        val icon = ImageSpan(requireActivity(), 2131230994, ImageSpan.ALIGN_BASELINE)
        val prefix = getString(2131952363) + " "
        // The icon covers the single character that follows the prefix.
        hint.setSpan(icon, prefix.length, prefix.length + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        binding.hintText.text = hint

        headerBar()?.setVisible(false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the listener before unregistering stops picked URIs from reaching onPicked once
        // the view is gone.
        picker.listener = null
        picker.unregister(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        // Started on every resume in the view's scope; collectLatest cancels an unfinished
        // picker.update when newer state arrives.
        viewScope().launch {
            repository.state.collectLatest { state -> picker.update(state) }
        }
        // Issued after the collector is launched.
        repository.request(1)
    }

    override fun onPicked(uri: Uri) {
        val directions = SetupFragmentDirections.actionSetupToBrowse(
            false,
            decode(charArrayOf(), -AndroidCharacter.getMirror('0').code + 0x6ea5).intern(),
            true,
            getString(2131952304),
            true,
            17
        )
        val navController = NavHostFragment.findNavController(this)
        // Navigates with the action id and argument bundle only, passing no navigation options or
        // extras.
        navController.navigate(directions.actionId, directions.arguments, null, null)
    }

    private fun onLinkClicked(link: String, view: View) {
        // Any link click opens the picker; the result comes back to this fragment as the callback.
        FilePicker.pick(
            requireActivity(),
            decode(charArrayOf(), -(ViewConfiguration.getWindowTouchSlop() shr 8) + 0x6e75).intern(),
            this
        )
    }

    companion object {
        private const val DECODE_KEY = -5740958421331442042L

        // Decodes an encoded character array with the given key.
        private fun decode(chars: CharArray, key: Int): String {
            val out = CharArray(chars.size)
            for (i in chars.indices) {
                // Each character is XORed with its index times key, widened to Long, XORed with
                // DECODE_KEY, then cut back to 16 bits. Index 0 is masked by DECODE_KEY alone, and
                // the output has the same length as the input.
                out[i] = ((chars[i].code xor (i * key)).toLong() xor DECODE_KEY).toInt().toChar()
            }
            return String(out)
        }
    }
}
