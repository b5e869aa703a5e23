/*
 * Exception with no message or cause, told apart only by its type.
 */
package sg.zentanix.model

class CdiNotAuthorisedException : Exception()
