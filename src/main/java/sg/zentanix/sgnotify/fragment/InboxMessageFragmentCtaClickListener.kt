/*
 * Handles a tap on an inbox call-to-action by reading its type, URL, index, text, prompt and
 * sender from the view's tags. Non-API actions are tracked, checked and dispatched at once. API
 * and API_DPOP actions are stored on the fragment and shown in a confirmation dialog. A missing
 * type, URL or index ends in an "Action is invalid" message.
 */
package sg.zentanix.sgnotify.fragment

import android.view.View
import o.AppContext2
import sg.zentanix.sgnotify.R
import sg.zentanix.sgnotify.utility.InboxUtil

class InboxMessageFragmentCtaClickListener(
	private val fragment: InboxMessageFragment,
) : (View) -> Unit {
	override fun invoke(view: View) {
		// Safe casts turn a missing or wrongly typed tag into null rather than throwing.
		val ctaType = view.getTag(R.id.inbox_cta_type) as? String
		val ctaUrl = view.getTag(R.id.inbox_cta_url) as? String
		val ctaIndex = view.getTag(R.id.inbox_cta_index) as? Int
		val ctaText = view.getTag(R.id.inbox_cta_text) as? String
		val ctaPrompt = view.getTag(R.id.inbox_cta_prompt) as? String
		val ctaSender = view.getTag(R.id.inbox_cta_sender) as? String

		if (!ctaType.isNullOrBlank() && !ctaUrl.isNullOrBlank() && ctaIndex != null) {
			if (ctaType != "API" && ctaType != "API_DPOP") {
				val currentTrigger =
					InboxUtil.trackActionEvent(
						fragment.inboxMessage?.category,
						fragment.requireContext(),
						fragment.analytics,
						ctaType,
						ctaIndex,
						ctaText,
						ctaSender
					)
				// The event is tracked before the link check, so invalid links are still recorded.
				if (InboxUtil.isInvalidLink(ctaType, ctaUrl)) {
					AppContext2.showMessage(
						fragment.getString(R.string.inbox_invalid_link_generic_message),
						fragment.requireActivity().application
					)
					return
				}
				val validLink =
					InboxUtil.handleAction(
						action = ctaType,
						url = ctaUrl,
						fragment = fragment,
						actionTrigger = currentTrigger,
						type = fragment.trigger
					)
				if (!validLink) {
					fragment.showUnrecognizedCtaDialog()
				}
				return
			}
			// API actions are confirmed by the user before they are sent
			fragment.type = ctaType
			fragment.url = ctaUrl
			fragment.index = ctaIndex
			fragment.name = ctaText
			fragment.sender = ctaSender
			fragment.showApiConfirmationDialog(ctaText, ctaPrompt)
			return
		}
		AppContext2.showMessage("Action is invalid", fragment.requireActivity().application)
	}
}
