/*
 * An exception that carries only a string code, with no message or cause.
 */
package sg.zentanix.sgnotify.model

class NotificationSettingsException(val code: String) : Exception()
