package sg.zentanix.exception

import com.google.android.play.core.splitinstall.d
import com.google.android.play.core.splitinstall.testing.FakeSplitInstallManager

// Split out of CacheExpiredException.kt: a copy of Play Core's split-install internals.
/**
 * The task's items and extra arrive here as pages and items; third holds the list that is
 * requested again.
 */
class SplitInstallCallback(private val manager: FakeSplitInstallManager, private val pages: List<*>?, private val items: List<*>?, private val extra: Long, private val flag: Boolean, private val third: List<*>?) : d {

    override fun a() {
        manager.notify(pages, items, extra)
    }

    override fun b() {
        // Repeats the request once; the repeated callback does not repeat again
        if (!flag) {
            manager.asBinder.a().a(third, SplitInstallCallback(manager, pages, items, extra, true, third))
        }
    }

    override fun c(errorCode: Int) {
        // The error code is forwarded unchanged with status 6.
        manager.cancel(6, errorCode, null, null, null, null, null)
    }
}
