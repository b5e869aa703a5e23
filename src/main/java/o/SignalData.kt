/*
 * Deletes key store entries through a helper class reached only by reflection. cancelAll tries
 * "authCertAlias", then "TEST_ECC_ALIAS". Only if both return null does it build a public key and
 * pass it to a suspending registration call. Every call uses the instance held in the static
 * "asBinder" field and goes through unwrapping.
 */
package o

import android.app.Application
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class populateSignalData private constructor() {

    /**
     * Any non-null result from an earlier step is returned as is, so each later step runs only
     * when the one before returned null.
     */
    suspend fun cancelAll(application: Application): Boolean? {
        var result = deleteEntry("authCertAlias")
        if (result == null) {
            result = deleteEntry("TEST_ECC_ALIAS")
            if (result == null) {
                val keyFactory = keyStore()
                val publicKey = unwrapping {
                    keyStoreClass().getMethod(
                        "INotificationSideChannel\$Default",
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java
                    ).invoke(keyFactory, "test", "test", "test", "test", "test")
                }
                val store = keyStore()
                val now = System.currentTimeMillis()
                // The continuation is passed to the reflective call; if that call returns the
                // suspension marker, this function suspends until the callee resumes it.
                val registered = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    unwrapping {
                        keyStoreClass().getMethod(
                            "INotificationSideChannel",
                            Application::class.java, EcdsaPublicKey::class.java, Int::class.java,
                            String::class.java, Long::class.java, Boolean::class.java,
                            Continuation::class.java
                        ).invoke(store, application, publicKey, 0, "TEST_ECC_ALIAS", now, false, continuation)
                    }
                }
                // A non-null answer means the test key could not be used
                result = if (registered as String? != null) false else deleteEntry("TEST_ECC_ALIAS")
            }
        }
        return result as Boolean?
    }

    // Class holding the key store helper, resolved at runtime
    private fun keyStoreClass(): Class<*> =
        populateThreadsList.INotificationSideChannel(43466.toChar(), 16, 19) as Class<*>

    /**
     * The field is static, so get takes null as its receiver.
     */
    private fun keyStore(): Any? = keyStoreClass().getField("asBinder").get(null)

    private fun deleteEntry(alias: String): Any? {
        val store = keyStore()
        return unwrapping {
            keyStoreClass().getMethod("cancel", String::class.java).invoke(store, alias)
        }
    }

    // Rethrows the cause of a reflective call failure when there is one
    private inline fun <T> unwrapping(block: () -> T): T =
        try {
            block()
        } catch (e: Throwable) {
            // Method.invoke wraps the callee's exception, so its cause is thrown in its place.
            throw e.cause ?: e
        }

    companion object {
        @JvmField
        val INotificationSideChannel = populateSignalData()
    }
}
