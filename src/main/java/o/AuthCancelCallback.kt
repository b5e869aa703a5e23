/*
 * Forwards each cancelAll call to the owning HostFragment's handleBackPressed.
 */
package o

class AuthCancelCallback internal constructor(private val owner: HostFragment) : getRootMenu(true) {
    override fun cancelAll() {
        owner.handleBackPressed()
    }
}
