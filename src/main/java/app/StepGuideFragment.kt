/*
 * Shows a three-step guide screen. onCreateView inflates a binding, sets up its toolbar with a
 * title and a handler that calls the host activity's onBackPressed, fills three step views with
 * StepByStepLineItem objects, and returns the root view. onResume reports a toggle state to an
 * optional listener. Counters shared in the companion object are updated on each call, and their
 * parity picks which branch runs.
 */
package app

import o.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import sg.zentanix.model.StepByStepLineItem

class StepGuideFragment : BaseFragment() {
    /**
     * This is set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: StepGuideBinding

    override fun resourceId(): Int {
        val next = branchCounter + 79
        branchState = next % 128
        if (next % 2 != 0) {
            92 / 0
        }
        // Returns a fixed resource id after advancing branchState from branchCounter.
        return 2131362963
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        branchCounter = (branchState + 1) % 128
        binding = BindingInflater.inflate(inflater, 2131558531, container, false) as StepGuideBinding
        branchState = (branchCounter + 17) % 128
        val toolbar = binding.header.toolbar as ToolbarBinding
        val provider = NavHostFragment.findNavController(this)
        val str = getString(2131952157)
        val title = ToolbarHelper.resolveTitle(provider, str)
        val onBackPress = ActivityBackCallback(this)
        // The parity picks the flag and options passed to setUp: if branchState is 1, next is 112,
        // which is even, so flag is 1 and options is 26280.
        val next = branchState + 111
        branchCounter = next % 128
        val flag: Int
        val options: Int
        if (next % 2 != 0) {
            flag = 0
            options = 382
        } else {
            flag = 1
            options = 26280
        }
        ToolbarHelper.setUp(toolbar, title, null, null, null, null, flag, null, onBackPress, null, options)
        val linkItem1 = StepByStepLineItem((getString(2131952663)), (getString(2131952485)), 2131231197, 0)
        val linkItem2 = StepByStepLineItem((getString(2131952665)), (getString(2131952486)), 2131231198, 0)
        // Only this third item passes the extra false and true arguments.
        val linkItem = StepByStepLineItem((getString(2131952664)), (getString(2131952487)), 2131231199, 0, false, true)
        val next2 = branchState + 31
        branchCounter = next2 % 128
        if (next2 % 2 == 0) {
            throw NullPointerException()
        }
        branchState = (branchCounter + 67) % 128
        binding.stepOne.setItem(linkItem1)
        branchCounter = (branchState + 119) % 128
        branchState = (branchCounter + 83) % 128
        binding.stepTwo.setItem(linkItem2)
        branchState = (branchCounter + 49) % 128
        binding.stepThree.setItem(linkItem)
        branchCounter = (branchState + 55) % 128
        binding.asBinder()
        branchCounter = (branchState + 121) % 128
        val root = binding.root
        branchCounter = (branchState + 105) % 128
        return root
    }

    override fun onResume() {
        branchCounter = (branchState + 57) % 128
        super.onResume()
        val listener = toggleListener()
        if (listener != null) {
            // If branchCounter is 2, next is 41, which is odd, so onToggle receives true.
            val next = branchCounter + 39
            branchState = next % 128
            if (next % 2 != 0) {
                listener.onToggle(true)
            } else {
                listener.onToggle(false)
            }
        }
        val next2 = branchState + 91
        branchCounter = next2 % 128
        if (next2 % 2 == 0) {
            21 / 0
        }
    }

    /**
     * Ignores the clicked View and calls onBackPressed on the owner's parentActivity.
     */
    private class ActivityBackCallback(private val owner: StepGuideFragment) : Function1<View, Unit> {
        override operator fun invoke(it: View) {
            backBranchState = (backBranchCounter + 103) % 128
            val activity = owner.parentActivity
            backBranchCounter = (backBranchState + 25) % 128
            activity.onBackPressed()
            backBranchCounter = (backBranchState + 21) % 128
        }
    }

    companion object {
        // Step counters whose parity decides which branch runs; some parities end in an exception.
        private var branchState: Int = 0
        /**
         * Because they live in the companion object, these counters are shared by every instance
         * of the fragment.
         */
        private var branchCounter = 1
        private var backBranchState = 0
        private var backBranchCounter = 1
    }
}
