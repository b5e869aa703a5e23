/*
 * Builds an outline provider that gives each view a rectangle of full width, from a
 * dimension-sized top offset down to its bottom.
 */
package o

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import sg.zentanix.sp.R

private object OutlineProviderFactory : Lambda<ViewOutlineProvider>(0), Function0<ViewOutlineProvider> {
    override fun invoke(): ViewOutlineProvider {
        return object : ViewOutlineProvider() {

            override fun getOutline(view: View, outline: Outline) {
                // With the dimension at 16 px on a 100 px high view, the outline covers y from 16
                // to 100.
                outline.setRect(
                    0,
                    // dimension resource that sets the top edge of the outline
                    view.resources.getDimensionPixelSize(R.dimen.outline_corner_radius),
                    view.width,
                    view.height,
                )
            }
        }
    }
}
