package o

import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda

// Matches references to the given view as well as cleared references
internal class FadeViewReferenceMatcher(private val target: FadeView?) : Lambda<Boolean>(1), (WeakReference<FadeView>) -> Boolean {
    /**
     * A null target matches only cleared references, so it just purges those.
     */
    override fun invoke(reference: WeakReference<FadeView>): Boolean {
        val view = reference.get()
        val matches: Boolean = if (view == null) target == null else view == target
        return matches || reference.get() == null
    }
}
