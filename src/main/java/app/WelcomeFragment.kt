/*
 * Shows a welcome screen titled from the navigation argument's item; continuing records a flag and
 * navigates onward with that same item. onCreateView sets the binding that refreshState later
 * dereferences, so refreshState must run only after the view exists.
 */
package app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.coroutineScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class WelcomeFragment : BaseScreenFragment() {
    private var binding: FragmentWelcomeBinding? = null
    /**
     * Resolved on first access, and throws IllegalStateException if the fragment has no arguments.
     */
    private val args by NavArgsLazy(
        WelcomeFragmentArgs::class,
        WelcomeFragmentArgumentsProducer(this)
    )

    override val screenId: Int?
        get() = 2131361804

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, 2131558486, container, false)
        val toolbar: AppToolbar = binding!!.toolbarLayout.toolbar
        toolbar.setupToolbar(args.item.toolbarTitle, onNavigationClick = {
            parentActivity.onBackPressed()
        })
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        screenHost()?.setVisible(false)
    }

    override fun refreshState() {
        // Debounced taps on the continue button mark the welcome as seen and open the item
        binding!!.continueButton.clicks().conflate().debounce(300L).onEach {
            // apply() updates the preferences in memory at once and writes them to disk in the
            // background.
            editor!!.putBoolean("SAFE_ENTRY_WELCOME", true).apply()
            val directions = WelcomeFragmentDirections.actionToResourceHubItem(args.item)
            NavHostFragment.findNavController(this).navigate(directions.actionId, directions.arguments, null, null)
        }.launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
    }
}
