/*
 * Inflates a data-bound layout, sets its toolbar title from the nav controller and blocks back
 * presses for the view's lifetime. Two buttons both navigate to the same next destination, passing
 * the elapsed-realtime clock. onCreateView must run before refreshState, because refreshState
 * dereferences binding with !!.
 */
package app

import o.BaseFragment
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MainFragment : BaseFragment() {

    override val themeResId: Int? = 2131361827

    override val decorCount: Int = 0

    /**
     * Set in onCreateView and never cleared here; both methods below assume it is non-null.
     */
    private var binding: MainFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        // Back presses are swallowed while this screen is shown
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { }
        binding = DataBindingUtil.inflate(inflater, 2131558525, container, false)
        val navController = NavHostFragment.findNavController(this)
        val title = destinationTitle(navController, getString(2131952157))
        setupToolbar(binding!!.appBar.toolbar, title)
        return binding!!.root
    }

    /**
     * Each collector runs in the view lifecycle scope and stops when the view is destroyed; each
     * further call adds another pair of collectors.
     */
    override fun refreshState() {
        persistView(binding!!.primaryButton).onEach {
            // elapsedRealtime is read at each emission, so every navigation carries the time of
            // that event.
            NavHostFragment.findNavController(this@MainFragment)
                .navigate(MainFragmentDirections.actionMainFragmentToNext(SystemClock.elapsedRealtime()))
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Takes the same action as the primary button.
        persistView(binding!!.secondaryButton).onEach {
            NavHostFragment.findNavController(this@MainFragment)
                .navigate(MainFragmentDirections.actionMainFragmentToNext(SystemClock.elapsedRealtime()))
        }.launchIn(viewLifecycleOwner.lifecycleScope)

    }

}
