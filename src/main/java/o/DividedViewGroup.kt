/*
 * Base view group that draws a stroked, anti-aliased divider whose width comes from a dimension
 * resource; setting drawDivider triggers a redraw, and tintedPaint recolors the one shared Paint
 * from the dialog's theme.
 */
package o

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup

public abstract class DividedViewGroup(context: Context, attrs: AttributeSet?) : ViewGroup(context,
    attrs) {
  private val paint: Paint = Paint()

  public var drawDivider: Boolean = false
    set(value) {
      field = value
      invalidate()
    }

  protected val dividerSize: Int = DialogUtils.dialogDividerSize(this, 2131165453)

  public var dialog: DialogHost? = null

  init {
    // ViewGroups skip onDraw by default, so this is needed for any divider drawing to happen.
    setWillNotDraw(false)

    paint.style = Paint.Style.STROKE
    paint.strokeWidth = context.resources.getDimension(2131165453)
    paint.isAntiAlias = true
  }

  protected fun tintedPaint(): Paint {
    // dialog must be assigned before drawing, or this throws NullPointerException.
    paint.color = DialogUtils.colorForAttr(dialog!!.context, attr = 2130969279)
    return paint
  }
}
