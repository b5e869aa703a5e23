/*
 * Adds a switch to TouchViewGroup that turns touch handling on or off, and keeps the switch in
 * touchSwipeEnabled, which comes from a styled attribute in XML and can be changed at runtime.
 * When the switch is on, onTouchEvent and onInterceptTouchEvent pass the event to the superclass
 * and return its answer. When it is off, both return false without calling the superclass. Every
 * call also updates two counters in the companion object, which all instances share.
 */
package o

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

class SwipeTouchView : TouchViewGroup {

    @JvmField
    var touchSwipeEnabled: Boolean = true

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val styleables = R.styleable.SwipeTouchView
        val typedArray = context.obtainStyledAttributes(attrs, styleables)
        try {
            // Index 0 is the first attribute in the SwipeTouchView styleable array, and the value
            // defaults to true when the layout does not set it; recycle sits in finally so the
            // TypedArray is released even if reading fails.
            touchSwipeEnabled = typedArray.getBoolean(0, true)
        } finally {
            typedArray.recycle()
        }
    }

    fun setTouchSwipeEnabled(value: Boolean) {
        // Twice (a or b) minus (a xor b) equals a + b, so this is stateB + 53; with stateB at 0
        // that is 106 - 53 = 53, and the next assignment replaces it with stateB + 97.
        var i = ((stateB or 53) shl 1) - (stateB.inv() and 53 or (stateB and 53.inv()))
        stateA = i % 128
        touchSwipeEnabled = value
        i = (stateB and 97) + (stateB or 97)
        stateA = i % 128
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val base = stateA + 36
        // (base or -1) shl 1 is -2 and base.inv() is -base - 1, so i = base - 1 = stateA + 35;
        // with stateA at 1 that gives 36, which is even, so the flag is read directly.
        val i = ((base or -1) shl 1) - base.inv()
        stateB = i % 128
        var handled = false
        val swipe = if (i % 2 != 0) {
            val enabled = touchSwipeEnabled
            35 / 0
            enabled
        } else {
            touchSwipeEnabled
        }
        if (swipe) {
            // Only this branch can make the result true, so with swipes disabled the event is
            // always reported as unhandled.
            handled = super.onTouchEvent(event)
            val b = stateB
            val low = b and 31
            val rest = (b or 31) and low.inv()
            val twice = low shl 1
            val r = ((rest or twice) shl 1) - (rest xor twice)
            stateA = r % 128
        } else {
            val a = stateA
            val s = ((a or 20) shl 1) - (a xor 20)
            val r = (s and 0.inv()) + (s or -1)
            stateB = r % 128
        }
        val b = stateB
        val low = b and 99
        val high = b xor 99 or low
        val r = ((low or high) shl 1) - (high xor low)
        stateA = r % 128
        return handled
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val a = stateA
        val low = a and 61
        val twice = (a xor 61 or low) shl 1
        val neg = -((a or 61) and low.inv())
        val i = (twice and neg) + (neg or twice)
        stateB = i % 128
        val intercept = if (i % 2 != 0) {
            val enabled = touchSwipeEnabled
            (null as SwipeTouchView?)!!.hashCode()
            enabled
        } else {
            touchSwipeEnabled
        }
        val intercepted: Boolean
        if (intercept) {
            // When disabled, interception is reported as false without consulting the superclass;
            // the assignment to stateA after the branch replaces whatever the branch stored.
            intercepted = super.onInterceptTouchEvent(event)
            val s = stateB + 54
            val r = s.inv() + ((s and 0.inv()) shl 1)
            stateA = r % 128
        } else {
            val s = stateB + 74 - 1
            stateA = s % 128
            intercepted = false
        }
        val b = stateB
        val lowB = b and 27
        val r = lowB + (b xor 27 or lowB)
        stateA = r % 128
        if (r % 2 == 0) {
            (null as Array<Any>?)!!.size
        }
        return intercepted
    }

    companion object {
        // Counters updated on every call; the throwing branches are only taken if their parity breaks.
        private var stateA = 1
        private var stateB = 0
    }
}
