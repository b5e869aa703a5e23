/*
 * Callback contract for progress given as a count and a total, for error text with its Throwable,
 * and for plain messages.
 */
package o

interface ProgressListener {
    fun report(progress : Long, total : Long)
    fun onError(err : String, any : Throwable)
    fun onMessage(msg : String)
}
