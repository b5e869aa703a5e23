/*
 * Loads a drawable and a color from the panel's context by resource id, tints the drawable, and
 * returns it.
 */
package o

import kotlin.jvm.internal.Lambda
import android.content.Context
import android.graphics.drawable.Drawable

/**
 * Lambda that loads a drawable and tints it with a color resource.
 */

internal class PanelIconProvider(private val panel: OrderPanel) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any?
    {
        val context: Context = OrderPanel.contextOf(panel)
        val drawable: Drawable? = DrawableLoader.load(context, 2131231034)
        val ctx: Context = OrderPanel.contextOf(panel)
        val color: Int =  ColorLoader.getColor(ctx, 2131099999)

        // If the loader returns null, tinting is skipped and the lambda returns null.
        if (drawable != null)
        {
            ThemeColorResolver.tint(drawable, color)
        }

        return drawable
    }
}
