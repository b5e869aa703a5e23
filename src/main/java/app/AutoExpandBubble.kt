/*
 * Keeps two BubbleState values, a fallback that always exists and a current one that may be null,
 * and derives three cached `NotificationCompat$BigPictureStyle$Api16Impl` fields from them. Each
 * update call writes a style into one of the two states and then calls refresh, which recomputes
 * the three fields through pick. snapshot and restore copy all five fields out and back in
 * together.
 */
package app

import o.`NotificationCompat$BigPictureStyle$Api16Impl`
import o.`NotificationCompat$BigTextStyle`

/**
 * Holds three styles that are recomputed from a fallback state and an optional current state.
 */
public class AutoExpandBubble {
  /**
   * Stays null until update runs with useCurrent true or restore supplies a value; while it is
   * null, refresh sets each field to its fallback default.
   */
  internal var current: BubbleState? = null

  /**
   * All three fields start from the same value and only change when refresh or restore runs.
   */
  private var first: `NotificationCompat$BigPictureStyle$Api16Impl` =
    `NotificationCompat$BigPictureStyle$Api16Impl`.cancelAll.Default.cancelAll() as `NotificationCompat$BigPictureStyle$Api16Impl`

  private var second: `NotificationCompat$BigPictureStyle$Api16Impl` =
    `NotificationCompat$BigPictureStyle$Api16Impl`.cancelAll.Default.cancelAll() as `NotificationCompat$BigPictureStyle$Api16Impl`

  private var third: `NotificationCompat$BigPictureStyle$Api16Impl` =
    `NotificationCompat$BigPictureStyle$Api16Impl`.cancelAll.Default.cancelAll() as `NotificationCompat$BigPictureStyle$Api16Impl`

  internal var fallback: BubbleState = BubbleState.create()

  public fun snapshot(): Snapshot = Snapshot(
    first = first,
    second = second,
    third = third,
    fallback = fallback,
    current = current,
  )

  public fun restore(snapshot: Snapshot) {
    first = snapshot.first
    second = snapshot.second
    third = snapshot.third
    fallback = snapshot.fallback
    current = snapshot.current
  }

  public fun update(
    style: `NotificationCompat$BigTextStyle`,
    useCurrent: Boolean,
    value: `NotificationCompat$BigPictureStyle$Api16Impl`?
  ): Boolean {
    val changed = when {
      useCurrent -> {
        val previous = current
        // A missing current state is created before the style is applied, so the first such update
        // gives a non-null current and reports a change, because the result is compared with null.
        val updated = (previous ?: BubbleState.create()).update(style, value)
        current = updated
        updated != previous
      }
      else -> {
        val previous = fallback
        val updated = previous.update(style, value)
        fallback = updated
        updated != previous
      }
    }
    // This runs even when nothing changed, so the three fields always reflect the latest fallback
    // and current.
    refresh()
    return changed
  }

  public fun styleFor(
    style: `NotificationCompat$BigTextStyle`,
    useCurrent: Boolean
  ): `NotificationCompat$BigPictureStyle$Api16Impl`? {
    // With useCurrent true and no current state yet, this returns null.
    val state = if (useCurrent) current else fallback
    return state?.resolve(style)
  }

  internal fun refresh() {
    // All three calls pass fallback.first as the base style; for the first field it is also the
    // default.
    first = pick(first, fallback.first, fallback.first, current?.first)
    second = pick(second, fallback.first, fallback.second, current?.second)
    third = pick(third, fallback.first, fallback.third, current?.third)
  }

  public companion object {
    @JvmStatic
    public fun fallbackOf(bubble: AutoExpandBubble): BubbleState {
      return bubble.fallback
    }

    @JvmStatic
    public fun currentOf(bubble: AutoExpandBubble): BubbleState? {
      return bubble.current
    }

    // Without an incoming style the default one is used; otherwise the existing style is kept
    // only when it is a `notify` style that the incoming one may not replace.
    private fun pick(
      existing: `NotificationCompat$BigPictureStyle$Api16Impl`,
      baseStyle: `NotificationCompat$BigPictureStyle$Api16Impl`,
      defaultStyle: `NotificationCompat$BigPictureStyle$Api16Impl`,
      incoming: `NotificationCompat$BigPictureStyle$Api16Impl`?
    ): `NotificationCompat$BigPictureStyle$Api16Impl` {
      if (incoming == null) {
        return defaultStyle
      }
      // && binds tighter than ||, so incoming wins when existing is not notify, when base and
      // incoming are both cancelAll, or when incoming is cancel; for example, existing notify,
      // base cancelAll and incoming notify keeps existing.
      return if (existing !is `NotificationCompat$BigPictureStyle$Api16Impl`.notify ||
          baseStyle is `NotificationCompat$BigPictureStyle$Api16Impl`.cancelAll &&
          incoming is `NotificationCompat$BigPictureStyle$Api16Impl`.cancelAll ||
          incoming is `NotificationCompat$BigPictureStyle$Api16Impl`.cancel) incoming else existing
    }
  }
}
