/*
 * Lists the states a message drawer moves through, from not started to forced dismissal.
 */
package sg.zentanix.model

enum class MessageDrawerAppState {
    NOT_STARTED, SHOWING, CLOSED, PREP_TO_SHOW_DELAY, FORCED_DISMISS
}
