package sg.zentanix.sgnotify.ui

/**
 * A class handling different UI states of the inbox lazy column.
 */
enum class InboxLazyColumnUiStates {
    INBOX_RESULT,
    INBOX_LOADING,
    INBOX_EMPTY_ZEN
}
