/*
 * Defines three states, with ordinals set by order: FAILURE 0, SUCCESS 1, INITIAL 2.
 */
package sg.zentanix.sgnotify.viewModel

enum class InboxActionState {
    FAILURE, SUCCESS, INITIAL
}
