package sg.zentanix.sgnotify.fragment

import o.ViewClickListener

// Lazily builds the click listener for the call-to-action view of the fragment.
internal class InboxMessageFragmentCtaOnClickListener(
  private val fragment: InboxMessageFragment
) : Function0<ViewClickListener> {
  /**
   * Each call wraps a new inner listener around the same fragment.
   */
  override fun invoke(): ViewClickListener =
    ViewClickListener(`InboxMessageFragment$ctaOnClickListener$2$1`(fragment))
}
