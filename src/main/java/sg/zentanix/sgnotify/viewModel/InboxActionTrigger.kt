/*
 * Defines three triggers, with ordinals set by order: SELECTION 0, SWIPE 1, ALL 2.
 */
package sg.zentanix.sgnotify.viewModel

enum class InboxActionTrigger {
    SELECTION, SWIPE, ALL
}
