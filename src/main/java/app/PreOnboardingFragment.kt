/*
 * Shows the onboarding tutorial as a three-page pager and routes the user on from it. Page
 * fragments report Next and secondary taps back through the Listener callbacks: Next either
 * advances the pager or, on the last page, records completion in the view model and navigates on.
 * onCreateView builds the pager, its page animation and its indicator. onResume and onPause add
 * and remove a page-change callback, and only while the tutorial has not been seen. Back presses
 * walk the pages backwards before closing the activity.
 */
package app

import o.BaseFragment
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.installations.FirebaseInstallations
import java.util.concurrent.Callable
import sg.zentanix.viewModel.PreOnboardingViewModel

class PreOnboardingFragment : BaseFragment(), OnboardingPageFragment.Listener {
    private val preOnboardingViewModel: PreOnboardingViewModel by viewModels()
    private var binding: PreOnboardingBinding? = null
    /**
     * Only its size is read, in onNextClicked, to find the last page; the pager shows the
     * adapter's own separate list.
     */
    private val viewPagerAdapter by lazy {
        // Fails early when the fragment is not attached to a context
        requireContext()
        OnboardingPages.create()
    }
    private var screenFlags = 0
    private var tutorialPageCallback: TutorialPageCallback? = null

    companion object {
        /**
         * Shifts each page against its scroll. With an offset of 10 px and position 1 (one page to
         * the right), translationX becomes -10.
         */
        private fun translatePage(f: Float, view: View, f1: Float) {
            view.setTranslationX(-f * f1)
        }

        /**
         * Returns true only for the settings item, which consumes the click; every other item
         * falls through as unhandled.
         */
        private fun onMenuItemClicked(log: PreOnboardingFragment, menuItem: MenuItem) = when (menuItem.itemId) {
            R.id.action_settings -> {
                val direction = PreOnboardingDirections.MenuAction(true)
                NavHostFragment.findNavController(
                    log
                ).navigate(
                    direction.actionId,
                    direction.arguments,
                    null,
                    null
                )
                true
            }

            else -> false
        }
    }

    override fun getNavGraphId(): Int? = R.id.nav_graph

    class InstallationsCallable : Callable<Any?> {
        private var signInProvider: FirebaseInstallations? = null

        private constructor()

        constructor(signInProvider: FirebaseInstallations) {
            this.signInProvider = signInProvider
        }

        override fun call(): Any? = FirebaseInstallations.cancel(signInProvider)
    }


    override fun getScreenFlags() = screenFlags

    /**
     * The item count is fixed at three, and createFragment indexes pages by position, so the list
     * must hold at least three fragments.
     */
    internal class PagerAdapter(fragment: CoreFragment) :
        PageFragmentAdapter(fragment) {
        private val pages: List<OnboardingPageFragment>

        init {
            fragment.requireContext()
            pages = OnboardingPages.create()
        }

        override fun getItemCount() = 3

        override fun createFragment(i: Int): Fragment = pages[i]
    }

    override fun onNextClicked(i: Int) {
        // With three pages, i = 0 or 1 moves to the next page, and i = 2 completes the tutorial.
        if (i != viewPagerAdapter.size - 1) {
            binding!!.viewPager.setCurrentItem(i + 1)
        } else {
            preOnboardingViewModel.onTutorialCompleted()
            val direction = PreOnboardingDirections.NextAction(
                SystemClock.elapsedRealtime()
            )
            NavHostFragment.findNavController(
                this
            ).navigate(direction.actionId, direction.arguments, null, null)
        }
    }

    override fun onSecondaryActionClicked() {
        val languageArray = arrayOf(getString(2131952169), getString(2131952168))
        val navController = NavHostFragment.findNavController(this)
        val direction = PreOnboardingDirections.SecondaryAction(languageArray, null, null)
        navController.navigate(direction.actionId, direction.arguments, null, null)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View {
        // The callback is tied to the view lifecycle, so it goes away with the view. It reads
        // binding only when back is pressed, which happens after inflation below.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Back steps through the pages before leaving the screen
            if (binding!!.viewPager.currentItem != 0) {
                binding!!.viewPager.setCurrentItem(binding!!.viewPager.currentItem - 1)
            } else {
                requireActivity().finish()
            }
        }
        binding = BindingUtil.inflate(layoutInflater, R.layout.backend_upload_fail_fragment, container, false)
        setUpToolbar(
            binding!!.toolbarLayout.toolbar,
            title = toolbarTitle(NavHostFragment.findNavController(this), getString(R.string.ECMaxCount)),
            menuId = 2131623945,
            navigationIcon = null,
            onMenuItemClick = { onMenuItemClicked(this, it) }
        )
        binding!!.viewPager.setAdapter(PagerAdapter(this))
        // A limit of two keeps up to two pages on each side alive, so all three pages stay
        // created.
        binding!!.viewPager.setOffscreenPageLimit(2)
        val offset = resources.getDimension(R.dimen.appBarInitialCurve) + resources.getDimension(
            R.dimen.border_width_tiny)
        binding!!.viewPager.setPageTransformer { page, position -> translatePage(offset, page, position) }
        binding!!.viewPager.listView.addItemDecoration(
            PageItemDecoration(requireContext())
        )
        binding!!.pageIndicator.setViewPager(binding!!.viewPager)
        val adapter = binding!!.viewPager.listView.adapter
        if (adapter != null) {
            // Hooks the indicator to the inner list's adapter so that it redraws when adapter data
            // changes.
            adapter.mObservable.registerObserver(binding!!.pageIndicator.dataObserver)
        }
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        val sharedPreferences = sharedPreferences
        if (sharedPreferences.getBoolean("TUTORIAL_SEEN", false)) {
            // Tutorial already seen: jump straight to the last page
            binding!!.viewPager.setCurrentItem(2, false)
        } else {
            val listener =
                TutorialPageCallback(this)
            // Kept in a field so onPause can remove this exact instance. Without that, each resume
            // would stack another callback.
            tutorialPageCallback = listener
            binding!!.viewPager.pageChangeCallbacks.callbacks
                .add(listener)
        }
    }

    override fun onPause() {
        super.onPause()
        // Uses null-safe calls because binding or the callback may be absent.
        tutorialPageCallback?.let { binding?.viewPager?.pageChangeCallbacks?.callbacks?.remove(it) }
        tutorialPageCallback = null
    }
}
