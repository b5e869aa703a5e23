/*
 * Draws a square countdown ring made of an optional filled background circle and a pie wedge that
 * shrinks as currentSeconds falls relative to seconds. When the view is inflated with attributes,
 * readAttributes fills in the colors, times and direction; afterwards the setters update those
 * fields, and the two time setters also request a redraw. onMeasure keeps the sides equal, so the
 * arc bounds built from width and height form a circle. A nested Continuation hands a finished
 * Task, together with a stored context and intent, to FcmBroadcastProcessor.
 */
package app

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FcmBroadcastProcessor

/**
 * プログレスバー的なあれ
 */
class CountdownRingView : View {
    private val arcPaint by lazy { Paint() }
    private val bottomPaint by lazy { Paint() }
    @JvmField
    var ringColor = -0xff0001
    @JvmField
    var bottomRingColor = -0xbbbbbc
    @JvmField
    var seconds = 120.0f
    @JvmField
    var currentSeconds = 120.0f
    /**
     * A value of 1 ends the remaining wedge at the top of the ring, and any other value starts it
     * there.
     */
    @JvmField
    var direction = 1
    private var arcBounds = RectF()

    private fun readAttributes(attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(
            attrs,
            AttrResources.Styleable.countdownRing, 0, 0
        )
        // Theme fallbacks apply only when the styled attribute at that index is absent.
        val default = TextInputHelper.resolveColor(context, "?colorPrimary")
        ringColor = a.getColor(1, default)
        bottomRingColor = a.getColor(0, TextInputHelper.resolveColor(context, "?colorSecondary"))
        // The total is read before the current time so that the clamp below compares against the
        // final total.
        setSeconds(a.getFloat(4, seconds))
        setCurrentSeconds(a.getFloat(2, currentSeconds))
        direction = a.getInt(3, 1)
        if (currentSeconds > seconds) {
            setCurrentSeconds(seconds) //providedSeconds for current > providedSeconds for max
        }
        arcPaint.color = ringColor
        arcPaint.isAntiAlias = true
        bottomPaint.color = bottomRingColor
        bottomPaint.isAntiAlias = true
        // The TypedArray must not be read after recycle, so every attribute is read above this
        // call.
        a.recycle()
    }

    /**
     * This constructor skips readAttributes, so the fields keep their initializers and the paints
     * keep their default colors.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        readAttributes(attrs)
    }

    fun setColor(color: Int) {
        ringColor = color
        arcPaint.color = color
    }

    fun setBottomColor(color: Int) {
        bottomRingColor = color
        bottomPaint.color = color
    }

    fun setSeconds(position: Float) {
        seconds = position
        invalidate()
    }

    fun setCurrentSeconds(position: Float) {
        currentSeconds = position
        invalidate()
    }

    fun setDirection(direction: Int) {
        this.direction = direction
    }

    /** Keeps the view square, using the smaller of the measured sides. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measuredWidth = measuredWidth
        val measuredHeight = measuredHeight
        if (measuredWidth <= measuredHeight) {
            setMeasuredDimension(measuredWidth, measuredWidth)
            // The second super.onMeasure call uses EXACTLY specs of the smaller side, so the
            // measured size stays square.
            val measurement = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY)
            super.onMeasure(measurement, measurement)
        } else {
            setMeasuredDimension(measuredHeight, measuredHeight)
            val measurement = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
            super.onMeasure(measurement, measurement)
        }
    }

    override fun onDraw(canvas: Canvas) {
        val baseSize = width / 2
        // The background circle is only drawn when its color is not fully transparent
        if (bottomRingColor shr 24 != 0) canvas.drawCircle(
            baseSize.toFloat(),
            height / 2.toFloat(),
            baseSize.toFloat(),
            bottomPaint
        )
        arcBounds.left = 0f
        arcBounds.top = 0f
        arcBounds.right = width.toFloat()
        arcBounds.bottom = height.toFloat()
        // ringAngle is the elapsed part of the circle; for example, seconds 120 and currentSeconds
        // 90 give ringAngle 90 and angle 270.
        val ringAngle = 360 * ((seconds - currentSeconds) / seconds)
        val angle = 360 - ringAngle
        // 270 degrees is the top of the circle
        val startAngle = if (direction == 1) {
            // In that example the start is 360 and the sweep is 270, so the wedge ends back at the
            // top.
            270 + ringAngle
        } else {
            270f
        }
        // With useCenter set to true, the arc is drawn as a filled wedge to the center.
        canvas.drawArc(arcBounds, startAngle, angle, true, arcPaint)
    }

    /**
     * then passes the completed task on and returns whatever FcmBroadcastProcessor.cancel returns.
     */
    class BroadcastContinuation(
        private val context: Context,
        private val intent: Intent
    ) : Continuation<Any?, Any?> {
        @Throws(Exception::class)
        override fun then(task: Task<Any?>): Any? {
            return FcmBroadcastProcessor.cancel(context,intent,task)
        }
    }
}
