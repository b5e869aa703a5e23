/*
 * Turns menu selections on a MyInfoFragment into navigation, a fragment action or a background
 * view-model job. invoke wraps the fragment in a MenuItemListener, and the static
 * onMenuItemSelected dispatches on the item id and reports whether the item was handled. Both
 * methods rewrite the shared companion counters, so the parity each guard sees depends on every
 * earlier call in the process.
 */
package o

import kotlin.jvm.internal.Lambda
import android.view.MenuItem
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sg.zentanix.viewModel.`MyInfoFragmentViewModel$Io$Launch$Block`

internal class MenuItemActionHandler(private val fragment: MyInfoFragment) : Lambda<Any?>(0), () -> Any? {

    /**
     * Each call builds a new MenuItemListener around the same fragment; the counter step after it
     * can only decide whether a guard throws, not what is returned.
     */
    override fun invoke(): Any? {
        val listener = MenuItemListener(fragment)
        // invoke does not write flowCounter, so next is its current value plus 47; from the
        // initial 1 that is 48, which is even, so the guard is skipped.
        val next = flowCounter + 48 - 1
        flowToggle = next % 128
        if (next % 2 != 0) {
            (null as Array<Any>?)!!.size
        }
        return listener
    }

    private fun superHashCode(): Int = super.hashCode()

    companion object {
        // Counters that only decide which guard branch runs; a guard branch throws.
        private var flowCounter = 1
        private var flowToggle = 0

        // Returns true after running the action for one of the five matched item ids, and false
        // for any other id, where only the counters change.
        @JvmStatic
        fun onMenuItemSelected(fragment: MyInfoFragment, item: MenuItem): Boolean {
            val start = flowToggle + 30
            // (start or -1) is -1, so this reduces to start - 1: opening is flowToggle + 29, which
            // is 29 on a first call.
            val opening = ((start or -1) shl 1) - start.inv()
            flowCounter = opening % 128
            val handled = when (item.itemId) {
                2131361932 -> {
                    val directions = MyInfoDirections.FlagAction(false, true)
                    val counter = flowCounter
                    val shared = counter and 0x4d
                    // Equals counter + 0x4d, the xor part plus twice the shared bits; from 29 it
                    // gives 106, which is even, so the guard is skipped.
                    val next = ((counter or 0x4d) and shared.inv()) + (shared shl 1)
                    flowToggle = next % 128
                    val navController = NavHostFragment.findNavController(fragment)
                    if (next % 2 != 0) {
                        (null as MenuItemActionHandler?)!!.superHashCode()
                    }
                    val actionId = directions.getActionId()
                    val arguments = directions.getArguments()
                    val toggle = flowToggle
                    // mixed reduces to toggle + 0x15 and sum below to toggle + 0x6b; with toggle
                    // 106, sum is 213, stored as 85, and its odd parity skips the later guard.
                    val mixed = (toggle xor 0x15) - (-(-((toggle and 0x15) shl 1))).inv() - 1
                    flowCounter = mixed % 128
                    val toggle2 = flowToggle
                    val common = toggle2 and 0x6b
                    val diff = (toggle2 or 0x6b) and common.inv()
                    val carry = common shl 1
                    val sum = (diff xor carry) + ((diff and carry) shl 1)
                    flowCounter = sum % 128
                    // Uses the NavController overload taking action id, argument Bundle,
                    // NavOptions and Navigator.Extras, passing null for the last two so only the
                    // directions' own arguments apply.
                    navController.navigate(actionId, arguments, null, null)
                    if (sum % 2 == 0) {
                        (null as Array<Any>?)!!.size
                    }
                    true
                }
                2131361964 -> {
                    // Hands the whole action to the fragment's static helper; the branch reports
                    // true whatever that helper does.
                    MyInfoFragment.handleMenuAction(fragment)
                    val counter = flowCounter
                    val next = (counter and 0x63) + (counter or 0x63)
                    flowToggle = next % 128
                    true
                }
                2131362045 -> {
                    val viewModel = MyInfoFragment.getViewModel(fragment)
                    val scope = ViewModelScopes.viewModelScope(viewModel)
                    val toggle = flowToggle
                    val next = (toggle and 0x27) - (toggle or 0x27).inv() - 1
                    flowCounter = next % 128
                    val io = Dispatchers.IO
                    if (next % 2 == 0) {
                        (null as MenuItemActionHandler?)!!.superHashCode()
                    }
                    val block = `MyInfoFragmentViewModel$Io$Launch$Block`(viewModel, 100000, null)
                    val step = flowToggle + 93
                    flowCounter = step % 128
                    // launch returns at once with a Job; the block runs on Dispatchers.IO, and the
                    // menu callback reports true without waiting for it.
                    scope.launch(io, block = block)
                    val toggle2 = flowToggle
                    val diff = toggle2 xor 5
                    val doubled = ((toggle2 and 5) or diff) shl 1
                    val negated = -diff
                    val result = ((doubled or negated) shl 1) - (doubled xor negated)
                    flowCounter = result % 128
                    true
                }
                2131362056 -> {
                    // This branch and the next differ only in the action id given to
                    // SimpleDirections.ActionOnly; both build the directions, look up the
                    // NavController and navigate the same way.
                    val directions = SimpleDirections.ActionOnly(2131362025)
                    val step = flowCounter + 44 - 0 - 1
                    flowToggle = step % 128
                    val navController = NavHostFragment.findNavController(fragment)
                    val toggle = flowToggle
                    val doubled = (toggle or 0x6b) shl 1
                    val negated = -(toggle xor 0x6b)
                    val next = ((doubled or negated) shl 1) - (negated xor doubled)
                    flowCounter = next % 128
                    val actionId = directions.getActionId()
                    val arguments = directions.getArguments()
                    if (next % 2 == 0) {
                        56 / 0
                    }
                    navController.navigate(actionId, arguments, null, null)
                    val counter = flowCounter
                    val result = ((counter or 0xf) shl 1) - (-(counter xor 0xf)).inv() - 1
                    flowToggle = result % 128
                    true
                }
                2131362060 -> {
                    val directions = SimpleDirections.ActionOnly(2131362026)
                    val counter = flowCounter
                    val shared = counter and 0x49
                    val either = counter or 0x49
                    // Twice (shared or either) minus their xor is shared + either, which for the
                    // and and or parts equals counter + 0x49.
                    val next = ((shared or either) shl 1) - (either xor shared)
                    flowToggle = next % 128
                    val navController = NavHostFragment.findNavController(fragment)
                    val actionId = directions.getActionId()
                    if (next % 2 != 0) {
                        39 / 0
                    }
                    val arguments = directions.getArguments()
                    val toggle = flowToggle
                    val common = toggle and 9
                    // Reduces to toggle + 9; navigate runs between this update and the parity
                    // guard, so if navigation throws, flowCounter has already changed.
                    val mixed = (((toggle xor 9) or common) shl 1) - ((toggle or 9) and common.inv())
                    flowCounter = mixed % 128
                    navController.navigate(actionId, arguments, null, null)
                    if (mixed % 2 == 0) {
                        (null as Array<Any>?)!!.size
                    }
                    val counter2 = flowCounter
                    val shared2 = counter2 and 0x59
                    val either2 = -(-(counter2 or 0x59))
                    val result = ((shared2 or either2) shl 1) - (either2 xor shared2)
                    flowToggle = result % 128
                    true
                }
                else -> {
                    val toggle = flowToggle
                    val common = toggle and 0x79
                    val either = -(-((toggle xor 0x79) or common))
                    // The and part plus the or part of toggle and 0x79 is toggle + 0x79; unmatched
                    // ids touch only flowCounter and yield false.
                    val next = (common and either) + (either or common)
                    flowCounter = next % 128
                    false
                }
            }
            if (handled) {
                val toggle = flowToggle
                val either = toggle or 0x39
                val doubled = either shl 1
                val masked = -((toggle and 0x39).inv() and either)
                val next = ((doubled or masked) shl 1) - (masked xor doubled)
                flowCounter = next % 128
            }
            val toggle = flowToggle
            val common = toggle and 0x3d
            val either = (toggle xor 0x3d) or common
            // exit is flowToggle + 0x3d; after branch one on a first call flowToggle is 106, so
            // exit is 167, stored as 39, and its odd value skips the guard.
            val exit = (common xor either) + ((either and common) shl 1)
            flowCounter = exit % 128
            if (exit % 2 == 0) {
                (null as MenuItemActionHandler?)!!.superHashCode()
            }
            return handled
        }
    }
}
