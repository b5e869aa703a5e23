/*
 * A ScrollView that shows or hides a top and a bottom divider, and sets its over-scroll mode,
 * depending on whether its content overflows the view. The dividers are supplied through
 * setDividers. They are recomputed on every scroll change and in the callback registered with
 * ScrollHelper.observe on attach, which also updates the over-scroll mode.
 */
package o

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class DividerScrollView(context: Context, attrs: AttributeSet) : ScrollView(context, attrs) {

    private var dividers: DividerPair? = null

    fun setDividers(dividers: DividerPair) {
        this.dividers = dividers
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ScrollHelper.observe(this, { m ->
            m.updateDividers()
            updateOverScrollMode(m)
        })
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        updateDividers()
    }

    // Each divider is drawn only while there is hidden content past its edge.
    fun updateDividers() {
        // With no child, no measurement yet, or a first child no taller than the view, nothing can
        // scroll, so both dividers are hidden.
        if (childCount == 0 || measuredHeight == 0 || getChildAt(0).measuredHeight <= height) {
            dividers?.top?.setDrawDivider(false)
            dividers?.bottom?.setDrawDivider(false)
        } else {
            val height = getChildAt(childCount - 1).bottom
            val inside = measuredHeight
            val currentScroll = scrollY
            dividers?.let {
                val isScrolledFromTop = scrollY > 0
                // Example: last child bottom 1500, view 600, scrollY 700 gives 1500-(600+700)=200
                // > 0, so content remains below and the bottom divider shows.
                val isScrolledFromBottom = height - (inside + currentScroll) > 0
                it.top.setDrawDivider(isScrolledFromTop)
                it.bottom?.setDrawDivider(isScrolledFromBottom)
            }
        }
    }

    private companion object {
        private fun updateOverScrollMode(m: DividerScrollView) {
            m.overScrollMode =
                if (m.childCount == 0 || m.measuredHeight == 0 || m.getChildAt(0).measuredHeight <= m.height) {
                    ScrollView.OVER_SCROLL_NEVER
                } else {
                    ScrollView.OVER_SCROLL_IF_CONTENT_SCROLLS
                }
        }
    }
}
