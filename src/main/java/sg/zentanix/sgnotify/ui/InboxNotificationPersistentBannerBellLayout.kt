package sg.zentanix.sgnotify.ui

import o.vK
import o.vO
import o.`vO$a$b`
import o.vU
import o.vr
import o.`vr$1`
import o.vs
import o.wf

internal class InboxNotificationPersistentBannerBellLayout(
        val spacing03: Float,
        val descRef: vs,
        val bellIconRef: vs,
        val spacing05: Float
    ) : (vr) -> Unit {
        override fun invoke(scope: vr) {
            vU.d.a(scope.aJC, scope.aJy.aJY, spacing03, 0.0f, 4, null)
            vU.d.a(scope.aJt, descRef.aJY, spacing03, 0.0f, 4, null)
            wf.e.d(scope.aJv, bellIconRef.aJQ, spacing05, 0.0f, 4, null)
            wf.e.d(scope.aJs, scope.aJy.aJQ, spacing05, 0.0f, 4, null)
            // The same width object is stored in scope.aJB and captured by the entry added to
            // scope.aJw, so both refer to one instance.
            val width: vO = vK(`vO$a$b`.aLr)
            scope.aJB = width
            scope.aJw.add(`vr$1`(scope, width))
        }
    }
