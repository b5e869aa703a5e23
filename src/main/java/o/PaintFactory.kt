/*
 * Returns a new Paint on every call, so no instance is shared between callers.
 */
package o

import android.graphics.Paint

internal object PaintFactory : () -> Paint {
    override fun invoke(): Paint {
        return Paint()
    }
}
