package xyz.talrerio.shimmerlayout

import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

/**
 * A frame that draws a light band sweeping across its children while it is shown (a loading
 * placeholder). Layouts given one [ShimmerGroup] sweep in step; without a group each runs its own.
 */
class ShimmerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    private var group: ShimmerGroup? = null
    private var ownGroup: ShimmerGroup? = null
    private var timeInterpolator: TimeInterpolator = LinearInterpolator()
    private val bandPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        setWillNotDraw(false)
    }

    fun setShimmerGroup(shimmerGroup: ShimmerGroup?) {
        stop()
        group = shimmerGroup
        startIfShown()
    }

    fun setTimeInterpolator(interpolator: TimeInterpolator) {
        timeInterpolator = interpolator
    }

    private fun activeGroup(): ShimmerGroup = group ?: ownGroup ?: ShimmerGroup().also { ownGroup = it }

    private fun startIfShown() {
        if (isAttachedToWindow && visibility == View.VISIBLE) {
            activeGroup().add(this, DURATION_MS, timeInterpolator)
        }
    }

    private fun stop() {
        (group ?: ownGroup)?.remove(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startIfShown()
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) startIfShown() else stop()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (width == 0) return
        val band = width / 2f
        val left = -band + (width + band) * activeGroup().fraction
        bandPaint.shader = LinearGradient(left, 0f, left + band, 0f,
            intArrayOf(0x00FFFFFF, 0x80FFFFFF.toInt(), 0x00FFFFFF), null, Shader.TileMode.CLAMP)
        canvas.drawRect(left, 0f, left + band, height.toFloat(), bandPaint)
    }

    private companion object {
        const val DURATION_MS = 1200L
    }
}
