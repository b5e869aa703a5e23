/*
 * Styles a bottom-sheet dialog by inflating its container, casting it to BottomSheetView, sizing
 * the window, rounding the corners, focusing a button and choosing a theme overlay. applyWindow
 * reads the screen bounds and dimension resources to cap both the sheet's height and the window's
 * width.
 */
package o

import sg.zentanix.sp.R
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import kotlin.math.min

/**
 * Dialog styling: container inflation, window sizing, corner radii,
 * initial button focus and the theme overlay for the action button order.
 */
internal object DialogStyler : DialogStyle {

    override fun inflateContainer(
        inflater: LayoutInflater,
    ): ViewGroup = inflater
        .inflate(R.layout.dialog_container, null, false) as ViewGroup

    override fun asSheet(bg: ViewGroup): BottomSheetView = bg as BottomSheetView

    override fun applyWindow(context: Context, win: Window, dialog: BottomSheetView, extraOffset: Int?) {
        // Zero leaves the window unchanged, while null falls back to the default width resource.
        if (extraOffset == 0) return
        win.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
        )
        val wm = win.windowManager
        if (wm != null) {
            val resources = context.resources
            val bounds = ScreenSize.screenBounds(wm)
            val screenW = bounds.width
            // The vertical margin is doubled (shl 1) for top and bottom, so an 800px screen with a
            // 24px margin caps the sheet at 752px.
            val maxHeight = bounds.height -
                (resources.getDimensionPixelSize(R.dimen.bsv_floating_dialog_margin_vertical) shl 1)
            dialog.setMaxHeight(maxHeight)

            val copy = WindowManager.LayoutParams().apply {
                copyFrom(win.attributes)
                val margin = resources.getDimensionPixelSize(R.dimen.bsv_floating_dialog_margin_horizontal)
                val requestedWidth = extraOffset
                    ?: resources.getDimensionPixelSize(R.dimen.bsv_floating_dialog_width)
                // The width is capped at the screen width minus both side margins, so a 400px
                // request on a 360px screen with 16px margins gives min(400, 328) = 328.
                width = min(requestedWidth, screenW - (margin shl 1))
            }
            win.attributes = copy
        }
    }

    override fun applyCornerRadius(dialog: BottomSheetView, radius: Int, newCornersRadius: Float) {
        val radii = FloatArray(8).also {
            it.fill(newCornersRadius)
            // Only the first four entries keep newCornersRadius and the last four are zeroed,
            // while the background drawable rounds all its corners evenly.
            it[4] = 0f; it[5] = 0f; it[6] = 0f; it[7] = 0f
        }
        dialog.setCornerRadii(radii)
        val bg = GradientDrawable().apply {
            cornerRadius = newCornersRadius
            setColor(radius)
        }
        dialog.setBackground(bg)
    }

    override fun requestFocusOnButtons(dialog: DialogHost) {
        val negative = findButton(dialog, ButtonType.NEGATIVE)
        if (isPresent(negative)) {
            // The negative button takes priority when present, and post defers the focus request
            // until the view's queued work runs.
            negative.post { negative.requestFocus() }
            return
        }
        val positive = findButton(dialog, ButtonType.POSITIVE)
        if (isPresent(positive)) positive.post { positive.requestFocus() }
    }

    override fun themeRes(altActionButtonOrder: Boolean): Int =
        if (altActionButtonOrder) R.style.ThemeOverlay_BSV_AltActionButtonOrder
        else R.style.ThemeOverlay_BSV_NormalActionButtonOrder
}
