/*
 * Builds the shortcuts screen: it inflates the binding, sets the toolbar title, announces the
 * screen title, observes the view model's shortcut list, and listens for results that dialogs post
 * back through the navigation controller. Each result is routed by its key and value type to the
 * fingerprint, custom dialog, PIN check or browser check handling. A false PIN or browser check
 * clears the auth result with a zero pair and leaves this screen.
 */
package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import sg.zentanix.model.NavCompCustomDialogFragmentResult
import sg.zentanix.model.NavCompFingerPrintAuthDialogFragmentResults
import sg.zentanix.viewModel.EServiceShortcutsFragmentViewModel

class ShortcutsFragment : BaseFragment() {

    companion object {
        private var flowCounter = 1
        private var charTable: CharArray? = null
        private var flowIndex = 0
    }

    /**
     * Assigned in onCreateView before any read; the later reads there use !!, so they depend on
     * this assignment having run first.
     */
    private var binding: FragmentShortcutsBinding? = null

    private val viewModel: EServiceShortcutsFragmentViewModel by viewModels()

    private val extras = ScreenExtras()

    @JvmField
    var awaitingResult = false

    @JvmField
    var resultHandled = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val buffer: FragmentShortcutsBinding = BindingInflater.inflate(inflater, 2131558501, container, false)
        binding = buffer
        val toolbar = buffer.toolbarLayout.toolbar
        val navController = NavHostFragment.findNavController(this)
        val title = resolveTitle(navController, getString(2131952157))
        toolbar.setUpToolbar(title, navigationIcon = null)
        binding!!.setTitle(getString(2131952095))
        val base = binding!!.contentView
        val text = getString(2131952095)
        AccessibilityUtils.announce(base, text, 0L)
        // Observing with the view's lifecycle owner detaches the observer when the view is
        // destroyed, so a rebuilt view does not get a duplicate one.
        viewModel.shortcuts.observe(viewLifecycleOwner, ShortcutsObserver(this))
        val resultNavController = NavHostFragment.findNavController(this)
        // The !! throws if no destination id is available, so results can only be observed once
        // the fragment is on a destination.
        val destId = destinationId()!!
        val resultOwner = viewLifecycleOwner
        val keys = listOf("DIALOG_ACTION", "KEY_CHECK_PIN", "BROWSER_CHECK", "FINGERPRINT_DIAG_FRAG_TAG")
        // Handles the results that the dialogs opened from this screen post back under the keys above
        observeResults(resultNavController, destId, resultOwner, keys) { key, value ->
            when {
                key == "FINGERPRINT_DIAG_FRAG_TAG" && value is NavCompFingerPrintAuthDialogFragmentResults -> {
                    // Only request 100 is acted on; other request ids, and codes outside 1 to 4,
                    // fall through with no effect.
                    if (value.requestId == 100) {
                        when (value.code) {
                            1 -> onFingerprintConfirmed()
                            2, 3 -> NavHostFragment.findNavController(this).popBackStack()
                            4 -> onAuthenticated()
                        }
                    }
                }
                key == "DIALOG_ACTION" && value is NavCompCustomDialogFragmentResult -> {
                    handleDialogResult(value)
                }
                key == "KEY_CHECK_PIN" && value is Boolean -> {
                    if (!value) {
                        viewModel.authResult.update(ResultPair(0, null))
                        NavHostFragment.findNavController(this).popBackStack()
                    } else {
                        onAuthenticated()
                    }
                }
                key == "BROWSER_CHECK" && value is Boolean -> {
                    if (!value) {
                        viewModel.authResult.update(ResultPair(0, null))
                        // The rejection hook runs before the back stack is popped.
                        onBrowserCheckRejected()
                        NavHostFragment.findNavController(this).popBackStack()
                    } else {
                        onBrowserCheckAccepted()
                    }
                }
            }
        }
        return binding!!.root
    }
}
