package sg.zentanix.utility

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.absoluteValue
import kotlin.math.roundToInt

class  ProminentLayoutManager(linearLayoutManager: Context?, orientation : Int) : LinearLayoutManager(linearLayoutManager, orientation, false) {

    private var minScale = 0f
    private var shrinkThreshold = 0
    private var falloff = 0f
    private var centerIndex = 0

    override fun onLayoutCompleted(s: RecyclerView.State?) {
        super.onLayoutCompleted(s)
        updateChildren()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        // The scaling math uses horizontal positions only.
        if (orientation == HORIZONTAL) {
            updateChildren()
        }
        return scrolled
    }

    // width enlarged by the inverse of the smallest scale
    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        return (width / (1 - minScale)).roundToInt()
    }

    /**
     * Scales and shifts the children by their distance to the horizontal center
     * and activates the visible ones close enough to it.
     */
    private fun updateChildren() {
        val viewCenter = width / 2f
        val childCount = childCount
        var newCenterIndex = -1

        var prevOffset = 0f
        for (i in 0 until childCount) {
            val child = getChildAt(i)!!
            val childCenter = (child.left + child.right) / 2f
            val childDistanceToCenter = (childCenter - viewCenter).absoluteValue

            // Only visible children strictly nearer than shrinkThreshold are activated, so a
            // threshold of 0 activates none.
            if (child.visibility == View.VISIBLE && childDistanceToCenter < shrinkThreshold) {
                child.isActivated = true
            } else {
                child.isActivated = false
            }

            if (child.isActivated) {
                // The last activated child in layout order wins, and the index stays -1 when none
                // is activated.
                newCenterIndex = getPosition(child)
            }

            // Distance as a fraction of falloff times half the width, capped at 1. With width
            // 1000, falloff 0.5 and a child 125 px off center, this is 125/250 = 0.5, so a
            // minScale of 0.2 gives scale 0.9.
            val falloffDistance = falloff * viewCenter
            val scaleAmount = if (falloffDistance > 0f) (childDistanceToCenter / falloffDistance).coerceAtMost(1f)
                else if (childDistanceToCenter > 0f) 1f else 0f
            val scale = 1 - minScale * scaleAmount

            child.scaleX = scale
            child.scaleY = scale

            // but now we've moved the child so it's not centered!
            val translateLeft: Float = (1 - scale) * child.width * (if (childCenter > viewCenter) -1f else 1f) / 2

            //translate the centered child to ensure it doesn't drift from center due to others shifting around
            child.translationX = prevOffset + translateLeft
            // A child left of center moves right, and its left neighbour gets twice that shift
            // added.
            if (translateLeft > 0) {
                // push the previous child away by twice the shift
                if (i > 0) {
                    val priorView = getChildAt(i-1)!!
                    priorView.translationX = priorView.translationX + translateLeft * 2
                }
                prevOffset = 0f
            }
            else if (translateLeft < 0) {
                // carried over to the next child
                prevOffset = 2f * translateLeft

            } else {
                prevOffset = 0f
            }
        }
        if (centerIndex != newCenterIndex) {
            centerIndex = newCenterIndex
        }

    }
}
