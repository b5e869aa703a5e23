package sg.zentanix.sgnotify.ui

import o.vU
import o.vr
import o.wf

/**
 * Both spacings are plain Floats, so swapped arguments still compile: spacing07 feeds the first
 * two calls and spacing05 the third.
 */
internal class InboxNotificationPersistentBannerPersistentLayout(
        val spacing07: Float,
        val spacing05: Float
    ) : (vr) -> Unit {
        override fun invoke(scope: vr) {
            vU.d.a(scope.aJC, scope.aJy.aJY, spacing07, 0.0f, 4, null)
            vU.d.a(scope.aJt, scope.aJy.aJT, spacing07, 0.0f, 4, null)
            wf.e.d(scope.aJv, scope.aJy.aJP, spacing05, 0.0f, 4, null)
        }
    }
