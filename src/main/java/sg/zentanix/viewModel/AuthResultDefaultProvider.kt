/*
 * Supplies the shared AuthResult instance as a no-argument function, with one reusable provider
 * exposed to Java.
 */
package sg.zentanix.viewModel

import core.AuthResult

class AuthResultDefaultProvider : Function0<AuthResult> {

    override fun invoke(): AuthResult = defaultInstance()

    fun defaultInstance(): AuthResult = AuthResult.getInstance()

    companion object {
        @JvmField
        val INSTANCE = AuthResultDefaultProvider()
    }
}
