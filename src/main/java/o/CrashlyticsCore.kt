/*
 * Declares one method that takes a callback object to cancel.
 */
package o

interface CrashlyticsCore {

    fun cancel(callback: `CrashlyticsController$4$1`)

}
