/*
 * A screen that turns each authentication result from its view model into a dialog or a navigation
 * step, and routes button presses from those dialogs back to navigation or a retry. In
 * onCreateView the fragment starts observing viewModel.result and passes each value to
 * onAuthResult, which builds a GenericDialog tagged with a fixed string and navigates to it. When
 * a dialog button is pressed, its tag and request code come back through
 * NavigationUtils.observeDialogResults into onDialogResult. Both observers are tied to the view
 * lifecycle, so results are handled only while the view exists.
 */
package o

import sg.zentanix.sp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.NavHostFragment
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments
import sg.zentanix.viewModel.DSAuthenticationFragmentViewModel

class AuthFragment : BaseFragment() {
    /**
     * Nothing in this class reassigns this private field, so decorFlags() reports 0.
     */
    private var decorFlags = 0
    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAuthenticationBinding
    /**
     * Scoped to this fragment, so retry() in onDialogResult acts on the same instance whose result
     * onCreateView observes.
     */
    private val viewModel by viewModels<DSAuthenticationFragmentViewModel>()
    /**
     * Loaded on first access. requireActivity() throws if the fragment is not attached at that
     * moment.
     */
    private val animationIn: Animation by lazy {
        AnimationUtils.loadAnimation(requireActivity().applicationContext, 2130772012)
    }
    private val animationOut: Animation by lazy {
        AnimationUtils.loadAnimation(requireActivity().applicationContext, 2130772015)
    }

    /**
     * Holds five optional dialog texts. title and description are read only through accessor
     * functions, while the other three are public JVM fields.
     */
    class DialogStrings {
        private var title: String? = null
        @JvmField var unauthorized: String? = null
        private var description: String? = null
        @JvmField var positiveStr: String? = null
        @JvmField var neutralStr: String? = null

        /**
         * A private no-argument constructor that leaves every field null and is callable only from
         * inside the class.
         */
        private constructor()

        /**
         * unauthorized and description must be non-null here, even though the fields that store
         * them are nullable.
         */
        constructor(title: String?, unauthorized: String, description: String, positiveStr: String?, neutralStr: String?) {
            this.title = title
            this.unauthorized = unauthorized
            this.description = description
            this.positiveStr = positiveStr
            this.neutralStr = neutralStr
        }

        fun title(): String? {
            return title
        }

        fun description(): String? {
            return description
        }
    }

    companion object {
        // Handles the button pressed in one of the result dialogs shown by this screen.
        @JvmStatic
        fun onDialogResult(fragment: AuthFragment, dialogTag: String?, requestCode: Int) {
            // A tag that matches no branch, or a request code not listed under its tag, does
            // nothing. For example, tag _400 with request code 11 is ignored.
            when (dialogTag) {
                "PROCESS_DOC_SIGN_FAIL_DIALOG_TAG_400" -> if (requestCode == 22) {
                    val directions = AuthFragmentDirections.actionNext()
                    NavHostFragment.findNavController(fragment).navigate(directions)
                } else if (requestCode == 33) {
                    // When the screen was opened through an app link, a back press is sent to the
                    // activity; otherwise only this destination is popped.
                    if (AppLinkChecker.isAppLink(fragment.parentActivity)) {
                        fragment.requireActivity().onBackPressed()
                    } else {
                        NavHostFragment.findNavController(fragment).popBackStack()
                    }
                }
                "PROCESS_DOC_SIGN_FAIL_DIALOG_TAG_500" -> when (requestCode) {
                    11 -> if (AppLinkChecker.isAppLink(fragment.parentActivity)) {
                        fragment.requireActivity().onBackPressed()
                    } else {
                        NavHostFragment.findNavController(fragment).popBackStack()
                    }
                    22 -> {
                        val directions = AuthFragmentDirections.actionNext()
                        NavHostFragment.findNavController(fragment).navigate(directions)
                    }
                    // retry() gives the view model a new attempt. Its next result comes back
                    // through the observer set up in onCreateView and into onAuthResult again.
                    33 -> fragment.viewModel.retry()
                }
                "PROCESS_FAIL_DIALOG_TAG" -> when (requestCode) {
                    11, 22 -> if (AppLinkChecker.isAppLink(fragment.parentActivity)) {
                        fragment.requireActivity().onBackPressed()
                    } else {
                        NavHostFragment.findNavController(fragment).popBackStack()
                    }
                    33 -> fragment.viewModel.retry()
                }
                "PROCESS_FATAL_FAIL_DIALOG_TAG" -> {
                    if (AppLinkChecker.isAppLink(fragment.parentActivity)) {
                        fragment.requireActivity().onBackPressed()
                    } else {
                        NavHostFragment.findNavController(fragment).popBackStack()
                    }
                }
                "NO_NETWORK_DIALOG_TAG" -> when (requestCode) {
                    11, 22 -> if (AppLinkChecker.isAppLink(fragment.parentActivity)) {
                        fragment.requireActivity().onBackPressed()
                    } else {
                        NavHostFragment.findNavController(fragment).popBackStack()
                    }
                    33 -> fragment.viewModel.retry()
                }
            }
        }

        @JvmStatic
        fun leaveScreen(fragment: AuthFragment) {
            NavHostFragment.findNavController(fragment).popBackStack()
            HostNavigation.navigateTo(fragment.requireActivity(), 2131362596, 0)
        }

        // Shows the dialog or performs the follow-up step matching the authentication result code.
        @JvmStatic
        fun onAuthResult(fragment: AuthFragment, result: Pair<Int, String?>) {
            val code = result.first
            // Declared as var so the -51 and -41 branches can replace a null error code.
            var errorCode = result.second
            // Code -1000 shows a dialog with only a positive button. Its tag leads to the fatal
            // branch of onDialogResult, which always leaves the screen.
            if (code == -1000) {
                val title = fragment.getString(2131952644)
                val message = fragment.getString(2131952693)
                val positive = fragment.getString(2131951664)
                val dialog = NavComponentCustomDialogFragmentArguments.GenericDialog(title, null, message, null,
                        positive, null, null, null, false, true, false, false, "PROCESS_FATAL_FAIL_DIALOG_TAG")
                val directions = NavGraphDirections.actionGlobalDialog(dialog)
                NavHostFragment.findNavController(fragment).navigate(directions)
            } else if (code == -51) {
                if (errorCode == null) {
                    // A missing error code becomes "822-B999", so the formatted message below
                    // always has a value for its argument.
                    errorCode = "822-B999"
                }
                val title = fragment.getString(2131952239)
                val message = fragment.getString(2131952241, errorCode)
                val positive = fragment.getString(2131951683)
                val negative = fragment.getString(2131952401)
                val neutral = fragment.getString(2131951664)
                // The only dialog built here with positive, negative and neutral buttons, matching
                // the three request codes handled for this tag.
                val dialog = NavComponentCustomDialogFragmentArguments.GenericDialog(title, null, message, null,
                        positive, negative, neutral, null, false, true, false, false,
                        "PROCESS_DOC_SIGN_FAIL_DIALOG_TAG_500")
                val directions = NavGraphDirections.actionGlobalDialog(dialog)
                NavHostFragment.findNavController(fragment).navigate(directions)
            } else if (code == 41) {
                if (AppLinkChecker.isAppLink(fragment.parentActivity)) {
                    AnalyticsTracker.logEvent(fragment.analytics, "dss_applink_success")
                } else {
                    AnalyticsTracker.logEvent(fragment.analytics, "dss_qr_success")
                }
                // launchWhenResumed holds the block until the lifecycle is at least RESUMED, so
                // leaving the screen is not attempted while the fragment is paused or stopped. The
                // block is cancelled if the lifecycle is destroyed first.
                fragment.lifecycle.coroutineScope.launchWhenResumed {
                    leaveScreen(fragment)
                }
            } else if (code == 1040) {
                val title = fragment.getString(2131952283)
                val message = fragment.getString(2131952419)
                val positive = fragment.getString(2131951683)
                val negative = fragment.getString(2131951664)
                val dialog = NavComponentCustomDialogFragmentArguments.GenericDialog(title, null, message, null,
                        positive, negative, null, null, false, true, false, false, "NO_NETWORK_DIALOG_TAG")
                val directions = NavGraphDirections.actionGlobalDialog(dialog)
                NavHostFragment.findNavController(fragment).navigate(directions)
            } else if (code == -41) {
                if (errorCode == null) {
                    errorCode = "822-B999"
                }
                val title = fragment.getString(2131952239)
                val message = fragment.getString(2131952232, errorCode)
                val positive = fragment.getString(2131951677)
                val negative = fragment.getString(2131952401)
                val dialog = NavComponentCustomDialogFragmentArguments.GenericDialog(title, null, message, null,
                        positive, negative, null, null, false, true, false, false,
                        "PROCESS_DOC_SIGN_FAIL_DIALOG_TAG_400")
                val directions = NavGraphDirections.actionGlobalDialog(dialog)
                NavHostFragment.findNavController(fragment).navigate(directions)
            } else if (code == -40) {
                val title = fragment.getString(2131952644)
                val message = fragment.getString(2131952693)
                val positive = fragment.getString(2131951683)
                val negative = fragment.getString(2131951664)
                val dialog = NavComponentCustomDialogFragmentArguments.GenericDialog(title, null, message, null,
                        positive, negative, null, null, false, true, false, false, "PROCESS_FAIL_DIALOG_TAG")
                val directions = NavGraphDirections.actionGlobalDialog(dialog)
                NavHostFragment.findNavController(fragment).navigate(directions)
            }
        }
    }

    /**
     * Also passed to observeDialogResults, so dialog results are read for this destination.
     */
    override fun destinationId(): Int {
        return R.id.authFragment
    }

    override fun decorFlags(): Int {
        return decorFlags
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_authentication, container, false)
        val toolbar = binding.toolbarLayout.toolbar
        val navController = NavHostFragment.findNavController(this)
        val title = NavigationUtils.toolbarTitle(navController, getString(R.string.navigation_bar_title))
        NavigationUtils.setUpToolbar(toolbar, title)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // onAuthResult never navigates from a fragment whose view is gone.
        viewModel.result.observe(viewLifecycleOwner, Observer { onAuthResult(this, it) })
        // Listens only for the "DIALOG_ACTION" key. Each result carries the tag of the dialog that
        // produced it and the code of the pressed button.
        NavigationUtils.observeDialogResults(NavHostFragment.findNavController(this), destinationId(),
                viewLifecycleOwner, listOf("DIALOG_ACTION")) { key, result ->
            if (key == "DIALOG_ACTION") {
                onDialogResult(this, result.dialogTag, result.code)
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. If screenController() returns null, the safe call skips
        // setEnabled.
        screenController()?.setEnabled(false)
    }
}
