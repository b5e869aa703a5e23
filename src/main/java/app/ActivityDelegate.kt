/*
 * Handles an activity's toolbar home item, back key, bar visibility and resume refresh, taking its
 * views from a ScreenBinding supplied by holder. Each method folds a constant into the companion
 * counters opCounter and lastState with bitwise formulas that each reduce to plain addition modulo
 * 128. The parity of a result decides which branch runs, and some branches end in a thrown
 * exception. Because the counters live in the companion object, every instance and every call
 * advances the same pair, so the branch taken depends on the order of all earlier calls.
 */
package app

import android.view.MenuItem
import kotlinx.coroutines.launch

class ActivityDelegate : BaseActivity(), MultiFactorInfo.Host {

    /**
     * Must be assigned before the back-intercept or bar-visibility paths run, since reading an
     * unset lateinit throws; each of those paths casts provide() to ScreenBinding, so any other
     * type there throws ClassCastException.
     */
    lateinit var holder: ViewProvider

    @JvmField
    var delegated = false

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        val state = opCounter
        val overlap = state and 0x19
        var handled = true
        // doubled is 2 * (state or 0x19) and negated is -(state xor 0x19), so mixed equals state +
        // 25; from opCounter 0 this gives 25, which is odd, so the home check runs without the
        // throwing branch.
        val doubled = ((state xor 0x19) or overlap) shl 1
        val negated = -((state or 0x19) and overlap.inv())
        val mixed = (doubled and negated) + (negated or doubled)
        lastState = mixed % 128
        val isHome: Boolean
        if (mixed % 2 != 0) {
            isHome = menuItem.itemId == android.R.id.home
        } else {
            val itemId = menuItem.itemId
            // Throws a NullPointerException.
            (null as ActivityDelegate?)!!.superHashCode()
            isHome = itemId == android.R.id.home
        }
        // homeMixed equals opCounter + 121, and handled stays true only when it is even; an odd
        // value makes the method report false.
        if (isHome) {
            val homeState = opCounter
            val homeOverlap = homeState and 0x79
            val homeDoubled = ((homeState xor 0x79) or homeOverlap) shl 1
            val homeNegated = -((homeState or 0x79) and homeOverlap.inv())
            val homeMixed = ((homeDoubled or homeNegated) shl 1) - (homeNegated xor homeDoubled)
            lastState = homeMixed % 128
            if (homeMixed % 2 != 0) {
                handled = false
            }
        } else {
            // Any other item goes to the superclass, whose result is returned; the update below
            // works out to lastState + 35.
            handled = super.onOptionsItemSelected(menuItem)
            val current = lastState
            val sum = ((current or 0x24) shl 1) - (current xor 0x24)
            val decremented = (sum and 0.inv()) + (sum or -1)
            opCounter = decremented % 128
        }
        val last = lastState
        // (last and 15) + (last or 15) equals last + 15, and this store replaces whatever
        // opCounter held on either path.
        val total = (last and 0xf) + (last or 0xf)
        opCounter = total % 128
        return handled
    }

    override fun onBackPressed() {
        val start = opCounter
        val startOverlap = start and 0x4f
        // The xor part plus the doubled and-part equals opCounter + 79, kept below 128 by the
        // modulo.
        val startSum = ((start or 0x4f) and startOverlap.inv()) + (startOverlap shl 1)
        lastState = startSum % 128
        val info = getInfo()
        // Only a BackgroundPriorityRunnable returned by getInfo() can stop the normal back
        // handling; any other result falls through to super.onBackPressed().
        if (info is BackgroundPriorityRunnable) {
            val typed = opCounter
            val typedOverlap = typed and 7
            val typedSum = typedOverlap + ((typed xor 7) or typedOverlap)
            lastState = typedSum % 128
            // Selects the navigation item instead of leaving the screen.
            if (info.interceptsBack) {
                val current = lastState
                val shared = current and 0x45
                val rest = (current or 0x45) and shared.inv()
                val carry = shared shl 1
                // rest and carry split lastState + 69 into xor and carry parts, and the shifted
                // formula adds them back, so an odd total reaches the division below.
                val sum = ((rest or carry) shl 1) - (rest xor carry)
                opCounter = sum % 128
                val binding = holder.provide() as ScreenBinding
                if (sum % 2 != 0) {
                    // Throws an ArithmeticException.
                    55 / 0
                }
                val navigationBar = binding.navigationBar
                val source = holder.provide()
                val sourceState = opCounter
                val sourceOverlap = sourceState and 0x15
                val sourceDoubled = ((sourceState xor 0x15) or sourceOverlap) shl 1
                val sourceNegated = -((sourceState or 0x15) and sourceOverlap.inv())
                val sourceMixed = (sourceDoubled and sourceNegated) + (sourceNegated or sourceDoubled)
                lastState = sourceMixed % 128
                // Both provide() calls must return ScreenBinding; the second one supplies the item
                // id that the bar is set to.
                navigationBar.selectedItemId = (source as ScreenBinding).navItem.itemId
                val selectState = opCounter
                val selectMixed = (((selectState xor 0x7d) or (selectState and 0x7d)) shl 1) -
                        ((selectState.inv() and 0x7d) or (selectState and 0x7d.inv()))
                lastState = selectMixed % 128
                // selectMixed is opCounter + 125; an odd value returns at once, an even one
                // reaches the null dereference below.
                if (selectMixed % 2 != 0) {
                    return
                }
                (null as ActivityDelegate?)!!.superHashCode()
                return
            }
        }
        super.onBackPressed()
        val end = opCounter
        // The xor plus the doubled and-part is end + 26, and the trailing minus one makes it end +
        // 25.
        val endSum = (end xor 0x1a) + ((end and 0x1a) shl 1) - 0 - 1
        lastState = endSum % 128
    }

    override fun setBarsVisible(visible: Boolean) {
        val state = opCounter
        // The double negation cancels, and inv() of x is -x - 1, so entry reduces to opCounter +
        // 85.
        val entry = (state xor 0x55) - (-(-((state and 0x55) shl 1))).inv() - 1
        lastState = entry % 128
        val currentWindow = window
        val afterWindow = lastState + 83
        opCounter = afterWindow % 128
        // System bars are updated first for both values of visible, before any app bar is touched.
        TextInputHelper.applySystemBars(this, currentWindow, visible)
        if (!visible) {
            val primaryBar = (holder.provide() as ScreenBinding).primaryBar
            val hideState = opCounter
            val hideOverlap = hideState and 0x17
            val hideUnion = (hideState xor 0x17) or hideOverlap
            val hideSum = (hideOverlap and hideUnion) + (hideUnion or hideOverlap)
            lastState = hideSum % 128
            // hideSum equals opCounter + 23; an odd value hides primaryBar with View.GONE (8), an
            // even one assigns 60 instead.
            if (hideSum % 2 != 0) {
                primaryBar.visibility = 8
            } else {
                primaryBar.visibility = 60
            }
            val secondarySource = holder.provide()
            val afterPrimary = lastState + 23 - 1 - 0 - 1
            opCounter = afterPrimary % 128
            (secondarySource as ScreenBinding).secondaryBar.visibility = 8
            val navigationSource = holder
            val navState = lastState
            val navOverlap = navState and 0x17
            val navSum = navOverlap + ((navState xor 0x17) or navOverlap)
            opCounter = navSum % 128
            val navigationBar = (navigationSource.provide() as ScreenBinding).navigationBar
            val lastHide = lastState
            val lastOverlap = lastHide and 0x4b
            val lastDoubled = ((lastHide xor 0x4b) or lastOverlap) shl 1
            val lastNegated = -((lastHide or 0x4b) and lastOverlap.inv())
            val lastMixed = ((lastDoubled or lastNegated) shl 1) - (lastNegated xor lastDoubled)
            opCounter = lastMixed % 128
            // lastMixed is lastState + 75; both branches set navigationBar to GONE, but the odd
            // one then throws.
            if (lastMixed % 2 != 0) {
                navigationBar.visibility = 8
                // Throws an ArithmeticException.
                63 / 0
            } else {
                navigationBar.visibility = 8
            }
            return
        }
        // Showing path: each bar gets View.VISIBLE (0) unless a parity check throws or picks
        // another value first.
        val showStart = lastState + 51 - 1 - 1
        opCounter = showStart % 128
        val shownBinding = holder.provide() as ScreenBinding
        val showState = opCounter
        val showSum = (showState xor 0x31) + ((showState and 0x31) shl 1)
        lastState = showSum % 128
        shownBinding.primaryBar.visibility = 0
        val secondaryState = opCounter
        val secondaryOverlap = secondaryState and 0x5d
        val secondaryUnion = (secondaryState xor 0x5d) or secondaryOverlap
        val secondaryMixed = ((secondaryOverlap or secondaryUnion) shl 1) - (secondaryUnion xor secondaryOverlap)
        lastState = secondaryMixed % 128
        val secondaryBar = (holder.provide() as ScreenBinding).secondaryBar
        // secondaryMixed is opCounter + 93, so only an odd result reaches the assignment that
        // shows secondaryBar.
        if (secondaryMixed % 2 == 0) {
            // Throws a NullPointerException.
            (null as Array<Any>?)!!.size
        }
        val visibleState = opCounter
        // The subtracted term unwinds to (visibleState xor 0x39) - 1, so visibleMixed is
        // visibleState + 57.
        val visibleMixed = (((visibleState xor 0x39) or (visibleState and 0x39)) shl 1) -
                (-((visibleState.inv() and 0x39) or (visibleState and 0x39.inv()))).inv() - 1
        lastState = visibleMixed % 128
        secondaryBar.visibility = 0
        val navigationSource = holder.provide()
        val navState = lastState
        val navFlip = navState xor 0x6f
        val navMixed = (((navState and 0x6f) or navFlip) shl 1) - navFlip
        opCounter = navMixed % 128
        // navMixed is lastState + 111; an odd value sets visibility 1 and an even one sets 0.
        if (navMixed % 2 != 0) {
            (navigationSource as ScreenBinding).navigationBar.visibility = 1
        } else {
            (navigationSource as ScreenBinding).navigationBar.visibility = 0
        }
        val endState = lastState
        val endSum = (endState xor 0x13) + ((endState and 0x13) shl 1)
        opCounter = endSum % 128
        // endSum is lastState + 19, and the method returns normally only when it is even.
        if (endSum % 2 == 0) {
            return
        }
        // Throws an ArithmeticException.
        15 / 0
    }

    override fun onResume() {
        super.onResume()
        val scope = getScope()
        val state = lastState
        val overlap = state and 0x53
        val union = (state xor 0x53) or overlap
        val sum = (overlap xor union) + ((union and overlap) shl 1)
        opCounter = sum % 128
        // refreshState runs in a coroutine on the scope from getScope(), so onResume returns
        // without waiting for it; the two counter writes around it are lastState + 83 and
        // lastState + 81, the second replacing the first.
        scope.launch {
            refreshState()
        }
        val endState = lastState
        val endSum = (endState xor 0x51) + ((endState and 0x51) shl 1)
        opCounter = endSum % 128
    }

    /**
     * The seeds opCounter 0 and lastState 1 fix which branches the very first call takes.
     */
    companion object {
        // Scratch counters; only their parity picks between the branches above.
        private var opCounter = 0
        private var lastState = 1
    }
}
