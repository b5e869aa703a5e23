package sg.zentanix.exception

import android.os.SystemClock
import com.google.android.play.core.splitinstall.testing.FakeSplitInstallManager

// Split out of AppendShortPageException.kt: a copy of Play Core's split-install internals.
class SplitInstallTask private constructor(
    private val manager: FakeSplitInstallManager,
    private val pages: List<*>?,
    private val items: List<*>?,
    private val extra: List<*>?,
    private val count: Long,
    private var state: Int
) : Runnable {

    constructor(
        manager: FakeSplitInstallManager,
        count: Long,
        pages: List<*>?,
        items: List<*>?,
        extra: List<*>?
    ) : this(manager, pages, items, extra, count, 1)

    private constructor(
        manager: FakeSplitInstallManager,
        pages: List<*>?,
        items: List<*>?,
        extra: List<*>?,
        count: Long
    ) : this(manager, pages, items, extra, count, 0)

    // Running state 1 ends by queueing a state 0 copy with the same lists and count.
    override fun run() {
        // State 1 reports progress in three steps, then queues the state 0 task
        if (state != 0) {
            val manager = this.manager
            var i: Long
            i = 0L
            val dex = this.count
            repeat(3) {
                // Steps are a third of count each, capped at count: for count 10 they are 3,
                // 6, 9, so the last step can fall short of count.
                i = Math.min(dex, i + dex / 3L)
                manager.cancel(2, 0, i, dex, null, null, null)
                SystemClock.sleep(FakeSplitInstallManager.notify.toLong())
                when (manager.`INotificationSideChannel$Stub`.get().status()) {
                    // Statuses 9, 7 and 6 stop the run before the state 0 task is queued.
                    9, 7, 6 -> return
                }
            }
            manager.`INotificationSideChannel$Default`.execute(SplitInstallTask(manager, pages, items, extra, dex))
            return
        }
        // When this flag is set, the lists are never handed on; only cancel(6, -6) is sent.
        if (manager.setDefaultImpl.get()) {
            manager.cancel(6, -6, null, null, null, null, null)
            return
        }
        if (manager.asBinder.a() != null) {
            // The callback starts with flag false, so it may repeat the request once.
            manager.asBinder.a().a(pages, CacheExpiredException.SplitInstallCallback(manager, items, extra, count, false, pages))
            return
        }
        manager.notify(items, extra, count)
    }
}
