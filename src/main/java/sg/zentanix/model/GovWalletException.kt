/*
 * An exception that carries only a string code and passes no message or cause to Exception.
 */
package sg.zentanix.model

class GovWalletException(val code: String) : Exception()
