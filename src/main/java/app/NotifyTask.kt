/*
 * Passes a loaded resource, cast to Drawable, to onLoaded, and calls onError only when a load
 * fails and a handler was given.
 */
package app

import android.graphics.drawable.Drawable

class NotifyTask internal constructor(
        private val onLoaded: UnaryFunction<Drawable, ElementOrder>,
        private val onError: Runner<ElementOrder>?
) : CallbackTarget() {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        onError?.invoke()
    }

    override fun accept(resource: Any) {
        onLoaded.invoke(resource as Drawable)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
