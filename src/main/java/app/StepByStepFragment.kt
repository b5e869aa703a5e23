/*
 * Builds a two-page tabbed walkthrough screen from fixed string and drawable resources, with its
 * behaviour set by the showDoneButton navigation argument. onCreateView first sets up back
 * handling and the toolbar. It then builds one list of line items per page, adds a shared button
 * item when the flag is set, and hands the pages to a pager adapter. Finally it binds the tab
 * layout to the pager, swaps in custom tab views and registers a tab listener that knows the
 * layout direction. The fragment passes itself to the adapter as the button listener, so button
 * clicks arrive in onButtonClicked.
 */
package app

import o.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import java.util.Arrays
import sg.zentanix.model.StepByStepButtonItem
import sg.zentanix.model.StepByStepLineItem
import sg.zentanix.model.StepByStepPageItem

class StepByStepFragment : BaseFragment(), StepByStepButtonHolder.Listener {
    /**
     * Resolved lazily through ArgumentsSupplier, so the first read of args throws if the fragment
     * has no arguments.
     */
    private val args: StepByStepArgs by ArgsLazy(StepByStepArgs::class, ArgumentsSupplier(this))
    /**
     * Nothing in this class assigns it, so decorMode() always returns 0.
     */
    private var decorMode: Int = 0
    private var binding: StepByStepBinding? = null

    /**
     * Feeds the argument bundle to ArgsLazy and throws IllegalStateException when the arguments
     * are missing, instead of parsing an empty bundle.
     */
    class ArgumentsSupplier(private val fragment: Fragment) : Function0<Bundle> {
        override fun invoke(): Bundle {
            return fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
        }
    }

    override fun getScreenId(): Int = 2131363123

    override fun decorMode(): Int {
        return this.decorMode
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Back navigation only leaves the screen when no done button is shown.
        addBackPressedCallback(requireActivity().onBackPressedDispatcher, viewLifecycleOwner) {
            if (!args.showDoneButton) {
                NavHostFragment.findNavController(this@StepByStepFragment).setDefaultImpl()
            }
        }

        // Every later binding!! in this method depends on this assignment.
        binding = BindingUtil.inflate(inflater, 2131558544, container, false)
        val toolbar = binding!!.toolbarLayout.toolbar as ToolbarView
        val title = resolveToolbarTitle(NavHostFragment.findNavController(this), getString(2131952157))
        // When the done button is shown, the toolbar gets no navigation icon, and the click
        // handler below also ignores clicks.
        val navigationIcon: Int? = if (args.showDoneButton) null else 2131230991
        setupToolbar(toolbar, title, navigationIcon = navigationIcon, onNavigationClick = {
            if (!args.showDoneButton) {
                NavHostFragment.findNavController(this@StepByStepFragment).setDefaultImpl()
            }
        })
        binding!!.setTitle(getString(2131952652))
        binding!!.setShowDoneButton(args.showDoneButton)
        val showDoneButton: Boolean = args.showDoneButton
        // The two pages share their first two titles and their last two items, and differ in the
        // second item's description and the first two icons.
        val firstSteps = mutableListOf(
            StepByStepLineItem(getString(2131952663), getString(2131952653), 2131231233, 0),
            StepByStepLineItem(getString(2131952665), getString(2131952659), 2131231235, 1),
            StepByStepLineItem(getString(2131952664), getString(2131952658), 2131231237, 0),
            StepByStepLineItem(getString(2131952662), getString(2131952650), 2131231238, 0)
        )
        val secondSteps = mutableListOf(
            StepByStepLineItem(getString(2131952663), getString(2131952653), 2131231234, 0),
            StepByStepLineItem(getString(2131952665), getString(2131952660), 2131231236, 1),
            StepByStepLineItem(getString(2131952664), getString(2131952658), 2131231237, 0),
            StepByStepLineItem(getString(2131952662), getString(2131952650), 2131231238, 0)
        )
        // The same button item instance is appended to both lists; the casts let a non-line item
        // into lists built from line items.
        if (showDoneButton) {
            val stepByStepButtonItem = StepByStepButtonItem()
            (firstSteps as MutableList<Any>).add(stepByStepButtonItem)
            (secondSteps as MutableList<Any>).add(stepByStepButtonItem)
        }
        val firstIcon = DrawableLoader.load(requireContext(), 2131231064)
        val secondIcon = DrawableLoader.load(requireContext(), 2131231007)
        val pages: List<StepByStepPageItem> = Arrays.asList(
            StepByStepPageItem(firstSteps, getString(2131952654), firstIcon),
            StepByStepPageItem(secondSteps, getString(2131952656), secondIcon)
        )
        val adapter = StepByStepPagerAdapter(pages, requireContext(), args.showDoneButton, this)
        binding!!.viewPager.setAdapter(adapter)
        binding!!.tabLayout.setupWithViewPager(binding!!.viewPager)

        // Tab i receives view i, so the returned list must hold at least tabCount views or
        // tabViews[i] throws.
        val tabViews: List<TextView> = adapter.createTabViews(requireContext(), binding!!.tabLayout)
        val tabCount = binding!!.tabLayout.tabCount
        for (i in 0 until tabCount) {
            binding!!.tabLayout.getTabAt(i)?.setCustomView(tabViews[i])
        }
        // Android's Configuration uses 0 for a left-to-right layout direction.
        val isLeftToRight: Boolean = resources.configuration.layoutDirection == 0
        binding!!.tabLayout.addOnTabSelectedListener(StepByStepTabListener(adapter, isLeftToRight))
        return binding!!.root
    }

    override fun onButtonClicked() {
        // Clicks do nothing unless the done button is shown.
        if (args.showDoneButton) {
            MainActivity.start(parentActivity, 2131362596, 16)
            // The main screen stays open; any other host activity is closed.
            if (parentActivity !is MainActivity) {
                parentActivity.finish()
                parentActivity.overridePendingTransition(2130772011, 2130772016)
            }
        }
    }
}
