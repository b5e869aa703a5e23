/*
 * Removal predicate that matches references to the target view and also every reference whose view
 * has already been cleared.
 */
package o

import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda

internal class FadeViewMatcher(private val target: FadeView?) : Lambda<Boolean>(1), (WeakReference<FadeView>) -> Boolean {
    override fun invoke(reference: WeakReference<FadeView>): Boolean {
        val view = reference.get()
        val matches: Boolean = if (view == null) target == null else view == target
        return matches || reference.get() == null

    }
}
