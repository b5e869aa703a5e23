/*
 * Drives navigation and view toggling for an authentication fragment: opening a PIN check screen,
 * a settings destination or a dialog that cannot be cancelled, and hiding a shimmer through the
 * data binding. Each private method and companion function reads and updates the shared companion
 * counters tick and tempTick, adding a fixed constant and reducing modulo 128. Where a result's
 * parity is checked, the wrong parity throws ArithmeticException or NullPointerException, so
 * whether a call reaches navigate or setVisible depends on counters left by earlier calls. Each
 * counter expression reduces to plain addition, since ((a or b) shl 1) - (a xor b) equals a + b.
 */
package o

import sg.zentanix.sp.R
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.installations.FirebaseInstallations
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments
import sg.zentanix.viewModel.TSAuthenticationFragmentViewModel

class AuthDialogFragment : BaseFragment() {
    private var binding: AuthFragmentBinding? = null
    internal var viewModelSource: ViewModelSource? = null
    private val holder: ArgumentsHolder? = null

    /**
     * Stores an optional FirebaseInstallations instance and, when run, passes it to
     * FirebaseInstallations.cancelAll; the private no-argument constructor leaves it null.
     */
    class CancelRunnable : Runnable {
        private var installations: FirebaseInstallations? = null

        private constructor()

        constructor(installations: FirebaseInstallations?) {
            this.installations = installations
        }

        override fun run() {
            FirebaseInstallations.cancelAll(this.installations)
        }
    }

    /**
     * Navigates with the action id and bundle of a pin action whose purpose is PURPOSE_CHECK_PIN
     * and whose title comes from a string resource. From tick 0 and tempTick 1, tempTick becomes
     * 47, then 41. Next, third is 41 + 125 = 166, so tick becomes 38 and the check passes because
     * the value is even. Then fourth is 94, also even, so navigation runs and tick ends at (65 +
     * 111) % 128 = 48.
     */
    private fun navigateToPinCheck() {
        val start = tick
        val flipped = start xor 0x2f
        val shifted = ((start and 0x2f) or flipped) shl 1
        val negated = -flipped
        val first = (shifted and negated) + (shifted or negated)
        tempTick = first % 128
        val titleText = getString(2131952457)
        val current = tick
        val common = current and 0x29
        val mixed = (current xor 0x29) or common
        val second = ((common or mixed) shl 1) - (mixed xor common)
        tempTick = second % 128
        val option = AuthDialogFragmentDirections.ActionToPin("PURPOSE_CHECK_PIN", null, titleText, null)
        val previous = tempTick
        val merged = previous or 0x7d
        val doubled = merged shl 1
        val rest = -((previous and 0x7d).inv() and merged)
        val third = (doubled xor rest) + ((rest and doubled) shl 1)
        tick = third % 128
        val navController = NavHostFragment.findNavController(this)
        // An odd value throws before navigate, with tick already updated.
        if (third % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        val latest = tempTick
        val fourth = (latest xor 0x35) + ((latest and 0x35) shl 1)
        tick = fourth % 128
        val actionId = option.actionId
        if (fourth % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        val bundle = option.arguments
        val next = tick
        val overlap = next and 0x63
        val union = (next xor 0x63) or overlap
        val fifth = ((overlap or union) shl 1) - (union xor overlap)
        tempTick = fifth % 128
        navController.navigate(actionId, bundle, null, null)
        val last = tempTick
        tick = (((last or 0x6f) shl 1) - (last xor 0x6f)) % 128
    }

    /**
     * Hides the shimmer by setting the binding's visible flag to false. From tick 0 and tempTick
     * 1, first is 1 + 43 = 44, so the even branch is taken; second is 44 + 75 = 119, which is odd,
     * so a non-null binding lets setVisible run.
     */
    private fun hideShimmer() {
        val tag: Array<Any?>
        val offset: Int
        val start = tempTick
        val flipped = (start and 0x2b.inv()) or (start.inv() and 0x2b)
        val carry = -(-((start and 0x2b) shl 1))
        val first = (flipped and carry) + (carry or flipped)
        tick = first % 128
        // An odd first gives four slots with HIDE SHIMMER in slot 0; an even first gives two slots
        // with it in slot 1.
        if (first % 2 != 0) {
            tag = arrayOfNulls<Any>(4)
            tag[1] = "hideShimmer"
            offset = 0
        } else {
            tag = arrayOfNulls<Any>(2)
            tag[0] = "hideShimmer"
            offset = 1
        }
        val second = tick + 76 - 1
        tempTick = second % 128
        tag[offset] = "HIDE SHIMMER"
        val currentBinding = binding
        // setVisible runs only on an odd second with a binding attached.
        if (second % 2 == 0 || currentBinding == null) {
            throw NullPointerException()
        }
        val current = tick
        val both = current and 0x3d
        val doubled = ((current xor 0x3d) or both) shl 1
        val negated = -((current or 0x3d) and both.inv())
        val third = (doubled xor negated) + ((negated and doubled) shl 1)
        tempTick = third % 128
        currentBinding.setVisible(false)
        val pendingBinding: ViewDataBinding? = binding
        if (third % 2 == 0 || pendingBinding == null) {
            throw NullPointerException()
        }
        pendingBinding.asBinder()
        val last = tempTick
        val merged = last or 0x2b
        val result = (merged shl 1) - ((0x2b and last).inv() and merged)
        tick = result % 128
        if (result % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Navigates to a generic dialog tagged PROCESS_FATAL_FAIL_DIALOG_TAG that cannot be cancelled
     * or dismissed by an outside touch; its title, content and positive text come from string
     * resources.
     */
    private fun showProcessFatalFailDialog() {
        val start = tick
        val first = ((start or 0x4f) shl 1) - (start xor 0x4f)
        tempTick = first % 128
        val title = getString(2131952644)
        val negative = getString(2131952693)
        val neutral = getString(2131951664)
        val dialog = NavComponentCustomDialogFragmentArguments.GenericDialog(
            dialogTitle = title,
            contentText = negative,
            positiveText = neutral,
            cancelable = false,
            cancelableOnOutsideTouch = false,
            ownFragmentTag = "PROCESS_FATAL_FAIL_DIALOG_TAG"
        )
        val second = tempTick + 83
        tick = second % 128
        val option = DialogDirections.ActionToDialog(dialog)
        val previous = tempTick
        val flipped = (previous and 0x23.inv()) or (previous.inv() and 0x23)
        val carry = (previous and 0x23) shl 1
        val third = (flipped and carry) + (carry or flipped)
        tick = third % 128
        val navController = NavHostFragment.findNavController(this)
        val actionId = option.actionId
        val bundle = option.arguments
        val latest = tempTick
        val both = latest and 0x1f
        // The masked term equals latest xor 0x1f, and adding both shl 1 makes the sum latest + 31.
        val fourth = ((latest or 0x1f) and both.inv()) + (both shl 1)
        tick = fourth % 128
        navController.navigate(actionId, bundle, null, null)
        val fifth = tempTick + 91
        tick = fifth % 128
        // This check follows navigate, so an odd fifth throws after navigation was requested.
        if (fifth % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    companion object {
        // Counters stepped on every call; their parity picks the branch taken.
        private var tick = 0
        private var tempTick = 1

        /**
         * Casts the value from viewModelSource to TSAuthenticationFragmentViewModel, so a null
         * source or another type throws. It steps the counters by 113 and 45 with no parity
         * checks.
         */
        @JvmStatic
        fun resolveViewModel(authDialogFragment: AuthDialogFragment):
                TSAuthenticationFragmentViewModel {
            val start = tick
            val flipped = start xor 0x71
            val shifted = ((start and 0x71) or flipped) shl 1
            val negated = -flipped
            val first = (shifted xor negated) + ((shifted and negated) shl 1)
            tempTick = first % 128
            val model = authDialogFragment.viewModelSource!!.getValue() as TSAuthenticationFragmentViewModel
            val previous = tempTick
            val second = (((previous xor 0x2d) or (previous and 0x2d)) shl 1) -
                    ((previous.inv() and 0x2d) or (previous and 0x2d.inv()))
            tick = second % 128
            return model
        }

        @JvmStatic
        fun navigateToDestination(fragment: AuthDialogFragment) {
            val option = ActionDirections.IdOnly(R.id.nav_settings)
            val start = tick
            val first = ((start or 0x73) shl 1) - (start xor 0x73)
            tempTick = first % 128
            val navController = NavHostFragment.findNavController(fragment)
            val actionId = option.actionId
            if (first % 2 == 0) {
                throw NullPointerException()
            }
            val previous = tempTick
            val flipped = previous xor 0x6d
            val carry = -(-((previous and 0x6d) shl 1))
            val second = (flipped xor carry) + ((carry and flipped) shl 1)
            tick = second % 128
            val bundle = option.arguments
            if (second % 2 != 0) {
                throw NullPointerException()
            }
            navController.navigate(actionId, bundle, null, null)
            val latest = tempTick
            val common = latest and 0x77
            val third = common - (-(-((latest xor 0x77) or common))).inv() - 1
            tick = third % 128
            if (third % 2 != 0) {
                throw NullPointerException()
            }
        }
    }
}
