/*
 * Callback that puts a received Drawable on the IconFragment's badge view, or hands it to
 * updateDrawable when no holder exists.
 */
package o

import kotlin.jvm.internal.Lambda
import android.graphics.drawable.Drawable

internal class ConfigAction(private val logger: IconFragment) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val drawable = p1 as Drawable?
        if (IconFragment.getHolder(logger) != null) {
            IconFragment.getHolder(logger)!!.views!!.badge!!
                .setImageDrawable(drawable)
        } else {
            IconFragment.updateDrawable(logger, drawable)
        }
        // Unit satisfies the Any return type.
        return Unit
    }
}
