/*
 * Shows a check-out summary built from the fragment's arguments. onCreateView inflates the binding
 * and fills in the toolbar, check-out item, guest count, check-in time and done-button label.
 * onResume hides the navigation bar and shows a home icon, and setupClickListeners makes the done
 * button go back. setupClickListeners dereferences binding with !!, so onCreateView must run
 * before it.
 */
package o

import sg.zentanix.sp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment

class MultiFactorHintFragment : BaseFragment() {

    /**
     * Reading this pulls the bundle through FragmentArgumentsProducer, which throws
     * IllegalStateException when the fragment has no arguments.
     */
    private val viewModel: MultiFactorHintFragmentArgs by ArgumentsLazy(
        MultiFactorHintFragmentArgs::class,
        FragmentArgumentsProducer(this)
    )

    override fun getNavigationActionId(): Int {
        return R.id.action_successfulCheckInConfFragment_to_mainCheckInFragment
    }

    private var binding: CheckOutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, 2131558484, container, false)
        val root = binding!!.root

        val topBar = binding!!.topBarComp.toolbar as TopBarView

        // Get check out item
        val checkOutTime =
            viewModel.item.getCheckOutItem()

        // Preparing for top bar
        topBar.setUpToolbar(
            toolbarTitle = viewModel.item.getToolbarTitle(),
            onBackClick = {
                parentActivity.onBackPressed()
            }
        )

        // A null item is still bound, and the guest count then reads "1"; an item with two
        // groupSubs gives "3".
        binding!!.setCheckOutItem(checkOutTime)

        // Number of guests: the group members plus the user
        binding!!.setGuestCount("${(viewModel.item.getCheckOutItem()?.groupSubs?.size ?: 0) + 1}")

        // Time of check in
        val checkInTime =
            viewModel.item.getCheckOutItem()?.checkInTime
        // With no check-in time, or with blank formatted text, the row keeps whatever value it
        // already had.
        if (checkInTime != null) {
            val checkInTimeFormatted = TimeFormatter.formatTimestamp(checkInTime.toLong())
            if (!checkInTimeFormatted.isNullOrBlank()) {
                binding!!.checkInTimeRow.setValue(checkInTimeFormatted)
            }
        }

        // Set done button text
        val pointOfActivity =
            NavHostFragment.findNavController(this).`INotificationSideChannel$Default`()?.destination?.id

        // A null controller result or a null destination falls back to the plain done label.
        binding!!.doneButton.text = if (pointOfActivity == R.id.requestCheckout_Q2) {
            getString(R.string.request_checkout_done)
        } else{
            getString(R.string.done)
        }
        return root
    }

    override fun onResume() {
        super.onResume()
        // Each app bar call below is skipped when getAppBar() returns null.
        getNavigationHost()?.setNavigationVisible(false)
        (parentActivity.getAppBar())?.setHomeIcon(R.drawable.flipcard)
        (parentActivity.getAppBar())?.setHomeEnabled(true)
        (parentActivity.getAppBar())?.setHomeVisible(true)
    }

    override fun setupClickListeners() {
        binding!!.run {
            ViewClickUtils.setOnClick(this.doneButton, null) {
                parentActivity.onBackPressed()
            }
        }
    }
}
