/*
 * Image-loading target that stores drawables on the IconFragment and, whenever a holder exists,
 * shows the fragment's placeholder on the icon view and sets pending. Failed loads change nothing.
 */
package o

import android.graphics.drawable.Drawable

class ImageDrawableSetter internal constructor(private val logger: IconFragment) : ImageTarget() {
    override fun setResource(value: Any?) {
        val drawable = value as Drawable?
        IconFragment.setDrawable(logger, drawable)
        if (IconFragment.getHolder(logger) != null) {
            // The icon gets getPlaceholder's drawable, not necessarily the one just stored.
            IconFragment.getHolder(logger)!!.views!!.icon!!
                .setImageDrawable(IconFragment.getPlaceholder(logger))
            logger.pending = true
        }
    }

    override fun onLoadStarted(drawable: Drawable?) {
        val activity = logger.activity
        // Without an activity there is no context for the resource, so nothing changes.
        if (activity != null) {
            // fallback drawable resource
            val loadedDrawable = ContextDrawables.getDrawable(activity, 2131231150)
            IconFragment.setDrawable(logger, loadedDrawable)
            if (IconFragment.getHolder(logger) != null) {
                IconFragment.getHolder(logger)!!.views!!.icon!!
                    .setImageDrawable(IconFragment.getPlaceholder(logger))
                logger.pending = true
            }
        }
    }

    override fun onLoadFailed(drawable: Drawable?) {}
}
