package o

import android.view.View

// Callback that receives a view.
interface ViewCallback {
    /**
     * The view parameter is non-null, so callers cannot pass null.
     */
    fun notifyCounter(defStyleAttr: View)
}
