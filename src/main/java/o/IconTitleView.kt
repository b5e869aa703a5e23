/*
 * Lays out an optional fixed-size icon and a title in one row, centres both vertically between the
 * top and bottom padding, and can draw a divider line along the bottom edge. onFinishInflate must
 * bind the two lateinit child views before measuring or layout reads them. onMeasure limits the
 * title's width after subtracting the side padding and the icon. onLayout puts the icon at the
 * start edge, which is the right side in RTL, and puts the title after it. When neither child is
 * visible, the view measures to 0×0 and lays out nothing.
 */
package o

import sg.zentanix.sp.R
import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.util.AttributeSet
import android.view.View
import android.view.View.MeasureSpec
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.ImageView
import android.widget.TextView

class IconTitleView(context: Context, attrs: AttributeSet) : DividerViewGroup(context, attrs) {
    internal lateinit var iconView: ImageView
    internal lateinit var titleView: TextView

    private val topPadding: Int = Dimensions.pixelSize(this, 2131165447)
    private val bottomPadding: Int = Dimensions.pixelSize(this, 2131165451)
    private val sidePadding: Int = Dimensions.pixelSize(this, 2131165446)
    private val iconSpacing: Int = Dimensions.pixelSize(this, 2131165454)
    private val iconSize: Int = Dimensions.pixelSize(this, 2131165455)

    override fun onFinishInflate() {
        super.onFinishInflate()
        iconView = findViewById(R.id.icon)
        titleView = findViewById(R.id.title)
    }

    // True when neither the icon nor the title is visible.
    val isEmpty: Boolean
        get() = !isViewVisible(iconView) && !isViewVisible(titleView)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isEmpty) {
            setMeasuredDimension(0, 0)
            return
        }

        // Only the size of the width spec is used and its mode is ignored, so the view always
        // measures to the full width it is offered.
        val size = MeasureSpec.getSize(widthMeasureSpec)

        // Width left for the title. For example, a 400 px width with 16 px side padding leaves
        // 368, and a 24 px icon plus 8 px spacing brings it to 336.
        var widthMeasureSpecInt = size - 2 * sidePadding

        if (isViewVisible(iconView)) {
            iconView.measure(
                makeMeasureSpec(iconSize, MeasureSpec.EXACTLY),
                makeMeasureSpec(iconSize, MeasureSpec.EXACTLY)
            )
            widthMeasureSpecInt -= iconView.measuredWidth + iconSpacing
        }

        titleView.measure(
            makeMeasureSpec(widthMeasureSpecInt, MeasureSpec.AT_MOST),
            makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )

        // The height is the taller of the visible icon and the title, plus the vertical padding.
        // For example, an icon of 24, a title of 20 and padding of 8 + 8 give 40.
        var heightPx = 0

        if (isViewVisible(iconView)) {
            heightPx = iconView.measuredHeight
        }

        if (heightPx < titleView.measuredHeight) {
            heightPx = titleView.measuredHeight
        }

        heightPx += topPadding + bottomPadding

        setMeasuredDimension(size, heightPx)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (isEmpty) {
            return
        }
        val contentTop: Int = topPadding
        val contentBottom = measuredHeight - bottomPadding

        // Vertical centre line of the content area
        val heightAboveAnchor = contentBottom - (contentBottom - contentTop) / 2
        val textViewHalfHeightAtAnchor = titleView.measuredHeight / 2

        // This offset is added only to the title's bottom edge, so the title's frame reaches below
        // the centred band by this amount.
        val baseline = Dimensions.textBottomOffset(titleView)

        // These start positions assume there is no icon. In RTL the title sits against the right
        // side padding, and otherwise against the left.
        var textLeft: Int
        var textRight: Int
        if (SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            textRight = measuredWidth - sidePadding
            textLeft = textRight - titleView.measuredWidth
        } else {
            textLeft = sidePadding
            textRight = titleView.measuredWidth + textLeft
        }

        if (isViewVisible(iconView)) {
            val i = iconView.measuredHeight / 2
            val iconLeft: Int
            val iconRight: Int

            // The icon takes the title's start position; the title moves past it.
            if (SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                iconRight = textRight
                iconLeft = iconRight - iconView.measuredWidth
                textRight = iconLeft - iconSpacing
                textLeft = textRight - titleView.measuredWidth
            } else {
                iconLeft = textLeft
                iconRight = iconView.measuredWidth + iconLeft
                textLeft = iconSpacing + iconRight
                textRight = titleView.measuredWidth + textLeft
            }

            // The icon is centred on the same line as the title, with half its height above the
            // line and half below.
            iconView.layout(iconLeft, heightAboveAnchor - i, iconRight, i + heightAboveAnchor)
        }

        titleView.layout(textLeft, heightAboveAnchor - textViewHalfHeightAtAnchor, textRight, textViewHalfHeightAtAnchor + heightAboveAnchor + baseline)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (shouldDrawDivider()) {
            // The line is drawn across the full width, dividerHeight() above the bottom edge,
            // using dividerPaint(). It appears only when shouldDrawDivider() returns true.
            canvas.drawLine(0f, this.measuredHeight.toFloat() - dividerHeight(), this.measuredWidth.toFloat(), this.measuredHeight.toFloat() - dividerHeight(), dividerPaint())
        }
    }
}
