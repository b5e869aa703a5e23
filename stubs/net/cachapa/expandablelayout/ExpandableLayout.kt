// Stands in for net.cachapa.expandablelayout.ExpandableLayout (the expandable-layout library, not
// served): the members the home screen's ID-card section calls.
package net.cachapa.expandablelayout

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A layout that shows its child fully when expanded and not at all when collapsed, animating its
 * height between the two; listeners hear the fraction and the state (COLLAPSED 0, COLLAPSING 1,
 * EXPANDING 2, EXPANDED 3).
 */
class ExpandableLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    fun interface OnExpansionUpdateListener {
        fun onExpansionUpdate(expansionFraction: Float, state: Int)
    }

    private var listener: OnExpansionUpdateListener? = null
    private var animator: ValueAnimator? = null
    private var expansion = 0f
    var state = COLLAPSED
        private set

    val isExpanded: Boolean get() = state == EXPANDING || state == EXPANDED

    fun setOnExpansionUpdateListener(listener: OnExpansionUpdateListener?) {
        this.listener = listener
    }

    fun setExpanded(expand: Boolean) = setExpanded(expand, true)

    fun collapse() = setExpanded(false)

    fun setExpanded(expand: Boolean, animate: Boolean) {
        if (expand == isExpanded) return
        val target = if (expand) 1f else 0f
        animator?.cancel()
        if (animate) {
            animator = ValueAnimator.ofFloat(expansion, target).apply {
                duration = 300
                addUpdateListener { setExpansion(it.animatedValue as Float, expand) }
                start()
            }
        } else {
            setExpansion(target, expand)
        }
    }

    private fun setExpansion(fraction: Float, expanding: Boolean) {
        expansion = fraction
        state = when (fraction) {
            0f -> COLLAPSED
            1f -> EXPANDED
            else -> if (expanding) EXPANDING else COLLAPSING
        }
        visibility = if (state == COLLAPSED) GONE else VISIBLE
        requestLayout()
        listener?.onExpansionUpdate(fraction, state)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, Math.round(measuredHeight * expansion))
    }

    companion object {
        const val COLLAPSED = 0
        const val COLLAPSING = 1
        const val EXPANDING = 2
        const val EXPANDED = 3
    }
}
