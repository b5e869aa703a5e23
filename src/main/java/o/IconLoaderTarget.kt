/*
 * Image-load callbacks that store each drawable in the holder and show it in the holder's view
 * when one exists.
 */
package o

import android.graphics.drawable.Drawable

internal class IconLoaderTarget(
    private val holder: ReportFragment.Holder,
    private val fragment: ReportFragment,
) : ImageTarget() {
    override fun onResourceReady(resource: Any) {
        val drawable = resource as Drawable
        holder.drawable = drawable
        val imageView = holder.viewSupplier()?.imageView
        imageView?.setImageDrawable(drawable)
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        // Ignores the given placeholder and uses a fixed drawable from the parent activity
        // instead.
        holder.drawable = DrawableResources.getDrawable(fragment.parentActivity, 2131231150)
        val imageView = holder.viewSupplier()?.imageView
        imageView?.setImageDrawable(holder.drawable)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
