/*
 * Two display states for the inbox message list: results shown, or empty.
 */
package sg.zentanix.sgnotify.ui

enum class InboxMessageListUiStates {
    INBOX_LIST_RESULT, INBOX_LIST_ERROR_EMPTY
}
