/*
 * Four display states for inbox search: landing, results, a general error, or no matches.
 */
package sg.zentanix.sgnotify.ui

enum class InboxSearchUiStates {
    INBOX_SEARCH_LANDING, INBOX_SEARCH_RESULT, INBOX_SEARCH_ERROR, INBOX_SEARCH_ERROR_EMPTY
}
