/*
 * Sets a target view's layout height to a given base height plus a top or bottom cutout inset, and
 * falls back to a system inset when the cutout value is zero or missing. It is invoked as a
 * three-argument function with a view, an insets wrapper and a height. It then either resizes the
 * target at once or posts a DeferredHeightUpdate carrying the computed values to the target view.
 * The companion's applyHeight applies the same sizing rule to whichever view it is given.
 */
package o

import kotlin.jvm.internal.Lambda
import android.view.View
import android.view.ViewGroup

class ViewHeightUpdater(
    useSystemInsets: Boolean,
    adjustTop: Boolean,
    adjustBottom: Boolean,
    isFlag: Boolean,
    view: View
) : Lambda<Unit>(3), (Any?, Any?, Any?) -> Unit {
    private var useSystemInsets: Boolean = useSystemInsets
    private var adjustTop: Boolean = adjustTop
    private var adjustBottom: Boolean = adjustBottom
    private var flag: Boolean = isFlag
    private var targetView: View

    init {
        this.targetView = view
    }

    /**
     * Casts the untyped arguments to their real types, so wrong types throw ClassCastException;
     * the height may be any Number and is truncated by toInt.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit {
        invoke(p1 as View, p2 as WindowInsetsWrapper, (p3 as Number).toInt())
        return Unit
    }

    protected fun invoke(view: View, windowInsetsCompat: WindowInsetsWrapper, height: Int) {
        var inset: Int
        val safeDrawingInsets: CutoutInsets? = windowInsetsCompat.cutoutInsets()
        // Top takes priority when both adjust flags are set; with useSystemInsets false, or
        // neither flag set, inset stays 0.
        if (this.useSystemInsets) {
            val insets: InsetValues = windowInsetsCompat.getInsets(WindowInsetsWrapper.InsetType.mask())
            if (adjustTop) {
                inset = insets.top
            } else if (!adjustBottom) {
                inset = 0
            } else {
                inset = insets.bottom
            }
        } else {
            inset = 0
        }
        // Zero here, from a missing cutout or an unset flag, makes the sizing below fall back to
        // inset.
        val top: Int = if (adjustTop && safeDrawingInsets != null) {
            safeDrawingInsets.safeTop()
        } else {
            0
        }
        val bottom: Int = if (adjustBottom && safeDrawingInsets != null) {
            safeDrawingInsets.safeBottom()
        } else {
            0
        }
        " viewType = ${view.javaClass.simpleName}, top = $top, bottom = $bottom"
        " viewType = ${view.javaClass.simpleName}, inset = $inset"
        " current height = $height"
        // When flag is set, the values are captured now and only applied once the posted runnable
        // runs on the view's message queue.
        if (flag) {
            // Defer the height change until the target view has been laid out
            val target = targetView
            target.post(DeferredHeightUpdate(adjustTop, target, adjustBottom, top, height, inset, bottom))
        } else {
            if (adjustTop) {
                val layoutParams: ViewGroup.LayoutParams = targetView.layoutParams
                // Example: height 100 with top 24 gives 124, while top 0 with inset 30 gives 130.
                layoutParams.height = if (top != 0) {
                    height + top
                } else {
                    height + inset
                }

                " updated height = ${layoutParams.height}"
                targetView.layoutParams = layoutParams
            }
            // If both flags are set, this block runs second and overwrites the top-based height;
            // for example, height 100, top 24 and bottom 16 ends at 116.
            if (adjustBottom) {
                val layoutParams: ViewGroup.LayoutParams = targetView.layoutParams
                layoutParams.height = if (bottom != 0) {
                    height + bottom
                } else {
                    height + inset
                }

                " updated height = ${layoutParams.height}"
                targetView.layoutParams = layoutParams
            }
        }

        " newDimensions - height = ${view.height}"
    }

    companion object {
        @JvmStatic
        fun applyHeight(adjustTop: Boolean, view: View, adjustBottom: Boolean, top: Int, height: Int, inset: Int, bottom: Int) {
            if (adjustTop) {
                val layoutParams: ViewGroup.LayoutParams = view.layoutParams
                layoutParams.height = if (top != 0) {
                    top + height
                } else {
                    height + inset
                }
                " updated height = ${layoutParams.height}"
                view.layoutParams = layoutParams
            }
            if (adjustBottom) {
                val layoutParams: ViewGroup.LayoutParams = view.layoutParams
                layoutParams.height = if (bottom != 0) {
                    height + bottom
                } else {
                    height + inset
                }
                " updated height = ${layoutParams.height}"
                view.layoutParams = layoutParams
            }
        }
    }
}
